/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class SosudItem extends Item {
	public SosudItem() {
		super(new Item.Properties());
	}
}
