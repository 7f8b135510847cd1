/*
 * A plain item created from default properties; nothing is overridden.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class WhiteemeraldItem extends Item {
	public WhiteemeraldItem() {
		super(new Item.Properties());
	}
}
