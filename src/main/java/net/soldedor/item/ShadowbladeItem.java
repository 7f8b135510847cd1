/*
 * Defines a sword on an inline tier whose hits run the vanilla hit handling first. It then runs
 * ShadowbladePriUdarieProcedure with the target, the target's level and the attacker.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.soldedor.procedures.ShadowbladePriUdarieProcedure;

public class ShadowbladeItem extends SwordItem {
	public ShadowbladeItem() {
		// The tier numbers are fixed here and combine with the damage modifier of 3 and the attack
		// speed modifier of -2.25 passed below.
		super(new Tier() {
			public int m_6609_() {
				return 4096;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 8.5f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 30;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.25f, new Item.Properties().m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Call the original method
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);

		// Delegate to the procedure
		ShadowbladePriUdarieProcedure.execute(entity.m_9236_(), entity, sourceentity);

		// The vanilla result is returned, so the procedure cannot change whether the hit counts.
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
