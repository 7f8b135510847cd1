// Stand-in for Minecraft's LiquidBlock (host not available here): the block a fluid stands as in the world (water here).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block {
    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        // The fluid supplier is dropped here, while Minecraft's LiquidBlock keeps it and adds a
        // LEVEL property.
        super(properties);
    }
}
