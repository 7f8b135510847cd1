// Stand-in for Minecraft's ServerLevelAccessor (host not available here): a server-side level view.
package net.minecraft.world.level;

/**
 * Declares nothing of its own here, while Minecraft's ServerLevelAccessor adds getLevel, which
 * returns the ServerLevel.
 */
public interface ServerLevelAccessor extends LevelAccessor {
}
