/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DarkironplastineItem extends Item {
	public DarkironplastineItem() {
		super(new Item.Properties());
	}
}
