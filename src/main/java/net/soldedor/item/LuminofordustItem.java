/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class LuminofordustItem extends Item {
	public LuminofordustItem() {
		super(new Item.Properties());
	}
}
