// Stand-in for Minecraft's EntityRenderDispatcher (host not available here): the renderer providers registered by type, the renderers made from them, and the camera orientation.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Registered providers; the game's own for its item and lightning bolt types draw nothing here. */
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>(Map.<EntityType<?>, EntityRendererProvider<?>>of(EntityType.f_20461_, NoopRenderer::new, EntityType.f_20465_, NoopRenderer::new));
    /** The model layer definitions registered by RegisterLayerDefinitions, baked when a renderer asks for its layer. */
    public final Map<net.minecraft.client.model.geom.ModelLayerLocation, java.util.function.Supplier<net.minecraft.client.model.geom.builders.LayerDefinition>> layers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private PlayerRenderer playerRenderer;
    private final Quaternionf cameraOrientation = new Quaternionf();

    /** cameraOrientation */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    /** Host side (onResourceManagerReload): makes a renderer from every registered provider; as the game, refuses a registered entity type (but the player) without one. */
    public void bakeRenderers() {
        for (EntityType<?> type : net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getValues())
            if (type != EntityType.f_20532_ && !providers.containsKey(type))
                throw new IllegalStateException("No renderer registered for " + net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(type));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this);
        renderers.clear();
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        // Only a wide-armed renderer; Minecraft also makes a slim one and picks by skin model.
        playerRenderer = new PlayerRenderer(context, false);
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer)
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    /** render: the entity's renderer at its packed light */
    public <T extends Entity> void m_114384_(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        EntityRenderer<? super T> renderer = m_114382_(entity);
        // Yaw goes in as 0 and the pose is not moved to the entity; Minecraft's caller passes
        // position and light, and shadows and fire are drawn too.
        renderer.m_7392_(entity, 0.0f, partialTick, poseStack, buffers, renderer.m_114505_(entity, partialTick));
    }
}
