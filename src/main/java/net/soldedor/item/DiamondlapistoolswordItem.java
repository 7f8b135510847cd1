/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DiamondlapistoolswordItem extends Item {
	public DiamondlapistoolswordItem() {
		super(new Item.Properties());
	}
}
