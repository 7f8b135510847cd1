/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LifekolbaItem extends Item {
	public LifekolbaItem() {
		super(new Item.Properties());
	}
}
