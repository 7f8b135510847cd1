/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ElissclawItem extends Item {
	public ElissclawItem() {
		super(new Item.Properties());
	}
}
