/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ResonateCrystalItem extends Item {
	public ResonateCrystalItem() {
		super(new Item.Properties());
	}
}
