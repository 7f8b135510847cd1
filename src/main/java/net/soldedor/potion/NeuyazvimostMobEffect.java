/*
 * Beneficial effect that runs NeuyazvimostPASSIVEffiektProcedure with the entity and its m_9236_
 * result from two hooks, m_6385_ and m_6742_. m_6584_ returns true for any duration and amplifier.
 */
package net.soldedor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.soldedor.procedures.NeuyazvimostPASSIVEffiektProcedure;

public class NeuyazvimostMobEffect extends MobEffect {
	public NeuyazvimostMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -720896);
	}

	@Override
	public String m_19481_() {
		return "effect.universe3090.neuyazvimost";
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		NeuyazvimostPASSIVEffiektProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		NeuyazvimostPASSIVEffiektProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
