/*
 * Returns true only when the entity is a LivingEntity for which m_21023_ reports the NIGHTMAREISH
 * mod effect; a null or non-living entity gives false.
 */
package net.soldedor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.soldedor.init.Universe3090ModMobEffects;

public class NightmarerisingUsloviiePokazaNalozhieniiaProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(Universe3090ModMobEffects.NIGHTMAREISH.get())) {
			return true;
		}
		return false;
	}
}
