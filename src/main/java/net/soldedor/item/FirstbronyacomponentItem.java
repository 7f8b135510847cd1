/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class FirstbronyacomponentItem extends Item {
	public FirstbronyacomponentItem() {
		super(new Item.Properties());
	}
}
