/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class CombinedAlloyItem extends Item {
	public CombinedAlloyItem() {
		super(new Item.Properties());
	}
}
