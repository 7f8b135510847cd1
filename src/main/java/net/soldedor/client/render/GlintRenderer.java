/*
 * Draws a GlintEntity as a camera-facing quad at a fixed full-bright light value that pulses in
 * size; prismatic glints also cycle their colour. While getFadeTicks() is positive, a
 * disappearance plays over a 40-tick window. Prismatic glints grow to 4.5 times the pulse and fade
 * out while a translucent shockwave quad expands behind them; other glints just shrink. Both quads
 * go through the same vertex helper with the same overlay and normal.
 */
package net.soldedor.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.soldedor.entity.GlintEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class GlintRenderer extends EntityRenderer<GlintEntity> {

    private static final ResourceLocation GLINT_TEXTURE = new ResourceLocation("universe3090",
            "textures/entity/glint_glow.png");
    private static final ResourceLocation PRISMATIC_TEXTURE = new ResourceLocation("universe3090",
            "textures/entity/glint_prismatic.png");

    public GlintRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(GlintEntity entity) {
        // The shockwave always uses PRISMATIC_TEXTURE, whatever this returns.
        return entity.isPrismatic() ? PRISMATIC_TEXTURE : GLINT_TEXTURE;
    }

    @Override
    public void m_7392_(GlintEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight) {
        // Popped before the super call so the inherited call gets the stack back unchanged.
        poseStack.m_85836_();

        // Animation: Float above the center
        poseStack.m_85837_(0.0, 0.6, 0.0);
        poseStack.m_252781_(this.f_114476_.m_253208_()); // Billboard effect
        // Rotate 180 degrees around the Y axis
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));

        // Pulse logic
        float age = entity.f_19797_ + partialTicks;
        // The pulse ranges from 1.18 to 1.42.
        float pulse = 1.3f + Mth.m_14031_(age * 0.15f) * 0.12f;
        int fade = entity.getFadeTicks();
        boolean prismatic = entity.isPrismatic();

        // Disappearance Animation
        float scale = pulse;
        int alpha = 255;
        int r = 255, g = 255, b = 255;

        // For example, fade 20 at partial tick 0 gives smoothFade 20, which is 0.5 of the window,
        // so progress is 0.5; fade at or above 40 keeps progress at 0.
        if (fade > 0) {
            // Subtract partialTicks so the fade advances smoothly between frames
            float smoothFade = fade - partialTicks;
            // Goes from 0.0 (start of the fade) to 1.0 (end of the fade)
            float fadeProgress = 1.0f - Mth.m_14036_(smoothFade / 40.0f, 0.0f, 1.0f);

            if (prismatic) {
                // Final Climax: Massive expansion + Shockwave
                scale = pulse * (1.0f + fadeProgress * 3.5f); // At 100%, scale is 4.5x the pulse!
                // At progress 0.5 the alpha is 127 and the scale is 2.75 times the pulse.
                alpha = (int) ((1.0f - fadeProgress) * 255.0f);

                // Intense Prismatic Burst on death
                float flashTime = age * 0.2f;
                // The clamps hold r between 127 and 255, g between 51 and 229, and b between 153
                // and 255.
                r = (int) (Mth.m_14036_(Mth.m_14031_(flashTime) * 0.5f + 0.5f, 0.5f, 1.0f) * 255.0f);
                g = (int) (Mth.m_14036_(Mth.m_14089_(flashTime * 0.7f) * 0.5f + 0.5f, 0.2f, 0.9f) * 255.0f);
                b = (int) (Mth.m_14036_(Mth.m_14031_(flashTime * 1.3f) * 0.5f + 0.5f, 0.6f, 1.0f) * 255.0f);

                // Render expanding shockwave
                renderDeathShockwave(poseStack, buffer, fadeProgress, packedLight);
            } else {
                // Fallback
                float remaining = Mth.m_14036_(smoothFade / 40.0f, 0.0f, 1.0f);
                // Alpha stays 255 here; fade 10 gives remaining 0.25, so the glint just shrinks to
                // a quarter of the pulse.
                scale = pulse * remaining;
            }
        } else if (prismatic) {
            // Prismatic color logic
            // Slower color transitions than the death burst
            float flashTime = age * 0.15f;
            // The sine term spans 0.4 to 1.0 before the clamps, so the idle colours stay paler
            // than the death burst.
            r = (int) (Mth.m_14036_(Mth.m_14031_(flashTime) * 0.3f + 0.7f, 0.6f, 1.0f) * 255.0f);
            g = (int) (Mth.m_14036_(Mth.m_14089_(flashTime * 0.8f) * 0.3f + 0.7f, 0.3f, 0.9f) * 255.0f);
            b = (int) (Mth.m_14036_(Mth.m_14031_(flashTime * 1.2f) * 0.3f + 0.7f, 0.7f, 1.0f) * 255.0f);
        }

        poseStack.m_85841_(scale, scale, scale);

        var poseMatrix = poseStack.m_85850_().m_252922_();
        var normalMatrix = poseStack.m_85850_().m_252943_();

        // Uses the texture chosen by the texture method, so prismatic glints draw with
        // PRISMATIC_TEXTURE.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110470_(this.m_5478_(entity)));

        int light = 15728880; // MAX_LIGHT

        // Render quad
        vertex(consumer, poseMatrix, normalMatrix, -0.5f, -0.5f, 0, 0, 1, r, g, b, alpha, light);
        vertex(consumer, poseMatrix, normalMatrix, 0.5f, -0.5f, 0, 1, 1, r, g, b, alpha, light);
        vertex(consumer, poseMatrix, normalMatrix, 0.5f, 0.5f, 0, 1, 0, r, g, b, alpha, light);
        vertex(consumer, poseMatrix, normalMatrix, -0.5f, 0.5f, 0, 0, 0, r, g, b, alpha, light);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private void renderDeathShockwave(PoseStack poseStack, MultiBufferSource buffer, float progress, int light) {
        poseStack.m_85836_();

        // Expanding shockwave scale
        float shockScale = 1.0f + progress * 5.5f;
        poseStack.m_85841_(shockScale, shockScale, shockScale);

        // Opacity peaks halfway through the progress
        float shockAlpha = Mth.m_14031_(progress * 3.1415927f); // Simple bell curve
        // Sine of progress times pi is 0 at both ends and 1 at 0.5, so alpha peaks at 240 halfway
        // through.
        int a = (int) (shockAlpha * 240.0f);

        var poseMatrix = poseStack.m_85850_().m_252922_();
        var normalMatrix = poseStack.m_85850_().m_252943_();

        // Use translucent render type for shockwave
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(PRISMATIC_TEXTURE));

        int r2 = 255, g2 = 220, b2 = 255; // Bright pulse glow

        // The small negative z keeps the shockwave off the main quad's plane.
        vertex(consumer, poseMatrix, normalMatrix, -0.5f, -0.5f, -0.01f, 0, 1, r2, g2, b2, a, light);
        vertex(consumer, poseMatrix, normalMatrix, 0.5f, -0.5f, -0.01f, 1, 1, r2, g2, b2, a, light);
        vertex(consumer, poseMatrix, normalMatrix, 0.5f, 0.5f, -0.01f, 1, 0, r2, g2, b2, a, light);
        vertex(consumer, poseMatrix, normalMatrix, -0.5f, 0.5f, -0.01f, 0, 0, r2, g2, b2, a, light);

        poseStack.m_85849_();
    }

    private static void vertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normal,
            float x, float y, float z, float u, float v, int r, int g, int b, int a, int light) {
        // Every vertex gets the same overlay pair and an upward normal, so only position, colour,
        // UV and light differ.
        consumer.m_252986_(pose, x, y, z)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_7122_(0, 10)
                .m_85969_(light)
                .m_252939_(normal, 0f, 1f, 0f)
                .m_5752_();
    }
}
