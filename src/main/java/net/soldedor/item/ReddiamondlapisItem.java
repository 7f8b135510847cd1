/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ReddiamondlapisItem extends Item {
	public ReddiamondlapisItem() {
		super(new Item.Properties());
	}
}
