/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class Ironmass1Item extends Item {
	public Ironmass1Item() {
		super(new Item.Properties());
	}
}
