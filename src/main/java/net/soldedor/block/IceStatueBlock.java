/*
 * Builds a two-block-tall statue. The lower half carries a StatueEntity with a 42-slot item
 * handler and an optional owner GameProfile; the upper half has no block entity. Placement first
 * checks the space above, and m_6402_ writes the upper half right after the lower one is set.
 * Neighbour updates turn either half into Blocks.f_50016_'s default state once its partner is
 * gone. When the lower half is replaced by a different block, every stored stack is dropped there,
 * and the entity sends the same tag it saves to clients in its update packet.
 */
package net.soldedor.block;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemStackHandler;
import net.soldedor.init.Universe3090CustomEntities;

public class IceStatueBlock extends BaseEntityBlock {
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

	public IceStatueBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_284180_(MapColor.f_283828_)
				.m_60918_(SoundType.f_56744_)
				.m_60913_(3.0f, 15f)
				.m_60955_());
		// Every state starts as the lower half; the upper half is only produced by m_6402_.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(HALF, DoubleBlockHalf.LOWER));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(HALF);
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockPos pos = context.m_8083_();
		Level level = context.m_43725_();
		// Accepts placement only if the block above can be replaced and the upper half still fits
		// under level.m_151558_(). If that returns 320, the lower half may sit at y 318 at most,
		// putting the upper at 319. Returning null refuses the placement.
		if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(context)) {
			return this.m_49966_().m_61124_(HALF, DoubleBlockHalf.LOWER);
		}
		return null;
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		// Writes the upper half one block above; m_5573_ has already checked that this spot can be
		// replaced.
		level.m_7731_(pos.m_7494_(), this.m_49966_().m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public boolean m_7923_(BlockState state) {
		return false;
	}

	@Override
	public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
		return 1.0f;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Only the lower half holds the inventory and owner, so the upper half gets no entity and
		// m_6810_ reads items only at the lower position.
		if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
			return null;
		}
		return new StatueEntity(pos, state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		DoubleBlockHalf half = state.m_61143_(HALF);
		// Reacts only to the partner's side. For LOWER with UP both sides of the equality are
		// true, and for UPPER with DOWN both are false; any other pairing goes to the superclass.
		// A neighbour of this block with the other half keeps the state. Anything else turns this
		// half into Blocks.f_50016_'s default state, so losing one half removes the other.
		if (direction.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
			return neighborState.m_60713_(this) && neighborState.m_61143_(HALF) != half ? state : Blocks.f_50016_.m_49966_();
		}
		return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
	}

	@Override
	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
		// On the server, breaking the upper half also breaks a matching lower half beneath it
		// through m_46961_. Drops are requested only when player.m_7500_() is false.
		if (!level.m_5776_() && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
			BlockPos belowPos = pos.m_7495_();
			BlockState belowState = level.m_8055_(belowPos);
			if (belowState.m_60713_(this) && belowState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
				level.m_46961_(belowPos, !player.m_7500_());
			}
		}
		super.m_5707_(level, pos, state, player);
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block itself changes, not on a mere state change, so a property
		// update keeps the inventory in place.
		if (!state.m_60713_(newState.m_60734_())) {
			if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
				BlockEntity blockEntity = level.m_7702_(pos);
				if (blockEntity instanceof StatueEntity statue) {
					// Copies each slot into a SimpleContainer so Containers.m_19002_ can spill the
					// stacks before the superclass call removes the entity.
					SimpleContainer inventory = new SimpleContainer(statue.getItemHandler().getSlots());
					for (int i = 0; i < statue.getItemHandler().getSlots(); i++) {
						inventory.m_6836_(i, statue.getItemHandler().getStackInSlot(i));
					}
					Containers.m_19002_(level, pos, inventory);
				}
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	public static class StatueEntity extends BlockEntity {
		/**
		 * The constructor size fixes the slot count that m_6810_ loops over.
		 */
		private final ItemStackHandler inventory = new ItemStackHandler(42);

		/**
		 * Null until setOwner runs; m_183515_ writes it only when set.
		 */
		private GameProfile ownerProfile = null;

		public StatueEntity(BlockPos pos, BlockState state) {
			super(Universe3090CustomEntities.STATUE_BE_TYPE.get(), pos, state);
		}

		public ItemStackHandler getItemHandler() {
			return this.inventory;
		}

		public void setOwner(GameProfile profile) {
			this.ownerProfile = profile;
			// Marks the entity dirty, then on the server pushes a block update so clients receive
			// the new owner through m_58483_.
			this.m_6596_();
			if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
				this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
			}
		}

		@Nullable
		public GameProfile getOwnerProfile() {
			return this.ownerProfile;
		}

		/**
		 * Anchored at the lower half's position, one block wide and deep and two high, since the
		 * upper half has no entity of its own.
		 */
		@Override
		public AABB getRenderBoundingBox() {
			// Covers both halves of the statue
			return new AABB(
					this.f_58858_.m_123341_(), this.f_58858_.m_123342_(), this.f_58858_.m_123343_(),
					this.f_58858_.m_123341_() + 1, this.f_58858_.m_123342_() + 2, this.f_58858_.m_123343_() + 1);
		}

		@Override
		public void m_142466_(CompoundTag tag) {
			super.m_142466_(tag);
			this.inventory.deserializeNBT(tag.m_128469_("Inventory"));
			// If the tag lacks OwnerProfile, the current owner is left as it is rather than
			// cleared.
			if (tag.m_128441_("OwnerProfile")) {
				this.ownerProfile = NbtUtils.m_129228_(tag.m_128469_("OwnerProfile"));
			}
		}

		@Override
		protected void m_183515_(CompoundTag tag) {
			super.m_183515_(tag);
			tag.m_128365_("Inventory", this.inventory.serializeNBT());
			if (this.ownerProfile != null) {
				tag.m_128365_("OwnerProfile", NbtUtils.m_129230_(new CompoundTag(), this.ownerProfile));
			}
		}

		@Override
		public CompoundTag m_5995_() {
			// Reuses the save logic so the client tag carries inventory and owner alike; m_58483_
			// wraps this entity in a ClientboundBlockEntityDataPacket.
			CompoundTag tag = super.m_5995_();
			this.m_183515_(tag);
			return tag;
		}

		@Nullable
		public ClientboundBlockEntityDataPacket getUpdatePacket() {
			return ClientboundBlockEntityDataPacket.m_195640_(this);
		}

		@Nullable
		@Override
		public Packet<ClientGamePacketListener> m_58483_() {
			return this.getUpdatePacket();
		}
	}
}
