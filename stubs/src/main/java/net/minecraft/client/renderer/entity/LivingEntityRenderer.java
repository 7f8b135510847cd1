// Stand-in for Minecraft's LivingEntityRenderer (host not available here): fires RenderLivingEvent.Pre/Post around drawing the model in its render type, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /** scale */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    /** getRenderType: the model's type for the entity's texture */
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Ignores visibility and glow; Minecraft picks translucent, outline or no type from them.
        return f_115290_.m_103119_(m_5478_(entity));
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffer, packedLight)))
            return;
        // Minecraft rotates the body, flips the pose and shifts it before scaling; this does none
        // of that.
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTick);
        float age = entity.f_19797_ + partialTick;
        // Limb swing from the entity's walk animation. The stand-in turns a mob whole, so the head's yaw
        // off the body is 0; its pitch is the entity's.
        f_115290_.m_6973_(entity, entity.walkPosition, entity.walkSpeed, age, 0, entity.m_146909_());
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null)
            f_115290_.m_7695_(poseStack, buffer.m_6299_(type), packedLight, 0, 1.0f, 1.0f, 1.0f, 1.0f);
        for (RenderLayer<T, M> layer : f_115291_)
            layer.m_6494_(poseStack, buffer, packedLight, entity, 0, 0, partialTick, age, 0, 0);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTick, poseStack, buffer, packedLight));
    }
}
