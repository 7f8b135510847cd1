/*
 * Block side of the smelter. It creates the block entity and opens it as the menu provider on use.
 * When replaced by a different block it drops the block entity's contents. On the server it gives
 * a ticker that calls the block entity's static serverTick.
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
import net.soldedor.block.entity.SmelterblockBlockEntity;

/**
 * Smelter: its block entity runs SmelterCrafts.RECIPES on the server tick and opens SmelterMenu on use.
 */
public class SmelterblockBlock extends Block implements EntityBlock {
	public SmelterblockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 10f).m_60999_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Nothing opens if the block entity is missing or of another type; openScreen writes the
		// position that SmelterMenu reads back.
		if (entity instanceof ServerPlayer player && world.m_7702_(pos) instanceof SmelterblockBlockEntity blockEntity)
			NetworkHooks.openScreen(player, blockEntity, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new SmelterblockBlockEntity(pos, state);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// A change of state within the same block keeps the block entity and its items; only a
		// different block triggers the drop.
		if (state.m_60734_() != newState.m_60734_()) {
			if (world.m_7702_(pos) instanceof SmelterblockBlockEntity be) {
				// The inputs, catalyst and output drop as item entities, and the neighbour update
				// lets comparators read the emptied block.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			// super runs after the drop because it removes the block entity that the drop reads
			// from.
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// Only the server runs the machine.
		if (level.f_46443_)
			return null;
		// One ticker serves any type passed in; the instanceof check makes it do nothing for
		// anything but the smelter.
		return (world, pos, blockstate, blockEntity) -> {
			if (blockEntity instanceof SmelterblockBlockEntity machine)
				SmelterblockBlockEntity.serverTick(world, pos, blockstate, machine);
		};
	}
}
