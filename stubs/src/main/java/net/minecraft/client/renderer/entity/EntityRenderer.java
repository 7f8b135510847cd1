// Stand-in for Minecraft's EntityRenderer (host not available here): draws an entity; the base draws nothing. No light engine here: block light 0, sky light 15.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** entityRenderDispatcher */
    protected final EntityRenderDispatcher f_114476_;
    /** shadowRadius */

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    /** getPackedLightCoords */
    public final int m_114505_(T entity, float partialTick) {
        BlockPos pos = entity.m_20183_();
        return m_6086_(entity, pos) << 4 | m_114508_(entity, pos) << 20;
    }

    /** getBlockLightLevel */
    protected int m_6086_(T entity, BlockPos pos) {
        // Always 0; Minecraft reads the block light and gives 15 for a burning entity.
        return 0;
    }

    /** getSkyLightLevel */
    protected int m_114508_(T entity, BlockPos pos) {
        // Always 15; Minecraft reads the sky light at pos.
        return 15;
    }
}
