/*
 * A bare item created from default properties; it adds no behaviour.
 */
package net.soldedor.item;

import net.minecraft.world.item.Item;

public class TheCoreOfTheSphereItem extends Item {
	public TheCoreOfTheSphereItem() {
		super(new Item.Properties());
	}
}
