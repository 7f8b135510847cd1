/*
 * Registers a full-screen GUI overlay, drawn above all others, that reads the local player's
 * InnerWarmth, PerceptionStability and ChromaState. It draws up to three effects: frost that grows
 * as warmth drops below 100, film grain when warmth is below 30 or when ChromaState is 2 outside
 * shelter, and two moving magenta and cyan clouds when ChromaState is 1 and stability is below
 * 100. A missing float key counts as 100 and a missing state counts as 0, which means no effect.
 * Depth and blend state is changed once before the effects and restored once after them, so every
 * branch shares the same blend setup.
 */
package net.soldedor.client.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class FrostOverlay {
        private static final ResourceLocation FROST_TEX = new ResourceLocation("universe3090",
                        "textures/gui/frost_overlay.png");
        private static final ResourceLocation GRAIN_TEX = new ResourceLocation("universe3090",
                        "textures/gui/film_grain.png");

        @SubscribeEvent
        public static void registerOverlays(RegisterGuiOverlaysEvent event) {
                // Registered under the id frost_effect, drawn above all other overlays.
                event.registerAboveAll("frost_effect", FROST_GUI_OVERLAY);
        }

        public static final IGuiOverlay FROST_GUI_OVERLAY = (gui, guiGraphics, partialTick, screenWidth,
                        screenHeight) -> {

                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null)
                        return;

                float temp = mc.f_91074_.getPersistentData().m_128441_("InnerWarmth")
                                ? mc.f_91074_.getPersistentData().m_128457_("InnerWarmth")
                                : 100.0f;
                float stability = mc.f_91074_.getPersistentData().m_128441_("PerceptionStability")
                                ? mc.f_91074_.getPersistentData().m_128457_("PerceptionStability")
                                : 100.0f;
                int state = mc.f_91074_.getPersistentData().m_128451_("ChromaState");

                // Check if indoor/sheltered
                boolean isSheltered = WeatherFogRenderer.isIndoor(mc.f_91074_, mc.f_91073_);

                // Render Frost & Grain based on Temperature
                RenderSystem.disableDepthTest();
                RenderSystem.depthMask(false);
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShader(GameRenderer::m_172817_);

                if (temp < 100.0f) {
                        // For example, warmth 40 gives alpha 0.6, drawn at 0.51 after the 0.85
                        // factor; warmth below 0 is not clamped.
                        float alpha = 1.0f - (temp / 100.0f);
                        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha * 0.85f);
                        // Texture size equals the drawn size, so the whole frost image is
                        // stretched once over the screen.
                        guiGraphics.m_280163_(FROST_TEX, 0, 0, 0.0f, 0.0f, screenWidth, screenHeight, screenWidth,
                                        screenHeight);
                }

                // Grain Overlay (if freezing below 30 temp OR outdoors in ChromaState 2)
                if (temp < 30.0f || (state == 2 && !isSheltered)) {
                        // The fixed 0.6 for outdoor state 2 takes precedence; otherwise warmth 15
                        // gives (1 - 0.5) * 0.35 = 0.175.
                        float grainAlpha = (state == 2 && !isSheltered) ? 0.6f : (1.0f - (temp / 30.0f)) * 0.35f;
                        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, grainAlpha);

                        // Simulate film grain flicker by switching tiles every 80 ms
                        int seed = (int) (System.currentTimeMillis() / 80 % 4);
                        int offset = seed * 32;
                        guiGraphics.m_280163_(GRAIN_TEX, 0, 0, offset, offset, screenWidth, screenHeight, screenWidth,
                                        screenHeight);
                }

                // Chroma Perception Unstability Overlay
                if (stability < 100.0f && state == 1) {
                        float invStability = (100.0f - stability) / 100.0f;
                        // Taking the time modulo one hour keeps it within 0 to 3600 seconds, which
                        // keeps float precision usable; the motion restarts from zero each hour.
                        float time = (System.currentTimeMillis() % 3600000) * 0.001f;

                        float cx = screenWidth / 2.0f;
                        float cy = screenHeight / 2.0f;

                        // Use a slightly larger scale so we can shift without seeing edges
                        int overlayW = (int) (screenWidth * 2.5f);
                        int overlayH = (int) (screenHeight * 2.5f);
                        int ox = -overlayW / 2;
                        int oy = -overlayH / 2;

                        // Layer 1: Hard-Edge Magenta Distortion Cloud (Bottom)
                        guiGraphics.m_280168_().m_85836_();
                        // The rotation angle climbs steadily with time, plus a wobble of up to 30
                        // times invStability.
                        float r1 = time * 25.0f + Mth.m_14031_(time * 2.0f) * (30.0f * invStability);
                        float sx1 = 1.0f + Mth.m_14031_(time * 2.8f) * (0.25f * invStability);
                        float sy1 = 1.0f + Mth.m_14089_(time * 2.1f) * (0.25f * invStability);
                        float tx1 = Mth.m_14031_(time * 1.5f) * (45.0f * invStability);
                        float ty1 = Mth.m_14089_(time * 1.2f) * (45.0f * invStability);

                        guiGraphics.m_280168_().m_252880_(cx + tx1, cy + ty1, 0);
                        guiGraphics.m_280168_()
                                        .m_252781_(Axis.f_252403_.m_252977_(r1));
                        guiGraphics.m_280168_().m_85841_(sx1, sy1, 1.0f);

                        // For example, stability 50 gives invStability 0.5 and an opacity of 0.14.
                        RenderSystem.setShaderColor(1.0f, 0.1f, 0.6f, invStability * 0.28f);
                        guiGraphics.m_280411_(GRAIN_TEX, ox, oy, overlayW, overlayH, 0, 0, overlayW, overlayH, 256,
                                        256);
                        guiGraphics.m_280168_().m_85849_();

                        // Layer 2: Hard-Edge Cyan Distortion Cloud (Top/Middle)
                        guiGraphics.m_280168_().m_85836_();
                        // Negative rotation with its own wobble phases makes the cyan cloud turn
                        // against the magenta one.
                        float r2 = -time * 20.0f - Mth.m_14089_(time * 1.8f) * (30.0f * invStability);
                        float sx2 = 1.0f + Mth.m_14089_(time * 2.5f) * (0.25f * invStability);
                        float sy2 = 1.0f + Mth.m_14031_(time * 2.3f) * (0.25f * invStability);
                        float tx2 = -Mth.m_14089_(time * 1.4f) * (45.0f * invStability);
                        float ty2 = -Mth.m_14031_(time * 1.7f) * (45.0f * invStability);

                        guiGraphics.m_280168_().m_252880_(cx + tx2, cy + ty2, 0);
                        guiGraphics.m_280168_()
                                        .m_252781_(Axis.f_252403_.m_252977_(r2));
                        guiGraphics.m_280168_().m_85841_(sx2, sy2, 1.0f);

                        RenderSystem.setShaderColor(0.0f, 0.8f, 1.0f, invStability * 0.28f); // Sharp Cyan opacity
                                                                                             // 0.28
                        guiGraphics.m_280411_(GRAIN_TEX, ox, oy, overlayW, overlayH, 0, 0, overlayW, overlayH, 256,
                                        256);
                        guiGraphics.m_280168_().m_85849_();
                }

                // Restoring white, opaque shader colour keeps the last tint from leaking into
                // later GUI drawing.
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                RenderSystem.depthMask(true);
                RenderSystem.enableDepthTest();
                RenderSystem.disableBlend();
        };
}
