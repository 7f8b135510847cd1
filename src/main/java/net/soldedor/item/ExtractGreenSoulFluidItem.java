/*
 * Bucket item for Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID, resolved through a supplier so
 * the lookup waits until needed; properties m_41495_(Items.f_42446_), m_41487_(1).
 */
package net.soldedor.item;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.soldedor.init.Universe3090ModFluids;

public class ExtractGreenSoulFluidItem extends BucketItem {
	public ExtractGreenSoulFluidItem() {
		super(() -> Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get(), new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
	}
}
