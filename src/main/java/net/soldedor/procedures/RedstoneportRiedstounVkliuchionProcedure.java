/*
 * When INTERFACECONSTRUCTOR sits directly above x, y, z and REDSTONECOMMANDBLOCK is horizontally
 * next to that upper cell, passes the same coordinates to ConstructorcreatewowaswordProcedure.
 */
package net.soldedor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.soldedor.init.Universe3090ModBlocks;

public class RedstoneportRiedstounVkliuchionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Example: for (0, 64, 0), the interface must be at (0, 65, 0) and a command block at (1,
		// 65, 0), (-1, 65, 0), (0, 65, 1) or (0, 65, -1).
		if (((world.m_8055_(BlockPos.m_274561_(x + 1, y + 1, z))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x - 1, y + 1, z))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z + 1))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y + 1, z - 1))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get())
				&& (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()) {
			ConstructorcreatewowaswordProcedure.execute(world, x, y, z);
		}
	}
}
