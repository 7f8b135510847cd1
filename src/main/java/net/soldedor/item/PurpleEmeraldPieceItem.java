/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class PurpleEmeraldPieceItem extends Item {
	public PurpleEmeraldPieceItem() {
		super(new Item.Properties());
	}
}
