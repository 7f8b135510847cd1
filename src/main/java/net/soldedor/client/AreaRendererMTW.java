/*
 * Draws a pulsing cyan ring where the player aims while holding an MTWtestanimItem in orbital
 * mode, as a client-side preview of the orbital area. Each frame, at the after-solid-blocks stage,
 * onRenderLevel picks the item from the main hand or else the offhand and reads its Mode tag. It
 * then raycasts up to 200 blocks and passes the hit point and the scaled radius to drawRing.
 * drawRing builds a flat band of quads and then an outline of lines, and restores blend, cull,
 * depth and line width before returning.
 */
package net.soldedor.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.item.MTWtestanimItem;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
@OnlyIn(Dist.CLIENT)
public class AreaRendererMTW {

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // Acts only at the stage after solid blocks, so the ring is drawn over terrain once per
        // frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        // The main hand wins when both hands hold the item; when neither does, the empty stack
        // stops the method on the next check.
        ItemStack stack = player.m_21205_().m_41720_() instanceof MTWtestanimItem ? player.m_21205_() :
                (player.m_21206_().m_41720_() instanceof MTWtestanimItem ? player.m_21206_() : ItemStack.f_41583_);
        if (stack.m_41619_()) return;

        // 0 - лазер, 1 - орбитал
        int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("Mode") : 0;
        if (mode != 1) return;

        // Passes the partial tick so the hit point follows this frame's interpolated view; a null
        // hit means there is nothing to draw.
        BlockHitResult hit = MTWtestanimItem.raycast(player, mc.f_91073_, 200.0, event.getPartialTick());
        if (hit == null) return;

        Vec3 exactPos = hit.m_82450_();
        float radiusMult = MTWtestanimItem.getOrbitalRadius(stack);
        // For example, a radius multiplier of 1.5 gives a 9-block ring.
        float finalRadius = 6.0f * radiusMult; // 6.0 - базовый радиус в блоках

        drawRing(event.getPoseStack(), mc, exactPos, finalRadius);
    }

    private static void drawRing(PoseStack poseStack, Minecraft mc, Vec3 exactPos, float radius) {
        Camera cam = mc.f_91063_.m_109153_();
        Vec3 camPos = cam.m_90583_();
        // Pushes a pose so the translation stays local; drawRing pops it at the end.
        poseStack.m_85836_();
        // Vertex positions are relative to the camera, so the hit point is offset by the camera
        // position and lifted 0.3 blocks to sit above the surface.
        poseStack.m_85837_(exactPos.f_82479_ - camPos.f_82479_, exactPos.f_82480_ - camPos.f_82480_ + 0.3, exactPos.f_82481_ - camPos.f_82481_);

        // Game time modulo 30 gives a phase from 0 to just under 1 that repeats every 30 ticks.
        // Alpha then swings between 0.1 and 0.7; for example, phase 0.25 gives sin(π/2) = 1 and
        // alpha 0.7.
        float time = (mc.f_91073_.m_46467_() % 30) / 30.0f;
        float alpha = 0.4f + 0.3f * Mth.m_14031_(time * (float)Math.PI * 2.0f);

        // Спокойный сочно-синий цвет (Cyan)
        float r = 0.1f, g = 0.8f, b = 1.0f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        // Culling is off so the flat ring shows from above and below.
        RenderSystem.disableCull();

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder bufferbuilder = tesselator.m_85915_();

        RenderSystem.enableDepthTest();
        // Starts a quad batch; each vertex below gets a position and a color.
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        int segments = 64;
        float y = 0.0f;
        // Внутренний радиус кольца слегка пульсирует, внешний совпадает с радиусом
        float inner = radius * (0.9f + Mth.m_14031_(time * (float)Math.PI * 2.0f) * 0.05f);

        // Each of the 64 segments is one quad spanning inner to outer edge between angles a0 and
        // a1. The vertex order inner a0, inner a1, outer a1, outer a0 walks around the quad's
        // edge.
        for (int i = 0; i < segments; i++) {
            float a0 = (float)(Math.PI * 2.0 * i / segments);
            float a1 = (float)(Math.PI * 2.0 * (i + 1) / segments);

            float x0o = radius * Mth.m_14089_(a0), z0o = radius * Mth.m_14031_(a0);
            float x1o = radius * Mth.m_14089_(a1), z1o = radius * Mth.m_14031_(a1);
            float x0i = inner * Mth.m_14089_(a0), z0i = inner * Mth.m_14031_(a0);
            float x1i = inner * Mth.m_14089_(a1), z1i = inner * Mth.m_14031_(a1);

            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x0i, y, z0i).m_85950_(r, g, b, alpha).m_5752_();
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x1i, y, z1i).m_85950_(r, g, b, alpha).m_5752_();
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x1o, y, z1o).m_85950_(r, g, b, alpha).m_5752_();
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x0o, y, z0o).m_85950_(r, g, b, alpha).m_5752_();
        }
        // Draws the band before the outline pass reuses the same buffer.
        tesselator.m_85914_();

        // Рисуем яркий обруч по краю радиуса
        RenderSystem.disableDepthTest();
        RenderSystem.lineWidth(3.0f);
        // The outline sits 0.1 blocks past the band's outer edge.
        float outer = radius + 0.1f;
        // Lines take the line shader and a normal per vertex, which gives the line's direction.
        RenderSystem.setShader(GameRenderer::m_172757_);
        bufferbuilder.m_166779_(VertexFormat.Mode.LINES, DefaultVertexFormat.f_166851_);
        // Each segment adds two lines. One is a short radial tick from radius to outer at a0, with
        // the radial direction as its normal. The other is an arc piece along the outer edge from
        // a0 to a1.
        for (int i = 0; i < segments; i++) {
            float a0 = (float)(Math.PI * 2.0 * i / segments);
            float a1 = (float)(Math.PI * 2.0 * (i + 1) / segments);
            float x0o = outer * Mth.m_14089_(a0), z0o = outer * Mth.m_14031_(a0);
            float x0r = radius * Mth.m_14089_(a0), z0r = radius * Mth.m_14031_(a0);
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x0r, y, z0r).m_85950_(r, g, b, alpha + 0.3f).m_252939_(poseStack.m_85850_().m_252943_(), Mth.m_14089_(a0), 0, Mth.m_14031_(a0)).m_5752_();
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x0o, y, z0o).m_85950_(r, g, b, alpha + 0.3f).m_252939_(poseStack.m_85850_().m_252943_(), Mth.m_14089_(a0), 0, Mth.m_14031_(a0)).m_5752_();
            float x1o = outer * Mth.m_14089_(a1), z1o = outer * Mth.m_14031_(a1);
            // The arc runs along the tangent at the segment's middle angle.
            float am = (a0 + a1) * 0.5f;
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x0o, y, z0o).m_85950_(r, g, b, alpha + 0.3f).m_252939_(poseStack.m_85850_().m_252943_(), -Mth.m_14031_(am), 0, Mth.m_14089_(am)).m_5752_();
            bufferbuilder.m_252986_(poseStack.m_85850_().m_252922_(), x1o, y, z1o).m_85950_(r, g, b, alpha + 0.3f).m_252939_(poseStack.m_85850_().m_252943_(), -Mth.m_14031_(am), 0, Mth.m_14089_(am)).m_5752_();
        }
        tesselator.m_85914_();

        // Возвращаем состояние рендера
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.lineWidth(1.0f);
        poseStack.m_85849_();
    }
}
