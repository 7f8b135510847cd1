/*
 * Defines a high-tier sword whose combat behaviour is delegated to STBHAbilities. Every hit
 * triggers a heavenly strike on the target, and right-click runs an empowerment on the held stack.
 * The tier is an inline anonymous implementation, and the tooltip lists three translated ability
 * lines.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.soldedor.procedures.STBHAbilities;

public class STBHswordItem extends SwordItem {
	public STBHswordItem() {
		// The anonymous tier supplies fixed numbers, which combine with the damage modifier of 3
		// and the attack speed modifier of -2 passed below.
		super(new Tier() {
			public int m_6609_() {
				return 6180;
			}

			public float m_6624_() {
				return 7f;
			}

			public float m_6631_() {
				return 32f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 42;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2f, new Item.Properties().m_41486_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity targetEntity, LivingEntity sourceEntity) {
		// The strike runs before the vanilla hit handling, using the target's level, so it acts
		// before super applies the sword's own durability loss.
		STBHAbilities.executeHeavenlyStrike(targetEntity.m_9236_(), targetEntity, sourceEntity);
		return super.m_7579_(itemstack, targetEntity, sourceEntity);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		// Empowerment receives the held stack and may change it; that same stack is then returned
		// as the use result whatever the ability did.
		STBHAbilities.executeEmpowerment(level, player, itemstack);
		return InteractionResultHolder.m_19090_(itemstack);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The tooltip lines are translation keys, so their text comes from the language files.
		list.add(Component.m_237115_("tooltip.soldedor.stbhsword.ability1"));
		list.add(Component.m_237115_("tooltip.soldedor.stbhsword.ability2"));
		list.add(Component.m_237115_("tooltip.soldedor.stbhsword.ability3"));
	}
}
