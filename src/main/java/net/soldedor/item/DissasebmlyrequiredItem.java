/*
 * Music-disc item for the universe3090:disassembly_required sound, built with 15 and 2400 as
 * numeric arguments, like AdarkplacesoundItem.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class DissasebmlyrequiredItem extends RecordItem {
	public DissasebmlyrequiredItem() {
		// The sound is resolved through a supplier, so the Forge registry is queried only when
		// that supplier is called.
		super(15, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("universe3090:disassembly_required")), new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2400);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
