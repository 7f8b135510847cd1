// Stand-in for Minecraft's EntityRendererProvider (host not available here): makes an entity renderer from the shared renderer context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher dispatcher;

        public Context(EntityRenderDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        /** getEntityRenderDispatcher */
        public EntityRenderDispatcher m_174022_() {
            return dispatcher;
        }

        /** bakeLayer: a fresh part tree for the layer, from its registered definition if it has one */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            var definition = dispatcher.layers.get(layer);
            // An unregistered layer gets an empty part where Minecraft throws.
            return definition != null ? definition.get().m_171564_() : new ModelPart();
        }

        /** getModelManager */
        public net.minecraft.client.resources.model.ModelManager m_266367_() {
            // A new instance on each call, here and below; Minecraft hands out shared ones.
            return new net.minecraft.client.resources.model.ModelManager();
        }

        /** getItemInHandRenderer */
        public net.minecraft.client.renderer.ItemInHandRenderer m_234598_() {
            return new net.minecraft.client.renderer.ItemInHandRenderer();
        }
    }
}
