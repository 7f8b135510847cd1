/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class ExtractbluesoulItem extends Item {
	public ExtractbluesoulItem() {
		super(new Item.Properties());
	}
}
