/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ElectromagiccoreItem extends Item {
	public ElectromagiccoreItem() {
		super(new Item.Properties());
	}
}
