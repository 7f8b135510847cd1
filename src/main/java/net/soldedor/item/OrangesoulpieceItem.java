/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class OrangesoulpieceItem extends Item {
	public OrangesoulpieceItem() {
		super(new Item.Properties());
	}
}
