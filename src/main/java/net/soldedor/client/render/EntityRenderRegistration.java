package net.soldedor.client.render;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.init.Universe3090CustomEntities;

/**
 * Listens on the mod bus on the client, where renderer registration fires.
 */
@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRenderRegistration {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(Universe3090CustomEntities.GLINT, GlintRenderer::new);
        event.registerEntityRenderer(Universe3090CustomEntities.ECHO, EchoRenderer::new);
        // The statue type comes from a supplier. It is read here at registration time and cast to
        // the raw type.
        event.registerBlockEntityRenderer((BlockEntityType) Universe3090CustomEntities.STATUE_BE_TYPE.get(),
                IceStatueRenderer::new);
    }
}
