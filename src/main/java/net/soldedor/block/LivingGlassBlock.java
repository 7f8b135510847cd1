/*
 * Makes a glass block that records, in six boolean properties, which of its six neighbours are the
 * same block, and registers its own bubble particle type. The flags are set at placement, patched
 * one face at a time on neighbour updates, and fully recomputed in a scheduled tick two ticks
 * after the block is placed on the server. Random ticks raise the InnerWarmth value in the
 * persistent data of players within five blocks. Client display ticks emit rising bubbles with an
 * occasional sound.
 */
package net.soldedor.block;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LivingGlassBlock extends GlassBlock {
	public static final BooleanProperty UP = BlockStateProperties.f_61366_;
	public static final BooleanProperty DOWN = BlockStateProperties.f_61367_;
	public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
	public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
	public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
	public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

	/**
	 * Particle types are queued here and attached to the mod event bus by the static block, which
	 * runs once when this class is first loaded.
	 */
	public static final DeferredRegister<ParticleType<?>> PARTICLES =
			DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "universe3090");

	public static final RegistryObject<SimpleParticleType> LIVING_GLASS_BUBBLE =
			PARTICLES.register("living_glass_bubble", () -> new SimpleParticleType(false));

	static {
		PARTICLES.register(FMLJavaModLoadingContext.get().getModEventBus());
	}

	public LivingGlassBlock() {
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_56744_)
				.m_60978_(0.3f)
				.m_60955_()
				.m_60922_((state, world, pos, type) -> false)
				.m_60924_((state, world, pos) -> false)
				.m_60960_((state, world, pos) -> false)
				.m_60971_((state, world, pos) -> false)
				.m_60977_());
		// Every flag starts false; m_5573_ sets the real values at placement.
		this.m_49959_(this.f_49792_.m_61090_()
				.m_61124_(UP, false).m_61124_(DOWN, false)
				.m_61124_(NORTH, false).m_61124_(SOUTH, false)
				.m_61124_(EAST, false).m_61124_(WEST, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(UP, DOWN, NORTH, SOUTH, EAST, WEST);
	}

	@Override
	public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
		super.m_6807_(state, world, pos, oldState, isMoving);
		if (!world.m_5776_()) {
			// Schedules a tick on this block two ticks later, in which m_213897_ recomputes all
			// six flags.
			world.m_186460_(pos, this, 2);
		}
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(state, world, pos, random);
		if (!world.m_5776_()) {
			// Refresh connections to neighbouring living glass
			BlockState newState = state
					.m_61124_(UP, world.m_8055_(pos.m_7494_()).m_60713_(this))
					.m_61124_(DOWN, world.m_8055_(pos.m_7495_()).m_60713_(this))
					.m_61124_(NORTH, world.m_8055_(pos.m_122012_()).m_60713_(this))
					.m_61124_(SOUTH, world.m_8055_(pos.m_122019_()).m_60713_(this))
					.m_61124_(EAST, world.m_8055_(pos.m_122029_()).m_60713_(this))
					.m_61124_(WEST, world.m_8055_(pos.m_122024_()).m_60713_(this));
			// States with the same property values are one shared instance, so this reference
			// check detects a change and leaves unchanged blocks unwritten.
			if (newState != state) {
				world.m_7731_(pos, newState, 3);
			}
		}
	}

	@Override
	public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213898_(state, world, pos, random);
		if (!world.m_5776_()) {
			// Restores inner warmth of players within 5 blocks, at most once per 19 ticks
			long currentTime = world.m_46467_();
			for (Player player : world.m_6907_()) {
				// Compares squared distance from the block centre, so 25.0 means a radius of 5
				// blocks.
				if (player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 25.0) {
					long lastWarmedTime = player.getPersistentData().m_128454_("LastLivingGlassWarmthTime");
					// Example: a stored time of 100 and a current time of 118 give a gap of 18,
					// which is skipped; at 119 the gap is 19 and the player qualifies.
					if (currentTime - lastWarmedTime >= 19) {
						// A player with no InnerWarmth key counts as full at 100 and is left
						// unchanged.
						float innerWarmth = player.getPersistentData().m_128441_("InnerWarmth")
								? player.getPersistentData().m_128457_("InnerWarmth") : 100f;
						if (innerWarmth < 100f) {
							// Adds 12, capped at 100: 50 becomes 62 and 95 becomes 100. The
							// timestamp is written only when warmth was actually raised, so full
							// players never start a cooldown.
							player.getPersistentData().m_128350_("InnerWarmth", Math.min(100f, innerWarmth + 12.0f));
							player.getPersistentData().m_128356_("LastLivingGlassWarmthTime", currentTime);
						}
					}
				}
			}
		}
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockGetter world = context.m_43725_();
		BlockPos pos = context.m_8083_();
		// Computes the same six flags as m_213897_, from the neighbours of the placement position.
		return this.m_49966_()
				.m_61124_(UP, world.m_8055_(pos.m_7494_()).m_60713_(this))
				.m_61124_(DOWN, world.m_8055_(pos.m_7495_()).m_60713_(this))
				.m_61124_(NORTH, world.m_8055_(pos.m_122012_()).m_60713_(this))
				.m_61124_(SOUTH, world.m_8055_(pos.m_122019_()).m_60713_(this))
				.m_61124_(EAST, world.m_8055_(pos.m_122029_()).m_60713_(this))
				.m_61124_(WEST, world.m_8055_(pos.m_122024_()).m_60713_(this));
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		boolean isGlassBlock = facingState.m_60713_(this);
		// Only the flag for the face that changed is updated. The switch covers all six Direction
		// values, so every update returns a state.
		return switch (facing) {
			case UP -> state.m_61124_(UP, isGlassBlock);
			case DOWN -> state.m_61124_(DOWN, isGlassBlock);
			case NORTH -> state.m_61124_(NORTH, isGlassBlock);
			case SOUTH -> state.m_61124_(SOUTH, isGlassBlock);
			case EAST -> state.m_61124_(EAST, isGlassBlock);
			case WEST -> state.m_61124_(WEST, isGlassBlock);
		};
	}

	@Override
	public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
		super.m_5871_(itemstack, world, list, flag);
		list.add(Component.m_237115_("tooltip.whitenoise.living_glass.desc").m_130940_(ChatFormatting.AQUA));
	}

	@Override
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
		int bubbles = 1 + random.m_188503_(1);
		for (int i = 0; i < bubbles; i++) {
			// X and Z offsets fall between 0.2 and 0.8, so bubbles start inside the block's
			// footprint, just above its base at 0.05, with an upward speed between 0.015 and 0.05.
			double offsetX = 0.2 + random.m_188500_() * 0.6;
			double offsetY = 0.05;
			double offsetZ = 0.2 + random.m_188500_() * 0.6;

			double yVelocity = 0.015 + random.m_188500_() * 0.035;

			world.m_7107_(LIVING_GLASS_BUBBLE.get(),
					pos.m_123341_() + offsetX,
					pos.m_123342_() + offsetY,
					pos.m_123343_() + offsetZ,
					0, yVelocity, 0);
		}

		// About one display tick in 15 plays the sound at the block centre, with volume 0.2 to 0.4
		// and pitch 0.8 to 1.2.
		if (random.m_188503_(15) == 0) {
			world.m_7785_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
					SoundEvents.f_11774_,
					SoundSource.BLOCKS,
					0.2f + random.m_188501_() * 0.2f, 0.8f + random.m_188501_() * 0.4f, false);
		}
	}
}
