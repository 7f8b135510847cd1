/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class GreenemeraldItem extends Item {
	public GreenemeraldItem() {
		super(new Item.Properties());
	}
}
