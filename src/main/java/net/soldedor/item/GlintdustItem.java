/*
 * Plain item with default properties and no overridden methods.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class GlintdustItem extends Item {
	public GlintdustItem() {
		super(new Item.Properties());
	}
}
