/*
 * A block with an MWEmitterBlockBlockEntity; using it opens EmitterMenu for the clicked position
 * through an inline provider rather than through the block entity.
 */
package net.soldedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.block.entity.MWEmitterBlockBlockEntity;
import net.soldedor.inventory.EmitterMenu;

/**
 * The microwave emitter: opens EmitterMenu at its position.
 */
public class MwEmitterBlock extends Block implements EntityBlock {
	public MwEmitterBlock() {
		// Hardness 5 and blast resistance 10; the block drops only when mined with the correct
		// tool.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 10f).m_60999_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only a server player gets the menu; the client returns SUCCESS without opening anything
		// itself.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("MW Emitter");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// EmitterMenu gets the position directly and not a buffer; openScreen still
					// writes the position for the client.
					return new EmitterMenu(id, inventory, pos);
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Neither a ticker nor a removal step is overridden, so the block entity does not tick and
		// nothing here drops its contents when the block is broken.
		return new MWEmitterBlockBlockEntity(pos, state);
	}
}
