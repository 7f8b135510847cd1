/*
 * Renders ResonatorgunItem through GeckoLib, taking its assets from ResonatorgunItemModel and
 * picking the render type from that model's texture.
 */
package net.soldedor.item.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.ResonatorgunItem;
import net.soldedor.item.model.ResonatorgunItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ResonatorgunItemRenderer extends GeoItemRenderer<ResonatorgunItem> {

    public ResonatorgunItemRenderer() {
        // Each renderer builds its own model, and getTextureLocation later reads the texture path
        // from it.
        super(new ResonatorgunItemModel());
    }

    @Override
    public RenderType getRenderType(ResonatorgunItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        // The texture parameter is ignored and the texture is looked up again through
        // getTextureLocation, so the model's path alone decides what is bound.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
