/*
 * A plain item built from default properties, with nothing overridden.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class YellowsoulpieceItem extends Item {
	public YellowsoulpieceItem() {
		super(new Item.Properties());
	}
}
