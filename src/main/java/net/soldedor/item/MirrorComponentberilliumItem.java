/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class MirrorComponentberilliumItem extends Item {
	public MirrorComponentberilliumItem() {
		super(new Item.Properties());
	}
}
