/*
 * Renders any Mob with the Modelnightmarefixed body and one fixed texture chosen when the renderer
 * is built.
 */
package net.soldedor.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.soldedor.client.model.Modelnightmarefixed;

/**
 * The plainest renderer for a mob that has none of its own (mimic, dark_head): the nightmare's
 * plain model and the mob's texture path in the universe3090 namespace.
 */
public class PlainMobRenderer<T extends Mob> extends MobRenderer<T, Modelnightmarefixed<T>> {
    private final ResourceLocation texture;

    public PlainMobRenderer(EntityRendererProvider.Context context, String texture) {
        // Bakes the model from the layer registered under LAYER_LOCATION; 0.5 is the shadow
        // radius.
        super(context, new Modelnightmarefixed<T>(context.m_174023_(Modelnightmarefixed.LAYER_LOCATION)), 0.5f);
        // A path such as textures/a.png becomes universe3090:textures/a.png.
        this.texture = new ResourceLocation("universe3090", texture);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Every entity drawn by this renderer shares the one texture.
        return texture;
    }
}
