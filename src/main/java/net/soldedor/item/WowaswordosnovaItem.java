/*
 * A bare item built from default properties, with nothing overridden.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WowaswordosnovaItem extends Item {
	public WowaswordosnovaItem() {
		super(new Item.Properties());
	}
}
