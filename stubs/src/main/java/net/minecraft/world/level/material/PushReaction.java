// Stand-in for Minecraft's PushReaction (host not available here): how pistons treat a block.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, BLOCK
}
