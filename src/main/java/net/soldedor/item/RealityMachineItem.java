/*
 * Defines a music disc whose sound is looked up in the Forge sound registry by the id
 * "universe3090:reality_machine". Its tooltip is only the base one, and it always glints on the
 * client.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

public class RealityMachineItem extends RecordItem {
	public RealityMachineItem() {
		// The supplier delays the registry lookup until the sound is needed. In Forge's
		// RecordItem, 0 is the comparator output and 4460 the length in ticks, 223 seconds at 20
		// ticks per second.
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("universe3090:reality_machine")),
				new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 4460);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Adds no lines of its own; it only delegates to the base tooltip.
		super.m_7373_(itemstack, world, list, flag);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
