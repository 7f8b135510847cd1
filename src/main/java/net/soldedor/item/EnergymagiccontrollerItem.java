/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EnergymagiccontrollerItem extends Item {
	public EnergymagiccontrollerItem() {
		super(new Item.Properties());
	}
}
