/*
 * Beneficial effect whose m_6742_ hands the entity to BlagoslovleniestarProcedure and drops the
 * amplifier, so every level acts alike. Because m_6584_ returns true for any duration and
 * amplifier, that call is never gated by them.
 */
package net.soldedor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.soldedor.procedures.BlagoslovleniestarProcedure;

public class BlagoslovleniestarefMobEffect extends MobEffect {
	public BlagoslovleniestarefMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.universe3090.blagoslovleniestaref";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		BlagoslovleniestarProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
