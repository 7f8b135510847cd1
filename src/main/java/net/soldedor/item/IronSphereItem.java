/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class IronSphereItem extends Item {
	public IronSphereItem() {
		super(new Item.Properties());
	}
}
