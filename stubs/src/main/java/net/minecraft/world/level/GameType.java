// Stand-in for Minecraft's GameType (host not available here).
package net.minecraft.world.level;

public enum GameType {
    /**
     * Minecraft also has ADVENTURE before SPECTATOR, so ordinals differ.
     */
    SURVIVAL, CREATIVE, SPECTATOR
}
