/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MultitoolcomponentItem extends Item {
	public MultitoolcomponentItem() {
		super(new Item.Properties());
	}
}
