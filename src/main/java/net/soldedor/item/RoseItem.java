/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class RoseItem extends Item {
	public RoseItem() {
		super(new Item.Properties());
	}
}
