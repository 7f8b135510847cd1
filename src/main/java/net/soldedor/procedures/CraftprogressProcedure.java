/*
 * Formats an emerald combiner's progress as a percentage string for display.
 */
package net.soldedor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.soldedor.block.entity.EmeraldCombinerBlockEntity;

public class CraftprogressProcedure {
	/**
	 * The emerald combiner's craft progress at x, y, z in percent of its 100 ticks.
	 */
	public static String execute(LevelAccessor world, double x, double y, double z) {
		int progress = world.m_7702_(BlockPos.m_274561_(x, y, z)) instanceof EmeraldCombinerBlockEntity combiner ? combiner.progress : 0;
		// Multiplying before dividing keeps integer precision: with 100 craft ticks, progress 37
		// gives 37%. Any other block entity reads 0%.
		return progress * 100 / EmeraldCombinerBlockEntity.CRAFT_TICKS + "%";
	}
}
