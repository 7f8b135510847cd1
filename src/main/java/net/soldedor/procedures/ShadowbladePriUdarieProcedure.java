/*
 * Debuffs the target of a shadowblade strike on the server.
 */
package net.soldedor.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ShadowbladePriUdarieProcedure {
	/**
	 * A shadowblade hit blinds and weakens the target for 60 ticks.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Without an attacker nothing happens, even though only the target is changed.
		if (entity == null || sourceentity == null)
			return;
		// Effects are added only on the server side; amplifier 0 means level I.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
	}
}
