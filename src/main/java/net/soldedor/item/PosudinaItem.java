/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class PosudinaItem extends Item {
	public PosudinaItem() {
		super(new Item.Properties());
	}
}
