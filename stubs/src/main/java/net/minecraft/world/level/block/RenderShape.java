// Stand-in for Minecraft's RenderShape (host not available here): how a block is drawn.
package net.minecraft.world.level.block;

/**
 * Lacks ENTITYBLOCK_ANIMATED, the third value of Minecraft's enum.
 */
public enum RenderShape {
    INVISIBLE, MODEL
}
