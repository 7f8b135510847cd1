/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LightConcentrateItem extends Item {
	public LightConcentrateItem() {
		super(new Item.Properties());
	}
}
