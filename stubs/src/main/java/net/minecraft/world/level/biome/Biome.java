// Stand-in for Minecraft's Biome (host not available here): known by its id only.
package net.minecraft.world.level.biome;

/**
 * Holds no climate, effects or other data here, unlike Minecraft's Biome.
 */
public class Biome {
}
