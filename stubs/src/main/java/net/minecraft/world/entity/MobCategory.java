// Stand-in for Minecraft's MobCategory (host not available here).
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only three of Minecraft's categories, and with no spawn caps.
     */
    MONSTER, AMBIENT, MISC
}
