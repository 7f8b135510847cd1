/*
 * Drives client-side cold effects from an "InnerWarmth" value in persistent data. onClientTick
 * eases a smoothed warmth toward the stored value on each end-phase tick, and below 30 it keeps
 * one looping white-noise sound and a periodic heartbeat going. onRenderTick blends the last two
 * smoothed values by the partial tick. Unless one of the mods checked for isOculusLoaded is
 * present, it then loads or clears the color_convolve post chain and writes its colour-matrix
 * uniforms through updateShaderUniforms. Only onClientTick writes the warmth fields; onRenderTick
 * and WhiteNoiseSoundInstance only read them.
 */
package net.soldedor;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.client.render.WeatherFogRenderer;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT)
public class ShaderHandler {
    /**
     * This location both loads the chain and identifies it later, by comparing its string form to
     * the active effect's name.
     */
    private static final ResourceLocation DESATURATE_SHADER = new ResourceLocation("minecraft", "shaders/post/color_convolve.json");
    private static Field PASSES_FIELD = null;
    private static boolean isOculusLoaded = false;
    /**
     * Holds at most one white-noise instance, so repeated cold ticks never stack copies.
     */
    private static WhiteNoiseSoundInstance activeNoiseSound = null;

    /**
     * Keeps counting down while warm, so the first heartbeat after cooling can play at once.
     */
    private static int heartbeatCooldown = 0;

    /**
     * Both fields start at 100, the same default used when the tag is missing, so no effect fires
     * before the first reading.
     */
    private static float prevVisualWarmth = 100.0F;
    private static float currentVisualWarmth = 100.0F;

    static {
        isOculusLoaded = ModList.get().isLoaded("oculus") ||
                ModList.get().isLoaded("rubidium") ||
                ModList.get().isLoaded("embeddium") ||
                ModList.get().isLoaded("sodium");

        // Tries "passes", then "f_110009_", then the Forge helper. If all three fail, PASSES_FIELD
        // stays null. The shader is then still loaded, but updateShaderUniforms does nothing.
        try {
            PASSES_FIELD = PostChain.class.getDeclaredField("passes");
        } catch (NoSuchFieldException nfe) {
            try {
                PASSES_FIELD = PostChain.class.getDeclaredField("f_110009_");
            } catch (NoSuchFieldException nfe2) {
                try {
                    PASSES_FIELD = ObfuscationReflectionHelper.findField(PostChain.class, "f_110009_");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (PASSES_FIELD != null) {
            PASSES_FIELD.setAccessible(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so warmth moves one step per client tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (heartbeatCooldown > 0) heartbeatCooldown--;

        float actualWarmth = mc.f_91074_.getPersistentData().m_128441_("InnerWarmth") ?
                mc.f_91074_.getPersistentData().m_128457_("InnerWarmth") : 100.0F;

        // The old value is kept so that onRenderTick can interpolate between the last two ticks.
        prevVisualWarmth = currentVisualWarmth;

        // Each tick closes 10% of the gap: from 100 toward an actual 20, the value goes 92, then
        // 84.8, so the visuals lag sudden changes.
        currentVisualWarmth += (actualWarmth - currentVisualWarmth) * 0.10F;

        // A finished instance is dropped here so that the block below can start a fresh one while
        // it is still cold.
        if (activeNoiseSound != null && activeNoiseSound.m_7801_()) {
            activeNoiseSound = null;
        }

        if (currentVisualWarmth < 30.0F) {
            if (activeNoiseSound == null) {
                activeNoiseSound = new WhiteNoiseSoundInstance();
                mc.m_91106_().m_120367_(activeNoiseSound);
            }

            if (heartbeatCooldown <= 0) {
                mc.m_91106_().m_120367_(new SimpleSoundInstance(
                        new ResourceLocation("minecraft", "entity.warden.heartbeat"),
                        SoundSource.PLAYERS,
                        3.0F,
                        0.85F,
                        RandomSource.m_216327_(),
                        false,
                        0,
                        SoundInstance.Attenuation.NONE,
                        0.0, 0.0, 0.0,
                        true
                ));
                // The decrement runs before this check, so a value of 35 plays the next heartbeat
                // 35 ticks later.
                heartbeatCooldown = 35;
            }
        }
    }

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null || mc.f_91063_ == null || mc.f_91073_ == null) return;
        if (isOculusLoaded) return;

        int chromaState = mc.f_91074_.getPersistentData().m_128451_("ChromaState");
        boolean indoor = WeatherFogRenderer.isIndoor(mc.f_91074_, mc.f_91073_);

        // Example: prev 92, current 84.8 and renderTickTime 0.5 give 88.4.
        float interpolatedWarmth = prevVisualWarmth + (currentVisualWarmth - prevVisualWarmth) * event.renderTickTime;

        // Desaturation takes priority over the ChromaState 1 overload whenever ChromaState is 2
        // outdoors or warmth is at or below 65.
        if ((chromaState == 2 && !indoor) || interpolatedWarmth <= 65.0F) {
            PostChain currentEffect = mc.f_91063_.m_109149_();
            // The chain is reloaded only when no effect is active or a different one is, not on
            // every frame. The effect is then read again so that the uniforms go to the new chain.
            if (currentEffect == null || !currentEffect.m_110022_().equals(DESATURATE_SHADER.toString())) {
                mc.f_91063_.m_109128_(DESATURATE_SHADER);
                currentEffect = mc.f_91063_.m_109149_();
            }
            // ChromaState 2 outdoors gives full grey. Otherwise the factor is (65 - warmth) / 50,
            // clamped to 0..1, so warmth 40 gives 0.5 and 15 or below gives 1.
            float desatFactor = (chromaState == 2 && !indoor) ? 1.0f : Math.max(0, Math.min(1, (65.0f - interpolatedWarmth) / 50.0f));
            updateShaderUniforms(currentEffect, desatFactor, false);
        } else if (chromaState == 1) {
            PostChain currentEffect = mc.f_91063_.m_109149_();
            if (currentEffect == null || !currentEffect.m_110022_().equals(DESATURATE_SHADER.toString())) {
                mc.f_91063_.m_109128_(DESATURATE_SHADER);
                currentEffect = mc.f_91063_.m_109149_();
            }
            updateShaderUniforms(currentEffect, 1.0f, true);
        } else {
            PostChain currentEffect = mc.f_91063_.m_109149_();
            // m_109086_ is called only when the active effect is this shader, so other post
            // effects are left as they are.
            if (currentEffect != null && currentEffect.m_110022_().equals(DESATURATE_SHADER.toString())) {
                mc.f_91063_.m_109086_();
            }
        }
    }

    /**
     * Reads the pass list through PASSES_FIELD and sets the three matrix rows on each pass whose
     * m_110074_() is non-null. It writes nothing if the chain or the field is null.
     */
    private static void updateShaderUniforms(PostChain chain, float factor, boolean isSaturationOverload) {
        if (chain == null || PASSES_FIELD == null) return;
        try {
            @SuppressWarnings("unchecked")
            List<PostPass> passes = (List<PostPass>) PASSES_FIELD.get(chain);
            for (PostPass pass : passes) {
                if (pass.m_110074_() != null) {
                    if (isSaturationOverload) {
                        // Each row sums to 1, so greys stay grey while colour differences grow:
                        // red out minus green out is 2.2 × (red in − green in).
                        pass.m_110074_().m_108960_("RedMatrix").m_5889_(1.8f, -0.4f, -0.4f);
                        pass.m_110074_().m_108960_("GreenMatrix").m_5889_(-0.4f, 1.8f, -0.4f);
                        pass.m_110074_().m_108960_("BlueMatrix").m_5889_(-0.4f, -0.4f, 1.8f);
                    } else {
                        // Each row blends an identity row with the luminance weights and sums to 1
                        // for any factor. Factor 0 gives the identity, factor 1 gives (0.299,
                        // 0.587, 0.114) on every row, and factor 0.5 gives a red row of (0.6495,
                        // 0.2935, 0.057).
                        float rw = 0.299f, gw = 0.587f, bw = 0.114f;
                        float r1 = 1.0f - factor * (1.0f - rw);
                        float r2 = factor * gw;
                        float r3 = factor * bw;
                        float g1 = factor * rw;
                        float g2 = 1.0f - factor * (1.0f - gw);
                        float g3 = factor * bw;
                        float b1 = factor * rw;
                        float b2 = factor * gw;
                        float b3 = 1.0f - factor * (1.0f - bw);
                        pass.m_110074_().m_108960_("RedMatrix").m_5889_(r1, r2, r3);
                        pass.m_110074_().m_108960_("GreenMatrix").m_5889_(g1, g2, g3);
                        pass.m_110074_().m_108960_("BlueMatrix").m_5889_(b1, b2, b3);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    private static class WhiteNoiseSoundInstance extends AbstractTickableSoundInstance {

        /**
         * When the Forge registry has no entry for this location, the event comes from
         * SoundEvent.m_262824_ on the same location.
         */
        private static SoundEvent getSafeSound() {
            ResourceLocation loc = new ResourceLocation("universe3090", "white_noise_ambient");
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(loc);
            if (sound == null) {
                sound = SoundEvent.m_262824_(loc);
            }
            return sound;
        }

        public WhiteNoiseSoundInstance() {
            super(getSafeSound(), SoundSource.MASTER, SoundInstance.m_235150_());

            this.f_119578_ = true;
            this.f_119579_ = 0;
            // The starting volume equals the 0.001 floor that m_7788_ clamps to.
            this.f_119573_ = 0.001F;
            this.f_119574_ = 1.0F;
            this.f_119580_ = SoundInstance.Attenuation.NONE;
            this.f_119582_ = true;
        }

        @Override
        public void m_7788_() {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91074_.m_213877_()) {
                this.m_119609_();
                return;
            }

            if (ShaderHandler.currentVisualWarmth < 30.0F) {
                // progress is 0 at warmth 30 and 1 at 15, and the volume is 0.4 + 0.6 × progress,
                // clamped to 0.001..1. Warmth 25 gives 0.6, and warmth at or below 15 gives full
                // volume.
                float progress = (30.0F - ShaderHandler.currentVisualWarmth) / 15.0F;
                this.f_119573_ = Math.max(0.001F, Math.min(1.0F, 0.4F + progress * 0.6F));
            } else {
                // Once warmth is at or above 30, the volume drops by 0.08 per call, so from 1.0 it
                // reaches zero or below on the 13th call and calls m_119609_.
                this.f_119573_ -= 0.08F;
                if (this.f_119573_ <= 0.0F) this.m_119609_();
            }
        }
    }
}
