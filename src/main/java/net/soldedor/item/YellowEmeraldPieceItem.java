/*
 * A plain item with default properties and no added behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class YellowEmeraldPieceItem extends Item {
	public YellowEmeraldPieceItem() {
		super(new Item.Properties());
	}
}
