/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractredsoulItem extends Item {
	public ExtractredsoulItem() {
		super(new Item.Properties());
	}
}
