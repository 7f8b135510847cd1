// Stand-in for Minecraft's UseAnim (host not available here).
package net.minecraft.world.item;

public enum UseAnim {
    /**
     * Minecraft also has EAT, BOW, SPEAR and other animations.
     */
    NONE, DRINK, BLOCK
}
