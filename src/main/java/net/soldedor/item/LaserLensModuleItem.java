/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LaserLensModuleItem extends Item {
	public LaserLensModuleItem() {
		super(new Item.Properties());
	}
}
