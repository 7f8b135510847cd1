/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class SealedvesseldiscItem extends Item {
	public SealedvesseldiscItem() {
		super(new Item.Properties());
	}
}
