/*
 * A plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WirelessModuleItem extends Item {
	public WirelessModuleItem() {
		super(new Item.Properties());
	}
}
