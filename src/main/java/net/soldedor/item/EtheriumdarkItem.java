/*
 * Plain item built with default properties and no extra behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class EtheriumdarkItem extends Item {
	public EtheriumdarkItem() {
		super(new Item.Properties());
	}
}
