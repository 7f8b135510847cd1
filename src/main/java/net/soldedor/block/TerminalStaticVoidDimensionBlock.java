/*
 * Adds a directional terminal block that holds a TerminalStaticVoidDimensionBlockEntity and opens
 * that entity's screen when used. Placement stores a facing taken from the placement context. On
 * the server, use plays two sounds and then opens the menu, sending the block position along.
 * Harvesting needs a pickaxe whose tier value is at least 2 in the selected slot, and the item
 * tooltip gains a fixed gray line.
 */
package net.soldedor.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;

public class TerminalStaticVoidDimensionBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

	public TerminalStaticVoidDimensionBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56743_)
				.m_60913_(3.0f, 10f)
				.m_60999_()
				.m_60955_());
		// Default facing is NORTH; m_5573_ replaces it at placement.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// Only the server opens the screen; the cast holds because players on the server side are
		// ServerPlayer instances.
		if (!level.m_5776_()) {
			BlockEntity blockEntity = level.m_7702_(pos);
			if (blockEntity instanceof TerminalStaticVoidDimensionBlockEntity terminalEntity) {
				// Plays two sounds at the block, volume 0.4 at pitch 1.8 and then 0.6 at pitch
				// 0.6, before the screen opens.
				level.m_5594_(null, pos, SoundEvents.f_12376_, SoundSource.BLOCKS, 0.4f, 1.8f);
				level.m_5594_(null, pos, SoundEvents.f_12524_, SoundSource.BLOCKS, 0.6f, 0.6f);
				// The position goes along as extra data with the open request sent to the client.
				NetworkHooks.openScreen((ServerPlayer) player, terminalEntity, pos);
			}
		}
		// The result comes from InteractionResult.m_19078_ given whether this side is the client,
		// so both sides report the same use.
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed terminal gets its own entity; m_6227_ does nothing if the entity at pos is
		// missing or of another type.
		return new TerminalStaticVoidDimensionBlockEntity(pos, state);
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
		list.add(Component.m_237113_("Терминал связи").m_130940_(ChatFormatting.GRAY));
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Checks only the item in the selected slot. A PickaxeItem whose m_43314_().m_6604_()
		// value is 2 or more can harvest, so a value of 1 gives false. An empty hand or any other
		// item also gives false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
			return tieredItem.m_43314_().m_6604_() >= 2;
		}
		return false;
	}
}
