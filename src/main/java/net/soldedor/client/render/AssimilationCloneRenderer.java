/*
 * Draws an AssimilationClone as a player-shaped humanoid with armor and held-item layers, skinned
 * from the GameProfile the entity carries. The constructor builds the model and adds the two
 * layers, the texture override picks the profile's skin or a default one, and the per-frame
 * override rewrites model flags before delegating to the superclass. The renderer holds one model
 * instance for every clone it draws, so flags written for one clone carry over to the next unless
 * they are written again.
 */
package net.soldedor.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.soldedor.custom.AssimilationClone;

public class AssimilationCloneRenderer extends HumanoidMobRenderer<AssimilationClone, PlayerModel<AssimilationClone>> {

    public AssimilationCloneRenderer(EntityRendererProvider.Context context) {
        // The false argument picks PlayerModel's non-slim arms; 0.5f is the shadow radius handed
        // to HumanoidMobRenderer.
        super(context, new PlayerModel(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        // The armor layer gets two separately baked humanoid models, one from each armor layer
        // location, plus a value taken from the context.
        this.m_115326_(new HumanoidArmorLayer(this,
                new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(AssimilationClone entity) {
        // The profile can be null, and then there is no skin to resolve.
        GameProfile profile = entity.getGameProfile();
        if (profile != null) {
            // Resolve the copied player's skin through the skin manager
            return Minecraft.m_91087_().m_91109_().m_240306_(profile);
        }
        // Fallback used whenever the clone carries no profile.
        return DefaultPlayerSkin.m_118626_();
    }

    @Override
    public void m_7392_(AssimilationClone entity, float entityYaw, float partialTicks, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight) {
        // Always render as an adult model
        this.f_115290_.f_102610_ = false;

        // Keep all outer skin layers visible
        this.f_115290_.f_102809_.f_104207_ = true; // Hat
        this.f_115290_.f_103378_.f_104207_ = true; // Jacket
        this.f_115290_.f_103374_.f_104207_ = true; // LeftSleeve
        this.f_115290_.f_103375_.f_104207_ = true; // RightSleeve
        this.f_115290_.f_103376_.f_104207_ = true; // LeftPants
        this.f_115290_.f_103377_.f_104207_ = true; // RightPants

        // Dynamic Arm Pose for Ability
        if (entity.m_5912_()) {
            this.f_115290_.f_102816_ = HumanoidModel.ArmPose.ITEM; // Right Arm Raised/Extended
            this.f_115290_.f_102815_ = HumanoidModel.ArmPose.ITEM; // Left Arm Raised/Extended
        } else {
            // Both branches assign both arms because the model is shared: if these resets were
            // left out, a clone drawn after an active one would keep its raised arms.
            this.f_115290_.f_102816_ = HumanoidModel.ArmPose.EMPTY;
            this.f_115290_.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        }

        // Runs last so the drawing sees the flags set above.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
