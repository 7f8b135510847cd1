/*
 * Harmful effect with no behaviour of its own: it supplies its key string and returns true from
 * m_8093_ and from m_6584_ for any arguments.
 */
package net.soldedor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NightmareishMobEffect extends MobEffect {
	public NightmareishMobEffect() {
		super(MobEffectCategory.HARMFUL, -1);
	}

	@Override
	public String m_19481_() {
		return "effect.universe3090.nightmareish";
	}

	@Override
	public boolean m_8093_() {
		return true;
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
