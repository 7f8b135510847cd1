/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WowaswordItem extends Item {
	public WowaswordItem() {
		super(new Item.Properties());
	}
}
