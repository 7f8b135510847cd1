/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EnergyModuleItem extends Item {
	public EnergyModuleItem() {
		super(new Item.Properties());
	}
}
