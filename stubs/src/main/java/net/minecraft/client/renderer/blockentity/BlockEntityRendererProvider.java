// Stand-in for Minecraft's BlockEntityRendererProvider (host not available here): makes a block entity renderer from the renderer context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    /** create */
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        /** bakeLayer: a fresh part tree for the layer */
        public ModelPart m_173582_(ModelLayerLocation layer) {
            // Ignores the layer; Minecraft bakes its registered definition.
            return new ModelPart();
        }
    }
}
