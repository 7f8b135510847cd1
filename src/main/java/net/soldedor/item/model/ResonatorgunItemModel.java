/*
 * Maps every ResonatorgunItem to one fixed set of GeckoLib assets in the universe3090 namespace;
 * the animatable argument is never read, so all instances share the same geometry, animation and
 * texture.
 */
package net.soldedor.item.model;

import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.ResonatorgunItem;

import software.bernie.geckolib.model.GeoModel;

public class ResonatorgunItemModel extends GeoModel<ResonatorgunItem> {

    @Override
    public ResourceLocation getAnimationResource(ResonatorgunItem animatable) {
        return new ResourceLocation("universe3090", "animations/vacum_pack_resonator.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ResonatorgunItem animatable) {
        return new ResourceLocation("universe3090", "geo/vacum_pack_resonator.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ResonatorgunItem animatable) {
        // The texture name does not follow the vacum_pack_resonator stem of the geometry and
        // animation files.
        return new ResourceLocation("universe3090", "textures/item/texture_resonator.png");
    }
}
