/*
 * A plain item created from default properties; it adds no behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class YellowemeraldItem extends Item {
	public YellowemeraldItem() {
		super(new Item.Properties());
	}
}
