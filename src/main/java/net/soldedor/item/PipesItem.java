/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class PipesItem extends Item {
	public PipesItem() {
		super(new Item.Properties());
	}
}
