/*
 * Neutral effect whose m_6742_ passes the entity to SuperFormOnEffectActiveTickProcedure and drops
 * the amplifier. m_6584_ returns true for every duration and amplifier, and m_8093_ returns true
 * as in NightmareishMobEffect.
 */
package net.soldedor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.soldedor.procedures.SuperFormOnEffectActiveTickProcedure;

public class SuperFormMobEffect extends MobEffect {
	public SuperFormMobEffect() {
		super(MobEffectCategory.NEUTRAL, -393472);
	}

	@Override
	public String m_19481_() {
		return "effect.universe3090.super_form";
	}

	@Override
	public boolean m_8093_() {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		SuperFormOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
