/*
 * Keeps a short blessing buff alive on a living entity each time it is called.
 */
package net.soldedor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BlagoslovleniestarProcedure {
	/**
	 * Runs every tick of the blessing: keeps Regeneration I and Strength I topped up for 20 ticks,
	 * so they end shortly after the blessing does.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the server side adds the effects; with both flags off they are non-ambient and show
		// no particles.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 20, 0, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 0, false, false));
	}
}
