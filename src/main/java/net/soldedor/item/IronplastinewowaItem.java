/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class IronplastinewowaItem extends Item {
	public IronplastinewowaItem() {
		super(new Item.Properties());
	}
}
