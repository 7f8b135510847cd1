/*
 * Defines a crystal block whose light level and warmth flag are fixed per instance, with a
 * collision shape and outline set apart. The no-argument constructor gives light 15 with warmth
 * on; providesWarmth is only stored and exposed here.
 */
package net.soldedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LuminoforCrystalBaseBlock extends Block {
	public final boolean providesWarmth;

	public LuminoforCrystalBaseBlock(int lightLevel, boolean providesWarmth) {
		// The light lambda returns the same lightLevel for every state.
		super(BlockBehaviour.Properties.m_284310_()
				.m_60918_(SoundType.f_154654_)
				.m_60913_(1.5f, 10f)
				.m_60953_(state -> lightLevel)
				.m_60999_()
				.m_60955_());
		this.providesWarmth = providesWarmth;
	}

	public LuminoforCrystalBaseBlock() {
		this(15, true);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Collision uses Shapes.m_83040_(), while m_5940_ supplies a separate outline.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// A union of two boxes standing on y 0. The taller reaches 21 on the vertical axis and the
		// other 14.5; they overlap between x 4.5 and 8.5.
		return Shapes.m_83110_(
				Block.m_49796_(4.5, 0.0, 5.25, 10.75, 21, 11.25),
				Block.m_49796_(1.5, 0.0, 5.5, 8.5, 14.5, 11.25)
		);
	}
}
