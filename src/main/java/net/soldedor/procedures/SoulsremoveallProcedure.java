/*
 * Sets the entity's stored soul count to zero; a null entity is ignored.
 */
package net.soldedor.procedures;

import net.minecraft.world.entity.Entity;

public class SoulsremoveallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_("souls", 0);
	}
}
