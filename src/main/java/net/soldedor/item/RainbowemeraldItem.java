/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class RainbowemeraldItem extends Item {
	public RainbowemeraldItem() {
		super(new Item.Properties());
	}
}
