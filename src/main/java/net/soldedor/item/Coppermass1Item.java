/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class Coppermass1Item extends Item {
	public Coppermass1Item() {
		super(new Item.Properties());
	}
}
