/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MagicironingotItem extends Item {
	public MagicironingotItem() {
		super(new Item.Properties());
	}
}
