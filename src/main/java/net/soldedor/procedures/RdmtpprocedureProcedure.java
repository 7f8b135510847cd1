package net.soldedor.procedures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RdmtpprocedureProcedure {
	/**
	 * Breaks each block other than air and fluids with hardness above 0 in the 3x3x3 cube around x, y, z and gives
	 * its drops to the player. Durability is then charged once, by 2, even if nothing broke.
	 */
	public static void execute(Entity entity, Level level, double x, double y, double z, ItemStack itemstack) {
		if (entity == null || level == null || itemstack.m_41619_() || level.m_5776_())
			return;
		if (entity instanceof Player player && level instanceof ServerLevel serverLevel) {
			// Проверяем все блоки куба 3x3x3 вокруг центра, включая сам центр
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					for (int dz = -1; dz <= 1; dz++) {
						// The cast truncates toward zero, so negative fractional coordinates shift
						// by one: -0.5 becomes 0, not -1.
						BlockPos currentPos = new BlockPos((int) x + dx, (int) y + dy, (int) z + dz);
						// Drops are computed before the block is replaced, while its block entity
						// still exists. Reversing these steps would lose the data stored in it.
						BlockState neighborState = serverLevel.m_8055_(currentPos);

						// Проверяем, не воздух и можно ли ломать; fluids are not broken either
						if (!neighborState.m_60795_() && !(neighborState.m_60734_() instanceof LiquidBlock) && neighborState.m_60800_(serverLevel, currentPos) > 0) {
							// Получаем блочную сущность для сохранения NBT-данных
							BlockEntity blockEntity = serverLevel.m_7702_(currentPos);

							// Получаем все возможные дропы с блока
							List<ItemStack> drops = Block.m_49874_(neighborState, serverLevel, currentPos, blockEntity, player, itemstack);

							// Заменяем блок на воздух БЕЗ авто-дропа
							serverLevel.m_7731_(currentPos, Blocks.f_50016_.m_49966_(), 3);

							// Выдаем дропы игроку
							for (ItemStack drop : drops) {
								player.m_150109_().m_150079_(drop);
							}
						}
					}
				}
			}

			// Уменьшаем прочность инструмента один раз за весь кластер
			itemstack.m_41622_(2, player, (p) -> p.m_21166_(EquipmentSlot.MAINHAND));
		}
	}
}
