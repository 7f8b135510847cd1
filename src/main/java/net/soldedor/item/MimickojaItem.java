/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MimickojaItem extends Item {
	public MimickojaItem() {
		super(new Item.Properties());
	}
}
