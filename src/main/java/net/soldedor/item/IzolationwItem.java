/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class IzolationwItem extends Item {
	public IzolationwItem() {
		super(new Item.Properties());
	}
}
