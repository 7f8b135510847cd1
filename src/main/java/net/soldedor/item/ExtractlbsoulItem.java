/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractlbsoulItem extends Item {
	public ExtractlbsoulItem() {
		super(new Item.Properties());
	}
}
