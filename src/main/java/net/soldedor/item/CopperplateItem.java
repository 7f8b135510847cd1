/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class CopperplateItem extends Item {
	public CopperplateItem() {
		super(new Item.Properties());
	}
}
