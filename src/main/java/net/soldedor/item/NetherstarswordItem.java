/*
 * Defines a sword on an inline tier of fixed values, with the extra arguments 3 and -2.25 passed
 * to the sword constructor. After each hit, the base hit handling runs first and then
 * NetherstarswordPriUdariePoSushchnostiProcedure gets the attacker and the stack. The tooltip adds
 * two description lines, and the item always glints on the client.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.soldedor.procedures.NetherstarswordPriUdariePoSushchnostiProcedure;

public class NetherstarswordItem extends SwordItem {
	public NetherstarswordItem() {
		// The tier is an anonymous class, so its values belong to this sword alone.
		super(new Tier() {
			public int m_6609_() {
				return 4096;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 10.5f;
			}

			@Override
			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 18;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.25f, new Item.Properties());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The base result is kept and returned unchanged, so the procedure adds to the normal hit
		// handling instead of replacing it. The procedure receives the attacker (sourceentity),
		// not the entity that was hit.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		NetherstarswordPriUdariePoSushchnostiProcedure.execute(sourceentity, itemstack);
		return retval;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_("Дарует вам благословление звезды"));
		list.add(Component.m_237113_("раз в 2 мин при ударе на вас накладывается эффект \"Благословление звезды\""));
	}

	/**
	 * Client-only, and always true, so every stack glints whatever its tags.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}
}
