/*
 * Points GeckoLib at the elissaarmor animation, geometry and texture files in the universe3090
 * namespace. Every method ignores its argument, so all instances share the same three resources.
 */
package net.soldedor.item.model;

import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.ElissaarmorItem;

import software.bernie.geckolib.model.GeoModel;

public class ElissaarmorModel extends GeoModel<ElissaarmorItem> {
    @Override
    public ResourceLocation getAnimationResource(ElissaarmorItem animatable) {
        return new ResourceLocation("universe3090", "animations/elissaarmor.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(ElissaarmorItem object) {
        return new ResourceLocation("universe3090", "geo/elissaarmor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElissaarmorItem object) {
        // The texture is taken from the item textures folder, not from the armour one.
        return new ResourceLocation("universe3090", "textures/item/elissaarmor.png");
    }
}
