/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractPurpleSoulItem extends Item {
	public ExtractPurpleSoulItem() {
		super(new Item.Properties());
	}
}
