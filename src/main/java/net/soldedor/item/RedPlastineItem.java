/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class RedPlastineItem extends Item {
	public RedPlastineItem() {
		super(new Item.Properties());
	}
}
