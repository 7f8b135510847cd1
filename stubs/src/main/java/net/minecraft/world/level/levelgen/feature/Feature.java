// Stand-in for Minecraft's Feature (host not available here): places blocks into a level when asked.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /**
     * Drops the codec, which Minecraft keeps.
     */
    public Feature(Codec<FC> codec) {
    }

    /** place */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
