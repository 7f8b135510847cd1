/*
 * A plain item with default properties and no overridden behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class SuperpalkaItem extends Item {
	public SuperpalkaItem() {
		super(new Item.Properties());
	}
}
