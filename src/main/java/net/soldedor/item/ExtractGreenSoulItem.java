/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractGreenSoulItem extends Item {
	public ExtractGreenSoulItem() {
		super(new Item.Properties());
	}
}
