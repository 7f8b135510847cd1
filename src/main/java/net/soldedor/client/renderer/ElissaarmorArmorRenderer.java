/*
 * GeckoLib armor renderer for ElissaarmorItem: the parent is given an ElissaarmorModel, the
 * constructor fills each armor part field with a parentless placeholder bone, and the render type
 * is built from the item's own texture.
 */
package net.soldedor.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.item.ElissaarmorItem;
import net.soldedor.item.model.ElissaarmorModel;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ElissaarmorArmorRenderer extends GeoArmorRenderer<ElissaarmorItem> {
    public ElissaarmorArmorRenderer() {
        super(new ElissaarmorModel());

        // Each part field gets a standalone bone with no parent and the given name, so all eight
        // fields are non-null once construction ends.
        this.head = new GeoBone(null, "armorHead", false, 0.0D, false, false);
        this.body = new GeoBone(null, "armorBody", false, 0.0D, false, false);
        this.rightArm = new GeoBone(null, "armorRightArm", false, 0.0D, false, false);
        this.leftArm = new GeoBone(null, "armorLeftArm", false, 0.0D, false, false);
        this.rightLeg = new GeoBone(null, "armorRightLeg", false, 0.0D, false, false);
        this.leftLeg = new GeoBone(null, "armorLeftLeg", false, 0.0D, false, false);
        this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0D, false, false);
        this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0D, false, false);
    }

    @Override
    public net.minecraft.client.renderer.RenderType getRenderType(ElissaarmorItem animatable, net.minecraft.resources.ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and asks getTextureLocation for the animatable's texture
        // instead.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }

}
