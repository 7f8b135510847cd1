/*
 * A plain item built from default properties, adding no behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class UltrastrongcoatingItem extends Item {
	public UltrastrongcoatingItem() {
		super(new Item.Properties());
	}
}
