/*
 * Reapplies the super form's stat buffs on each active tick of its effect.
 */
package net.soldedor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SuperFormOnEffectActiveTickProcedure {
	/**
	 * While the super form lasts: Speed II, Strength II and Resistance I, renewed for 20 ticks
	 * on every tick.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This runs only on the server side, and the effects are non-ambient and hidden. Amplifier
		// 1 means level II and 0 means level I; each 20-tick duration outlasts the gap between
		// calls.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 20, 1, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0, false, false));
	}
}
