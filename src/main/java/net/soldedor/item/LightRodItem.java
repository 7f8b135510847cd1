/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LightRodItem extends Item {
	public LightRodItem() {
		super(new Item.Properties());
	}
}
