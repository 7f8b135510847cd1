/*
 * Drives the client-side effects of warmth, perception stability and chroma state through posted
 * Forge events and client ticks. The values arrive through the same sync packets the server sends.
 * A partial stone roof at y 70 over (X, Z) switches the player between outdoors and indoors.
 * tearDown removes the roof, sets the white-noise game time back to 0 and resets the client. Most
 * expected figures are worked values of the handlers' formulas at fixed game times, so any change
 * to a formula, threshold or easing rate shows up here as a different number.
 */
package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.soldedor.network.ChromaSyncS2CPacket;
import net.soldedor.network.SyncSanityPacket;
import net.soldedor.network.SyncWarmthPacket;

/** What the client shows in and out of the white-noise dimension: overlay, fog, camera, input, post shader, sounds, snow. */
class ClientViewTest {
    /**
     * 4100 keeps this roof apart from AcousticTest's shell at 4300.
     */
    private static final int X = 4100, Z = 4100;

    @AfterEach
    void tearDown() {
        whiteNoiseRoof(false);
        ClientTestSupport.whiteNoise().setGameTime(0);
        ClientTestSupport.reset();
    }

    /** A roof over 3 of the 5 columns the indoor rule samples (player eyes at 65.62, roof at 70). */
    private static void whiteNoiseRoof(boolean on) {
        ServerLevel wn = ClientTestSupport.whiteNoise();
        for (int[] c : new int[][] {{0, 0}, {2, 0}, {-2, 0}})
            wn.m_7731_(new BlockPos(X + c[0], 70, Z + c[1]), (on ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_(), 3);
    }

    private static ViewportEvent.RenderFog fog() {
        // The event starts as terrain fog from 0 to 192 with a cylinder shape. The returned event
        // shows what the mod's handlers changed, or still reads 192 when they leave it alone.
        ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(FogRenderer.FogMode.FOG_TERRAIN, null, 1.0f, 0, 192, FogShape.CYLINDER);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static List<GuiGraphics.Blit> overlay() {
        GuiGraphics graphics = new GuiGraphics(ClientTestSupport.mc().f_91062_);
        // Renders the GUI at 427 x 240 and returns only the recorded blits, so each assertion
        // counts the overlays drawn in that one frame.
        ClientTestSupport.mc().f_91065_.render(graphics, 0, 427, 240);
        return graphics.blits;
    }

    @Test
    void cli16_frostGrainAndChromaCloudsFollowWarmthAndStability() {
        ClientTestSupport.reset();
        assertTrue(ClientTestSupport.mc().f_91065_.overlays.containsKey(new ResourceLocation("universe3090:frost_effect")));
        // After a reset the warmth tag is gone and no overlay is drawn.
        assertTrue(overlay().isEmpty());
        ClientTestSupport.sync(new SyncWarmthPacket(40));
        List<GuiGraphics.Blit> blits = overlay();
        assertEquals(1, blits.size());
        assertEquals("universe3090:textures/gui/frost_overlay.png", blits.get(0).texture().toString());
        // Frost alpha falls as warmth rises. Both 0.51 at warmth 40 and 0.7225 at warmth 15 fit
        // 0.85 × (1 - warmth / 100).
        assertEquals(0.51f, blits.get(0).shaderColor()[3], 1e-4);
        // An x2 of 427 means the frost texture spans the full screen width.
        assertEquals(427, blits.get(0).x2(), 1e-4);
        ClientTestSupport.sync(new SyncWarmthPacket(15));
        blits = overlay();
        // At warmth 15 a film-grain blit follows the frost, which does not happen at warmth 40.
        assertEquals(2, blits.size());
        assertEquals(0.7225f, blits.get(0).shaderColor()[3], 1e-4);
        assertEquals("universe3090:textures/gui/film_grain.png", blits.get(1).texture().toString());
        assertEquals(0.175f, blits.get(1).shaderColor()[3], 1e-4);
        ClientTestSupport.sync(new SyncWarmthPacket(100));
        ClientTestSupport.sync(new ChromaSyncS2CPacket(1, 0));
        ClientTestSupport.sync(new SyncSanityPacket(50));
        blits = overlay();
        assertEquals(2, blits.size());
        // At full warmth the frost is gone, so both blits come from chroma state 1 with stability
        // 50. Their green channels, 0.1 and 0.8, tell the two layers apart.
        assertEquals(0.14f, blits.get(0).shaderColor()[3], 1e-4);
        assertEquals(0.1f, blits.get(0).shaderColor()[1], 1e-4);
        assertEquals(0.8f, blits.get(1).shaderColor()[1], 1e-4);
        // The shader colour must be back at full alpha after drawing, or the tint would carry into
        // the rest of the GUI.
        assertEquals(1.0f, com.mojang.blaze3d.systems.RenderSystem.getShaderColor()[3]);
    }

    @Test
    void cli19_fogEasesTowardWarmthAndChromaTargets() {
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        whiteNoiseRoof(true);
        // 500 ticks let the eased fog settle on the indoor values, 32 to 96.
        ClientTestSupport.host().clientTick(500);
        ViewportEvent.RenderFog indoor = fog();
        assertEquals(32.0f, indoor.getNearPlaneDistance(), 1e-3);
        assertEquals(96.0f, indoor.getFarPlaneDistance(), 1e-3);
        whiteNoiseRoof(false);
        ClientTestSupport.sync(new SyncWarmthPacket(50));
        ClientTestSupport.host().clientTick(1);
        ViewportEvent.RenderFog event = fog();
        // Outdoors in the white-noise level the handler cancels the event and switches the shape
        // to a sphere.
        assertTrue(event.isCanceled());
        assertEquals(FogShape.SPHERE, event.getFogShape());
        // After a single tick the planes have moved only part of the way from 32 and 96 toward the
        // warmth-50 figures.
        assertEquals(30.65f, event.getNearPlaneDistance(), 1e-3);
        assertEquals(92.0f, event.getFarPlaneDistance(), 1e-3);
        ClientTestSupport.sync(new ChromaSyncS2CPacket(2, 0));
        ClientTestSupport.host().clientTick(500);
        // Once eased, chroma state 2 closes the fog in to 0-3, and state 1 settles at 24-80.
        assertEquals(0.0f, fog().getNearPlaneDistance(), 1e-3);
        assertEquals(3.0f, fog().getFarPlaneDistance(), 1e-3);
        ClientTestSupport.sync(new ChromaSyncS2CPacket(1, 0));
        ClientTestSupport.host().clientTick(500);
        assertEquals(24.0f, fog().getNearPlaneDistance(), 1e-3);
        assertEquals(80.0f, fog().getFarPlaneDistance(), 1e-3);
        ClientTestSupport.reset();
        ViewportEvent.RenderFog overworld = fog();
        assertFalse(overworld.isCanceled());
        // In the overworld the event is not cancelled and keeps the far plane it was posted with.
        assertEquals(192.0f, overworld.getFarPlaneDistance());
    }

    @Test
    void cli20_fogColourBlackOutdoorsInState2FrostOtherwiseCyclingInState1() {
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        ClientTestSupport.sync(new ChromaSyncS2CPacket(2, 0));
        ViewportEvent.ComputeFogColor black = new ViewportEvent.ComputeFogColor(null, 0, 0.5f, 0.5f, 0.5f);
        MinecraftForge.EVENT_BUS.post(black);
        // Chroma state 2 outdoors turns the fog black: the three channels sum to zero.
        assertEquals(0.0f, black.getRed() + black.getGreen() + black.getBlue());
        whiteNoiseRoof(true);
        ViewportEvent.ComputeFogColor frost = new ViewportEvent.ComputeFogColor(null, 0, 0.5f, 0.5f, 0.5f);
        MinecraftForge.EVENT_BUS.post(frost);
        // Under the roof the same state gives a fixed frost colour instead of black.
        assertEquals(0.8627f, frost.getRed(), 1e-4);
        assertEquals(0.9020f, frost.getGreen(), 1e-4);
        assertEquals(0.9216f, frost.getBlue(), 1e-4);
        ClientTestSupport.sync(new ChromaSyncS2CPacket(1, 0));
        // Game time 10 fixes the cycle. The arguments 0.5, 0.35 and 0.65 are 10 × 0.05, 10 × 0.035
        // and 10 × 0.065.
        ClientTestSupport.whiteNoise().setGameTime(10);
        ViewportEvent.ComputeFogColor chroma = new ViewportEvent.ComputeFogColor(null, 0, 0.5f, 0.5f, 0.5f);
        MinecraftForge.EVENT_BUS.post(chroma);
        assertEquals((Math.sin(0.5) + 1) / 2, chroma.getRed(), 1e-3);
        // Green is capped at 0.8 and blue has a floor of 0.6. (cos 0.35 + 1) / 2 ≈ 0.970, so green
        // reads 0.8, while (sin 0.65 + 1) / 2 ≈ 0.803 stays above the blue floor.
        assertEquals((Math.cos(0.35) + 1) / 2 > 0.8 ? 0.8 : (Math.cos(0.35) + 1) / 2, chroma.getGreen(), 1e-3);
        assertEquals(Math.max(0.6, (Math.sin(0.65) + 1) / 2), chroma.getBlue(), 1e-3);
    }

    @Test
    void cli21_chromaShakesTheCameraByStability() {
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        ClientTestSupport.sync(new ChromaSyncS2CPacket(1, 0));
        ClientTestSupport.sync(new SyncSanityPacket(40));
        ClientTestSupport.whiteNoise().setGameTime(200);
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(null, 0.5, 10.0f, 20.0f, 0.0f);
        MinecraftForge.EVENT_BUS.post(event);
        // With chroma state 1, stability 40 and game time 200, the handler moves roll from 0 to
        // about 13.98, pitch from 20 to 20.61 and yaw from 10 to 5.93. At stability 100 the roll
        // stays at 0.
        assertEquals(13.98f, event.getRoll(), 0.01);
        assertEquals(20.61f, event.getPitch(), 0.01);
        assertEquals(10.0f - 4.07f, event.getYaw(), 0.01);
        ClientTestSupport.sync(new SyncSanityPacket(100));
        ViewportEvent.ComputeCameraAngles calm = new ViewportEvent.ComputeCameraAngles(null, 0.5, 10.0f, 20.0f, 0.0f);
        MinecraftForge.EVENT_BUS.post(calm);
        assertEquals(0.0f, calm.getRoll());
    }

    @Test
    void cli22_chromaWobblesMovementAndMakesReflexJumps() {
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        Minecraft mc = ClientTestSupport.mc();
        ClientTestSupport.sync(new ChromaSyncS2CPacket(1, 0));
        ClientTestSupport.sync(new SyncSanityPacket(40));
        ClientTestSupport.whiteNoise().setGameTime(200);
        mc.movementKeys.f_108567_ = 1.0f;
        ClientTestSupport.host().clientTick(1);
        // f_108566_ becomes sin(30.0) × 0.85 × 0.6 ≈ -0.504 while f_108567_ is held at 1, which
        // passes through unchanged.
        assertEquals((float) Math.sin(30.0) * 0.85f * 0.6f, mc.f_91074_.f_108618_.f_108566_, 1e-3);
        assertEquals(1.0f, mc.f_91074_.f_108618_.f_108567_);
        assertFalse(mc.f_91074_.f_108618_.f_108572_);
        mc.movementKeys.f_108567_ = 0;
        ClientTestSupport.host().clientTick(1);
        // With the input released the wobble is exactly zero, so it applies only while the player
        // moves.
        assertEquals(0.0f, mc.f_91074_.f_108618_.f_108566_);
        ClientTestSupport.sync(new SyncSanityPacket(0));
        boolean jumped = false;
        // The loop gives the jump flag up to 300 ticks to appear, because the test does not fix
        // the tick on which it fires.
        for (int i = 0; i < 300 && !jumped; i++) {
            ClientTestSupport.host().clientTick(1);
            jumped = mc.f_91074_.f_108618_.f_108572_;
        }
        assertTrue(jumped);
        assertFalse(mc.f_91074_.f_108618_.f_108573_);
    }

    @Test
    void cli23_coldDesaturatesThroughTheColorConvolvePass() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        ClientTestSupport.sync(new SyncWarmthPacket(40));
        // 200 ticks let the eased desaturation settle before the render tick builds the post
        // chain.
        ClientTestSupport.host().clientTick(200);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0f));
        PostChain chain = mc.f_91063_.m_109149_();
        assertNotNull(chain);
        assertEquals("minecraft:shaders/post/color_convolve.json", chain.m_110022_());
        float[] red = chain.getPasses().get(0).m_110074_().m_108960_("RedMatrix").getValues();
        // The red row lies halfway between the identity row 1, 0, 0 and the weights 0.299, 0.587,
        // 0.114: 0.5 + 0.5 × 0.299 = 0.6495, 0.5 × 0.587 = 0.2935 and 0.5 × 0.114 = 0.057.
        assertEquals(0.6495f, red[0], 1e-3);
        assertEquals(0.2935f, red[1], 1e-3);
        assertEquals(0.057f, red[2], 1e-3);
        ClientTestSupport.sync(new SyncWarmthPacket(100));
        ClientTestSupport.host().clientTick(200);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0f));
        // Back at full warmth the chain is removed instead of being left at an identity matrix.
        assertNull(mc.f_91063_.m_109149_());
    }

    @Test
    void cli24_coldPlaysTheNoiseLoopAndAHeartbeatEvery35Ticks() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        ClientTestSupport.sync(new SyncWarmthPacket(100));
        // Starting warm for 200 ticks makes sure no loop is playing before warmth drops to 0.
        ClientTestSupport.host().clientTick(200);
        List<SoundInstance> played = mc.m_91106_().getPlayed();
        int from = played.size();
        ClientTestSupport.sync(new SyncWarmthPacket(0));
        ClientTestSupport.host().clientTick(11);
        // For 11 ticks after the drop the noise loop has not started; it must appear on the 12th.
        assertTrue(played.subList(from, played.size()).stream().noneMatch(s -> s.m_7904_().m_135815_().equals("white_noise_ambient")));
        ClientTestSupport.host().clientTick(1);
        SoundInstance noise = played.stream().skip(from).filter(s -> s.m_7904_().toString().equals("universe3090:white_noise_ambient")).findFirst().orElseThrow();
        assertTrue(noise.m_7775_());
        ClientTestSupport.host().clientTick(70);
        // After 70 more ticks the value read through m_7769_ has eased up to 1.0, and the sound is
        // still playing.
        assertEquals(1.0f, noise.m_7769_(), 1e-4);
        assertTrue(mc.m_91106_().m_120403_(noise));
        List<Integer> beats = new java.util.ArrayList<>();
        for (int i = from; i < played.size(); i++)
            if (played.get(i).m_7904_().toString().equals("minecraft:entity.warden.heartbeat"))
                beats.add(i);
        assertEquals(3, beats.size());
        java.util.function.LongSupplier beatCount = () -> played.stream().skip(from).filter(s -> s.m_7904_().toString().equals("minecraft:entity.warden.heartbeat")).count();
        ClientTestSupport.host().clientTick(34);
        assertEquals(3, beatCount.getAsLong());
        ClientTestSupport.host().clientTick(1);
        // No beat in the next 34 ticks and one on the 35th pins the 35-tick interval.
        assertEquals(4, beatCount.getAsLong(), "every 35 t");
        ClientTestSupport.sync(new SyncWarmthPacket(29.9f));
        ClientTestSupport.host().clientTick(200);
        // At warmth 29.9, just below 30, the value settles at 0.4 rather than 1.0.
        assertEquals(0.4f, noise.m_7769_(), 0.005f, "0.4 just under 30");
        ClientTestSupport.sync(new SyncWarmthPacket(100));
        ClientTestSupport.host().clientTick(60);
        // Sixty ticks at full warmth stop the loop.
        assertFalse(mc.m_91106_().m_120403_(noise));
    }

    @Test
    void cli17_cli18_windLoopAndBlizzardOutdoorsInWhiteNoise() {
        Minecraft mc = ClientTestSupport.mc();
        List<SoundInstance> played = mc.m_91106_().getPlayed();
        int from = played.size();
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        SoundInstance wind = played.stream().skip(from).filter(s -> s.m_7904_().m_135815_().equals("blizzard_wind")).findFirst().orElseThrow();
        // The wind loop starts when the player is placed outdoors. m_7783_ reads 0.62, and after
        // 300 ticks m_7769_ has eased to 2.0.
        assertEquals(0.62f, wind.m_7783_());
        ClientTestSupport.host().clientTick(300);
        assertEquals(2.0f, wind.m_7769_(), 1e-3);
        ParticleEngine engine = mc.f_91073_.particleEngine;
        int before = engine.spawned.size();
        ClientTestSupport.host().clientTick(20);
        List<ParticleEngine.Spawned> flakes = engine.spawned.subList(before, engine.spawned.size());
        // 20 ticks yield 900 flakes, which is 45 per tick.
        assertEquals(900, flakes.size());
        long glow = flakes.stream().filter(p -> p.options() == ParticleTypes.f_123810_).count();
        // Only a band of 60 to 220 END_ROD particles out of 900 is required, not an exact count.
        assertTrue(glow > 60 && glow < 220, "END_ROD share " + glow);
        assertTrue(flakes.stream().allMatch(p -> p.options() == ParticleTypes.f_123810_ || p.options() == ParticleTypes.f_175821_));
        whiteNoiseRoof(true);
        ClientTestSupport.host().clientTick(300);
        // Under the roof the wind eases to 0.35 and no flakes spawn during a tick.
        assertEquals(0.35f, wind.m_7769_(), 1e-3);
        before = engine.spawned.size();
        ClientTestSupport.host().clientTick(1);
        assertEquals(before, engine.spawned.size());
        ClientTestSupport.sync(new ChromaSyncS2CPacket(2, 0));
        ClientTestSupport.host().clientTick(300);
        // Chroma state 2 lowers the wind to 0.05 and stops the snow even outdoors.
        assertEquals(0.05f, wind.m_7769_(), 1e-3);
        whiteNoiseRoof(false);
        before = engine.spawned.size();
        ClientTestSupport.host().clientTick(1);
        assertEquals(before, engine.spawned.size(), "no flakes in state 2");
        ClientTestSupport.reset();
        // reset leaves the white-noise level, and that must stop the wind loop.
        assertFalse(mc.m_91106_().m_120403_(wind));
    }

    @Test
    void cli25_shiverOnlyForColdPlayersInWhiteNoise() {
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X, Z);
        Minecraft mc = ClientTestSupport.mc();
        ClientTestSupport.sync(new SyncWarmthPacket(39));
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(mc.f_91074_, null, 0, pose, null, 0));
        org.joml.Vector3f shift = pose.m_85850_().m_252922_().getTranslation(new org.joml.Vector3f());
        assertEquals(0.0f, shift.y);
        // Below warmth 40 the player's pose is shifted on x and z by at most 0.0075 each. y stays
        // 0, and at least one of x and z is non-zero.
        assertTrue(Math.abs(shift.x) <= 0.0075f && Math.abs(shift.z) <= 0.0075f && (shift.x != 0 || shift.z != 0));
        ClientTestSupport.sync(new SyncWarmthPacket(40));
        PoseStack warm = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(mc.f_91074_, null, 0, warm, null, 0));
        // At warmth 40 the pose stays the identity matrix, so the shiver needs warmth below 40.
        assertEquals(new org.joml.Matrix4f(), warm.m_85850_().m_252922_());
        var mob = net.soldedor.init.Universe3090ModEntities.NIGHTMARE.get().m_20615_(mc.f_91073_);
        // Mobs shiver according to their own WhiteNoiseFreeze tag. 101 shifts the pose and 100
        // leaves it untouched, so the cut-off lies above 100.
        for (int freeze : new int[] {101, 100}) {
            mob.getPersistentData().m_128405_("WhiteNoiseFreeze", freeze);
            PoseStack mobPose = new PoseStack();
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(mob, null, 0, mobPose, null, 0));
            assertEquals(freeze == 100, new org.joml.Matrix4f().equals(mobPose.m_85850_().m_252922_()), "mob freeze " + freeze);
        }
    }
}
