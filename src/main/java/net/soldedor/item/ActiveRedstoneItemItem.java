/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ActiveRedstoneItemItem extends Item {
	public ActiveRedstoneItemItem() {
		super(new Item.Properties());
	}
}
