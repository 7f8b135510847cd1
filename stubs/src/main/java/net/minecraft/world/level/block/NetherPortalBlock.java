// Stand-in for Minecraft's NetherPortalBlock (host not available here): a block with a horizontal AXIS property, no collision; the nether portal behaviour itself is not rebuilt.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class NetherPortalBlock extends Block {
    /** AXIS */
    public static final EnumProperty<Direction.Axis> f_54904_ = BlockStateProperties.f_61364_;

    /**
     * Keeps the full-cube shape from BlockBehaviour, whereas Minecraft's portal has a thin shape
     * set by its axis.
     */
    public NetherPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54904_, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54904_);
    }
}
