/*
 * Sword item whose tier is an inline anonymous Tier returning fixed constants, passed to SwordItem
 * together with 3, -1f and a properties object.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class ElissClawsItem extends SwordItem {
	public ElissClawsItem() {
		// A new Tier instance is made for each ElissClawsItem constructed; all of its methods
		// return constants, so every instance behaves the same.
		super(new Tier() {
			public int m_6609_() {
				return 2090;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 11f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 25;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -1f, new Item.Properties().m_41486_());
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
