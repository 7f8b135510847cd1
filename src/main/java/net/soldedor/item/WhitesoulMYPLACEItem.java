/*
 * A plain item with default properties and no added behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WhitesoulMYPLACEItem extends Item {
	public WhitesoulMYPLACEItem() {
		super(new Item.Properties());
	}
}
