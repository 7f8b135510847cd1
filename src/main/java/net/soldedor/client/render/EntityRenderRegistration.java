/*
 * Runs on the client's mod event bus and binds a renderer factory to each custom entity type and
 * to the statue block entity type. It also registers the layer definition for Modelnightmarefixed.
 * Two entity types get NoopRenderer, so they have no visible model. The mimic and the dark head
 * share PlainMobRenderer and differ only in the texture path each lambda captures.
 */
package net.soldedor.client.render;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.ModEntityBeamOrbital;
import net.soldedor.client.model.Modelnightmarefixed;
import net.soldedor.client.renderer.NightmareRenderer;
import net.soldedor.client.renderer.PlainMobRenderer;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRenderRegistration {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // GLINT and ECHO are passed directly, while the other entity types are read with get() at
        // this point.
        event.registerEntityRenderer(Universe3090CustomEntities.GLINT, GlintRenderer::new);
        event.registerEntityRenderer(Universe3090CustomEntities.ECHO, EchoRenderer::new);
        event.registerEntityRenderer(Universe3090ModEntities.ENERGY_BALL.get(), NoopRenderer::new);
        event.registerEntityRenderer(ModEntityBeamOrbital.ORBITAL_BEAM.get(), NoopRenderer::new);
        event.registerEntityRenderer(Universe3090ModEntities.NIGHTMARE.get(), NightmareRenderer::new);
        // Each lambda builds a new renderer from the context and a fixed texture path.
        event.registerEntityRenderer(Universe3090ModEntities.MIMIC.get(), context -> new PlainMobRenderer<>(context, "textures/entities/texture_mimic.png"));
        event.registerEntityRenderer(Universe3090ModEntities.DARK_HEAD.get(), context -> new PlainMobRenderer<>(context, "textures/entities/texture_dark_head.png"));
        event.registerEntityRenderer(Universe3090ModEntities.ASSIMILATION_CLONE.get(), AssimilationCloneRenderer::new);
        // The statue type comes from a supplier. It is read here at registration time.
        event.registerBlockEntityRenderer(Universe3090CustomEntities.STATUE_BE_TYPE.get(),
                IceStatueRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Maps LAYER_LOCATION to createBodyLayer so the layer can be baked from that location.
        event.registerLayerDefinition(Modelnightmarefixed.LAYER_LOCATION, Modelnightmarefixed::createBodyLayer);
    }
}
