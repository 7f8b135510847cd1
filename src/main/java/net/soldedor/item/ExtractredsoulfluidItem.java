/*
 * Bucket item for Universe3090ModFluids.EXTRACTREDSOULFLUID, resolved through a supplier so the
 * lookup waits until needed; properties m_41495_(Items.f_42446_), m_41487_(1).
 */
package net.soldedor.item;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.soldedor.init.Universe3090ModFluids;

public class ExtractredsoulfluidItem extends BucketItem {
	public ExtractredsoulfluidItem() {
		super(() -> Universe3090ModFluids.EXTRACTREDSOULFLUID.get(), new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
	}
}
