/*
 * Runs RedstoneportRiedstounVkliuchionProcedure at this position whenever a neighbour update finds
 * the block powered.
 */
package net.soldedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.procedures.RedstoneportRiedstounVkliuchionProcedure;

/**
 * Starts the constructor's craft when a neighbour change finds it powered.
 */
public class RedstoneportBlock extends Block {
	public RedstoneportBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 10f).m_60999_());
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// Any neighbour update while the block is powered runs the procedure again, not only the
		// change that first powers it, and any signal above zero counts.
		if (world.m_277086_(pos) > 0)
			RedstoneportRiedstounVkliuchionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
