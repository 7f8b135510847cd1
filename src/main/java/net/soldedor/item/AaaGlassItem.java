/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class AaaGlassItem extends Item {
	public AaaGlassItem() {
		super(new Item.Properties());
	}
}
