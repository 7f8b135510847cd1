/*
 * A plain item with default properties and no overridden behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ZagatovkablackironItem extends Item {
	public ZagatovkablackironItem() {
		super(new Item.Properties());
	}
}
