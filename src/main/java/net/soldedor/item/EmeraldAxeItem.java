/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EmeraldAxeItem extends Item {
	public EmeraldAxeItem() {
		super(new Item.Properties());
	}
}
