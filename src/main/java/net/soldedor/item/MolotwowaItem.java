/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MolotwowaItem extends Item {
	public MolotwowaItem() {
		super(new Item.Properties());
	}
}
