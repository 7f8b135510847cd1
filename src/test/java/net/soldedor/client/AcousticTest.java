/*
 * Exercises both halves of the white-noise acoustics: the server's per-player AcousticNoise value,
 * which changes on player ticks and block breaks, and the client engine, which scans the space
 * around the player, fills an OpenAL EAX reverb effect and routes each playing source to its
 * effect slot. A stone shell built around (X, 64, Z) makes that spot count as indoors. tearDown
 * removes the shell, clears the noise tag and the flag set through m_6858_, and resets the client,
 * so later tests start outdoors in the overworld. The scaler is also checked directly as a pure
 * function of its three arguments.
 */
package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.soldedor.AcousticHandlerMainWorld;
import net.soldedor.AcousticHandlerMainWorld.AcousticScaler;
import net.soldedor.AcousticHandlerMainWorld.EchoParameters;
import net.soldedor.mixin.ChannelMixin;

import org.lwjgl.openal.AL10;
import org.lwjgl.openal.EXTEfx;

/** The white-noise acoustics: the server's float noise meter and the client's OpenAL reverb. */
class AcousticTest {
    /**
     * 4300 keeps this shell apart from ClientViewTest's roof at 4100.
     */
    private static final int X = 4300, Z = 4300;

    @AfterEach
    void tearDown() {
        box(false);
        ClientTestSupport.host().player.getPersistentData().m_128473_("AcousticNoise");
        ClientTestSupport.host().player.m_6858_(false);
        ClientTestSupport.reset();
    }

    /** A closed 7x5x7 stone room around (X, 64, Z): floor at 63, roof at 69. */
    private static void box(boolean on) {
        ServerLevel wn = ClientTestSupport.whiteNoise();
        for (int x = -4; x <= 4; x++)
            for (int y = 63; y <= 69; y++)
                for (int z = -4; z <= 4; z++)
                    if (Math.abs(x) == 4 || Math.abs(z) == 4 || y == 63 || y == 69)
                        wn.m_7731_(new BlockPos(X + x, y, Z + z), (on ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_(), 3);
    }

    @Test
    void cli33_scalerFigures() {
        EchoParameters p = AcousticScaler.calculate(5, 5, 0.95f);
        // The decay time follows the gain: 0.1 + 4.4 × 0.6187 ≈ 2.822, the same relation the
        // OpenAL check below applies to the live effect.
        assertEquals(2.822f, p.decayTime, 1e-3);
        assertEquals(0.9f, p.diffusion, 1e-6);
        assertEquals(0.8f, p.density, 1e-6);
        assertEquals(0.1151f, p.reflectionsDelay, 1e-4);
        assertEquals(0.6187f, p.gain, 1e-4);
        EchoParameters corridor = AcousticScaler.calculate(8, 40, 0.6f);
        assertEquals(0.25f, corridor.diffusion, 1e-6);
        assertEquals(0.3f, corridor.density, 1e-6);
        // For this long corridor the delay is exactly the second argument over 340, 40 / 340 ≈
        // 0.1176 s.
        assertEquals(40 / 340f, corridor.reflectionsDelay, 1e-6);
        EchoParameters small = AcousticScaler.calculate(1, 1, 0.5f);
        // With both sizes at 1 the delay is held at a floor of 0.01.
        assertEquals(0.01f, small.reflectionsDelay, 1e-6);
        assertEquals(0.75f, small.density, 1e-6);
    }

    @Test
    void start15_mixinConfigShippedAndItsInjectTargetsChannelPlay() throws Exception {
        String config = new String(getClass().getClassLoader().getResourceAsStream("universe3090.mixins.json").readAllBytes());
        assertTrue(config.contains("\"net.soldedor.mixin\"") && config.contains("\"ChannelMixin\""));
        org.spongepowered.asm.mixin.injection.Inject inject = ChannelMixin.class.getDeclaredMethod("onPlay", org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class)
                .getAnnotation(org.spongepowered.asm.mixin.injection.Inject.class);
        // Each injection target must name a no-argument method declared on Channel. Otherwise
        // getDeclaredMethod throws NoSuchMethodException and the test fails.
        for (String target : inject.method())
            com.mojang.blaze3d.audio.Channel.class.getDeclaredMethod(target);
    }

    @Test
    void cli33_indoorScanSetsTheReverbInOpenAlAndEachSourceSendsToIt() throws Exception {
        box(true);
        ClientTestSupport.placePlayer(ClientTestSupport.whiteNoise(), X + 0.5, Z + 0.5);
        // Ten client ticks let the engine scan the shell; after that the effect slot must differ
        // from -1.
        ClientTestSupport.host().clientTick(10);
        int slot = AcousticHandlerMainWorld.ClientAcousticEngine.getEffectSlot();
        assertNotEquals(-1, slot);
        // reverbEffect is private and static, so it is read by reflection with a null receiver.
        Field f = AcousticHandlerMainWorld.ClientAcousticEngine.class.getDeclaredField("reverbEffect");
        f.setAccessible(true);
        int effect = f.getInt(null);
        assertEquals(EXTEfx.AL_EFFECT_EAXREVERB, EXTEfx.alGetEffecti(effect, EXTEfx.AL_EFFECT_TYPE));
        float gain = EXTEfx.alGetEffectf(effect, EXTEfx.AL_REVERB_GAIN);
        float decay = EXTEfx.alGetEffectf(effect, 6);
        assertTrue(gain > 0.05f && gain < 0.8f, "gain " + gain);
        // The value read through parameter 6 is held as decay and must follow the same 0.1 + 4.4 ×
        // gain relation the scaler shows.
        assertEquals(0.1f + 4.4f * gain, decay, 1e-3);
        assertEquals(0.5f + 0.5f * 0.95f, EXTEfx.alGetEffectf(effect, 1), 1e-4, "density: stone walls reflect 0.95");
        assertEquals(AL10.AL_NO_ERROR, AL10.alGetError());

        int source = AL10.alGenSources();
        // An anonymous subclass gives an instance of the mixin class, so onPlay can run outside a
        // real Channel. Its f_83642_ field is then set to a freshly generated OpenAL source.
        ChannelMixin mixin = new ChannelMixin() {
        };
        Field src = ChannelMixin.class.getDeclaredField("f_83642_");
        src.setAccessible(true);
        src.setInt(mixin, source);
        Method onPlay = ChannelMixin.class.getDeclaredMethod("onPlay", org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class);
        onPlay.setAccessible(true);
        // The callback info is passed as null, so onPlay must not touch it. A clean alGetError
        // afterwards shows OpenAL accepted the source's routing to the effect slot.
        onPlay.invoke(mixin, (Object) null);
        assertEquals(AL10.AL_NO_ERROR, AL10.alGetError());
        AL10.alDeleteSources(source);

        box(false);
        ClientTestSupport.host().clientTick(1);
        // Removing the shell and ticking once must bring the reverb gain to exactly zero.
        assertEquals(0.0f, EXTEfx.alGetEffectf(effect, EXTEfx.AL_REVERB_GAIN));
    }

    @Test
    void world10c_floatNoiseEveryTenTicksIndoorsTimesTwoAndAHalf() {
        ServerPlayer player = ClientTestSupport.host().player;
        player.m_8999_(ClientTestSupport.whiteNoise(), X + 0.5, 64, Z + 0.5, 0, 0);
        player.m_6858_(true);
        // Ticks 20 and 30 are multiples of ten and 21 is not, so only the first and third handler
        // calls change the value.
        player.f_19797_ = 20;
        AcousticHandlerMainWorld.ServerAcousticEngine.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(15.0f, player.getPersistentData().m_128457_("AcousticNoise"));
        player.f_19797_ = 21;
        AcousticHandlerMainWorld.ServerAcousticEngine.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        assertEquals(15.0f, player.getPersistentData().m_128457_("AcousticNoise"));
        player.getPersistentData().m_128350_("AcousticNoise", 0);
        box(true);
        player.f_19797_ = 30;
        AcousticHandlerMainWorld.ServerAcousticEngine.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        // Inside the shell the same kind of tick gives 37.5, which is 15 × 2.5.
        assertEquals(37.5f, player.getPersistentData().m_128457_("AcousticNoise"));
        player.getPersistentData().m_128350_("AcousticNoise", 0);
        player.m_6858_(false);
        AcousticHandlerMainWorld.ServerAcousticEngine.onBlockBreak(new BlockEvent.BreakEvent(player.m_9236_(), new BlockPos(X, 63, Z), Blocks.f_50069_.m_49966_(), player));
        // A block break adds noise without waiting for a ten-tick beat. The flag is now false and
        // the shell is still up, and 62.5 equals 25 × 2.5.
        assertEquals(62.5f, player.getPersistentData().m_128457_("AcousticNoise"));
        player.m_8999_(ClientTestSupport.level("minecraft:overworld"), X, 64, Z, 0, 0);
        player.getPersistentData().m_128350_("AcousticNoise", 0);
        player.m_6858_(true);
        AcousticHandlerMainWorld.ServerAcousticEngine.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        // In the overworld the tick leaves the value at zero, so noise only builds in the
        // white-noise dimension.
        assertEquals(0.0f, player.getPersistentData().m_128457_("AcousticNoise"));
    }
}
