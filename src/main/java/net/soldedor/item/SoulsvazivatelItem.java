/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class SoulsvazivatelItem extends Item {
	public SoulsvazivatelItem() {
		super(new Item.Properties());
	}
}
