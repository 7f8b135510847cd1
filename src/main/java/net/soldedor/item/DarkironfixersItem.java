/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DarkironfixersItem extends Item {
	public DarkironfixersItem() {
		super(new Item.Properties());
	}
}
