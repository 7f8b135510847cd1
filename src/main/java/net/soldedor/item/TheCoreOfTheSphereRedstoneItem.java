/*
 * A plain item with default properties and nothing overridden.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class TheCoreOfTheSphereRedstoneItem extends Item {
	public TheCoreOfTheSphereRedstoneItem() {
		super(new Item.Properties());
	}
}
