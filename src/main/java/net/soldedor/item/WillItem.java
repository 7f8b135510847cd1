/*
 * A bare item built from default properties, with nothing overridden.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WillItem extends Item {
	public WillItem() {
		super(new Item.Properties());
	}
}
