/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class GreensoulpieceItem extends Item {
	public GreensoulpieceItem() {
		super(new Item.Properties());
	}
}
