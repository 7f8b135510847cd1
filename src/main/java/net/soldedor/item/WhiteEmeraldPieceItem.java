/*
 * A bare item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WhiteEmeraldPieceItem extends Item {
	public WhiteEmeraldPieceItem() {
		super(new Item.Properties());
	}
}
