/*
 * Bucket item for the active redstone source fluid. The fluid comes through a supplier, so it may
 * be registered after this item.
 */
package net.soldedor.item;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.soldedor.init.Universe3090ModFluids;

public class ActiveRedstoneItem extends BucketItem {
	public ActiveRedstoneItem() {
		super(() -> Universe3090ModFluids.ACTIVE_REDSTONE.get(), new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
	}
}
