/*
 * Applies a hidden, continually renewed resistance effect to a living entity.
 */
package net.soldedor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class NeuyazvimostPASSIVEffiektProcedure {
	/**
	 * Invulnerability: Resistance V (amplifier 4) blocks all damage that resistance reduces,
	 * renewed for 20 ticks on every effect tick.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This runs only on the server side; with both flags false, the effect is non-ambient and
		// shows no particles.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, false, false));
	}
}
