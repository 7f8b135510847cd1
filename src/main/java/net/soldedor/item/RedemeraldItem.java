/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class RedemeraldItem extends Item {
	public RedemeraldItem() {
		super(new Item.Properties());
	}
}
