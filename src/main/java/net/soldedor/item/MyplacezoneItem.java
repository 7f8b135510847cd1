/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MyplacezoneItem extends Item {
	public MyplacezoneItem() {
		super(new Item.Properties());
	}
}
