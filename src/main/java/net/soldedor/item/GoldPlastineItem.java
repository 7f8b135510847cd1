/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class GoldPlastineItem extends Item {
	public GoldPlastineItem() {
		super(new Item.Properties());
	}
}
