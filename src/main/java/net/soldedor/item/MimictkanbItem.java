/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MimictkanbItem extends Item {
	public MimictkanbItem() {
		super(new Item.Properties());
	}
}
