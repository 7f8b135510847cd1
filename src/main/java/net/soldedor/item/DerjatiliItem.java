/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DerjatiliItem extends Item {
	public DerjatiliItem() {
		super(new Item.Properties());
	}
}
