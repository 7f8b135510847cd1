/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MagicironplateItem extends Item {
	public MagicironplateItem() {
		super(new Item.Properties());
	}
}
