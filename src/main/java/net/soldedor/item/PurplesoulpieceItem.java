/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class PurplesoulpieceItem extends Item {
	public PurplesoulpieceItem() {
		super(new Item.Properties());
	}
}
