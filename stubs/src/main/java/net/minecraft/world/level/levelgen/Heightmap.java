// Stand-in for Minecraft's Heightmap (host not available here): only the kinds of height looked up.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE, MOTION_BLOCKING
    }
}
