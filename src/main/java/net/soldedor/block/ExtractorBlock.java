/*
 * Block side of the extractor. It creates the block entity and opens it as the menu provider when
 * used. When replaced by another block it drops the items held in the block entity's item handler.
 * On the server it gives a ticker that calls the block entity's instance serverTick.
 */
package net.soldedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.block.entity.ExtractorBlockEntity;

/**
 * Extractor: its block entity ticks on the server and opens the extractor interface on use.
 */
public class ExtractorBlock extends Block implements EntityBlock {
	public ExtractorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 10f).m_60999_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		if (entity instanceof ServerPlayer player && world.m_7702_(pos) instanceof ExtractorBlockEntity blockEntity)
			NetworkHooks.openScreen(player, blockEntity, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new ExtractorBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// A change of state within the same block keeps the block entity and its items; only a
		// different block triggers the drop.
		if (state.m_60734_() != newState.m_60734_()) {
			if (world.m_7702_(pos) instanceof ExtractorBlockEntity be) {
				// The contents live in an item handler rather than a container, so each slot's
				// stack is dropped one by one at the block's coordinates; empty slots drop
				// nothing.
				for (int i = 0; i < be.itemHandler.getSlots(); i++)
					Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), be.itemHandler.getStackInSlot(i));
				// Lets comparators next to the block read the emptied machine.
				world.m_46717_(pos, this);
			}
			// Called after the drop because it removes the block entity that the loop reads from.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the server runs the machine.
		if (level.f_46443_)
			return null;
		// The instanceof check makes the ticker do nothing for any block entity other than the
		// extractor.
		return (world, pos, blockstate, blockEntity) -> {
			if (blockEntity instanceof ExtractorBlockEntity machine)
				machine.serverTick(world, pos, blockstate);
		};
	}
}
