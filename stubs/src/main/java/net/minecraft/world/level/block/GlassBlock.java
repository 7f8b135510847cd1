// Stand-in for Minecraft's GlassBlock (host not available here).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlassBlock extends Block {
    /**
     * Overrides nothing here, while Minecraft's glass also lets skylight down and hides its faces
     * against the same block.
     */
    public GlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
