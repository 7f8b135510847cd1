/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LightblueemeraldItem extends Item {
	public LightblueemeraldItem() {
		super(new Item.Properties());
	}
}
