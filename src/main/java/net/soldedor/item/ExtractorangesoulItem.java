/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractorangesoulItem extends Item {
	public ExtractorangesoulItem() {
		super(new Item.Properties());
	}
}
