/*
 * Defines a plain epic-rarity crafting material that stacks to 64 and whose tooltip adds two fixed
 * Russian text lines.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SoulcoreItem extends Item {
	public SoulcoreItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// These are literal components rather than translation keys, so the lines show the same
		// text in every game language.
		list.add(Component.m_237113_("Ядро душ"));
		list.add(Component.m_237113_("необходимо для создания некоторых предметов"));
	}
}
