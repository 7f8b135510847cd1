/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LepestkiRosyItem extends Item {
	public LepestkiRosyItem() {
		super(new Item.Properties());
	}
}
