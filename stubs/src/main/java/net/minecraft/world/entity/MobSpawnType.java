// Stand-in for Minecraft's MobSpawnType (host not available here).
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Only NATURAL out of Minecraft's spawn types.
     */
    NATURAL
}
