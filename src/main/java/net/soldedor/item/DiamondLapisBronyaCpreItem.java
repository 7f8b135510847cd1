/*
 * Plain item with default properties and no behaviour added.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class DiamondLapisBronyaCpreItem extends Item {
	public DiamondLapisBronyaCpreItem() {
		super(new Item.Properties());
	}
}
