/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class KlavaItem extends Item {
	public KlavaItem() {
		super(new Item.Properties());
	}
}
