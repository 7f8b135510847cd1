/*
 * On a hit, if the item's cooldown value from m_41521_ is 0, a Player gets a 2400-tick cooldown on
 * the item and a living attacker gets the BLAGOSLOVLENIESTAREF effect for 150 ticks at amplifier
 * 0.
 */
package net.soldedor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.soldedor.init.Universe3090ModMobEffects;

public class NetherstarswordPriUdariePoSushchnostiProcedure {
	public static void execute(Entity sourceentity, ItemStack itemstack) {
		if (sourceentity == null)
			return;
		// Non-Players take the 0 branch, so they get the effect on every hit.
		if (((sourceentity instanceof Player _plrCldCheck ? _plrCldCheck.m_36335_().m_41521_(itemstack.m_41720_(), 0.0f) : 0) * 100) == 0) {
			if (sourceentity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 2400);
			if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(Universe3090ModMobEffects.BLAGOSLOVLENIESTAREF.get(), 150, 0));
		}
	}
}
