/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DiamondlapisItem extends Item {
	public DiamondlapisItem() {
		super(new Item.Properties());
	}
}
