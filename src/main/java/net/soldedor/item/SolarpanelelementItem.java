/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class SolarpanelelementItem extends Item {
	public SolarpanelelementItem() {
		super(new Item.Properties());
	}
}
