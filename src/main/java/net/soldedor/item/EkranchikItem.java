/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EkranchikItem extends Item {
	public EkranchikItem() {
		super(new Item.Properties());
	}
}
