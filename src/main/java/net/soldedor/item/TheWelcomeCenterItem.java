/*
 * Defines a music disc item with comparator signal 0, one per stack, uncommon rarity and a length
 * of 6600 ticks.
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

public class TheWelcomeCenterItem extends RecordItem {
	public TheWelcomeCenterItem() {
		// The sound event is looked up by registry name inside the supplier, which defers the
		// lookup until the disc's sound is requested.
		super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("universe3090:the_welcome_center_full_ver")), new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON), 6600);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
