/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EmeraldShovelItem extends Item {
	public EmeraldShovelItem() {
		super(new Item.Properties());
	}
}
