/*
 * Points GeckoLib at the aeroboots assets: the model supplies the animation, geometry and texture
 * locations, all under the universe3090 namespace, that are loaded for AerobootsItem.
 */
package net.soldedor.item.model;

import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.AerobootsItem;

import software.bernie.geckolib.model.GeoModel;

public class AerobootsModel extends GeoModel<AerobootsItem> {
    @Override
    public ResourceLocation getAnimationResource(AerobootsItem animatable) {
        // Путь до анимации
        return new ResourceLocation("universe3090", "animations/aeroboots.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AerobootsItem object) {
        // Путь до .geo.json относительно ресурсов мода.
        return new ResourceLocation("universe3090", "geo/aeroboots.geo.json");
    }

    /**
     * The texture name does not follow the aeroboots stem the other two paths share, so renaming
     * assets means editing each path on its own.
     */
    @Override
    public ResourceLocation getTextureResource(AerobootsItem object) {
        return new ResourceLocation("universe3090", "textures/item/texture_boots.png");
    }
}
