/*
 * World-generation feature that lays snow over a 16×16 area starting at the placement origin. For
 * each column it finds the top of the MOTION_BLOCKING heightmap. When the block below is
 * Blocks.f_50127_, it places a Blocks.f_50125_ state whose SnowLayerBlock.f_56581_ value follows a
 * smooth sine pattern over world X and Z.
 */
package net.soldedor;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SnowLayerFeature extends Feature<NoneFeatureConfiguration> {

    public SnowLayerFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                BlockPos surfacePos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, origin.m_7918_(x, 0, z));
                BlockPos below = surfacePos.m_7495_();
                BlockState belowState = level.m_8055_(below);

                if (belowState.m_60713_(Blocks.f_50127_)) {
                    double scale = 12.0;
                    double worldX = surfacePos.m_123341_();
                    double worldZ = surfacePos.m_123343_();

                    // Each of the three terms lies in −1..1, so noise spans −3..3 and normalized
                    // spans 0..1. layers is then round(2 + 6 × normalized), which falls in 2..8,
                    // and the clamp only guards those ends. At X 0, Z 0, noise is 1 and normalized
                    // is 0.667, giving 6 layers.
                    double noise = Math.sin(worldX / scale) + Math.cos(worldZ / scale) + Math.sin((worldX + worldZ) / (scale * 0.5));

                    double normalized = (noise + 3.0) / 6.0;
                    int layers = (int) Math.round(2.0 + (normalized * 6.0));
                    layers = Mth.m_14045_(layers, 2, 8);

                    level.m_7731_(
                            surfacePos,
                            Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, layers),
                            2
                    );
                }
            }
        }
        // Reports success whether or not any column received snow.
        return true;
    }
}
