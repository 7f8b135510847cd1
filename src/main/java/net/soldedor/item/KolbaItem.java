/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class KolbaItem extends Item {
	public KolbaItem() {
		super(new Item.Properties());
	}
}
