/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EnergyelementItem extends Item {
	public EnergyelementItem() {
		super(new Item.Properties());
	}
}
