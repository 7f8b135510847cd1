// Stand-in for Minecraft's FeatureConfiguration (host not available here).
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
