/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class RedBronyaCoreItem extends Item {
	public RedBronyaCoreItem() {
		super(new Item.Properties());
	}
}
