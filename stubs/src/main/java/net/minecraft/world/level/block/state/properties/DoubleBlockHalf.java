// Stand-in for Minecraft's DoubleBlockHalf (host not available here).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
