// Stand-in for Minecraft's LevelRenderer (host not available here): light lookups; there is no light engine here, so block light 0 and sky light 15.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    /** getLightColor */
    public static int m_109541_(Level level, BlockPos pos) {
        // Fixed; Minecraft reads the block's light.
        return 15 << 20;
    }
}
