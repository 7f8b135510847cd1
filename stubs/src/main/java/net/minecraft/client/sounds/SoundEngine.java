// Stand-in for Minecraft's SoundEngine (host not available here): opens the OpenAL device and context for real (LWJGL), fires Forge's PlaySoundEvent, resolves the sound, records what is played, gives each sound an OpenAL source and ticks tickable sounds until they stop.
package net.minecraft.client.sounds;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.audio.Channel;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.openal.AL;
import org.lwjgl.openal.ALC;
import org.lwjgl.openal.ALC10;
import org.lwjgl.openal.ALCCapabilities;

public class SoundEngine {
    final SoundManager soundManager;
    private boolean loaded;
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<TickableSoundInstance> tickingSounds = new ArrayList<>();
    private final Map<SoundInstance, Channel> channels = new HashMap<>();

    SoundEngine(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    /** Opens the default OpenAL device (OpenAL Soft's null output when ALSOFT_DRIVERS=null) and makes its context current. */
    void loadLibrary() {
        if (loaded)
            return;
        long device = ALC10.alcOpenDevice((ByteBuffer) null);
        if (device == 0L)
            throw new IllegalStateException("Failed to open OpenAL device");
        ALCCapabilities caps = ALC.createCapabilities(device);
        long context = ALC10.alcCreateContext(device, (IntBuffer) null);
        ALC10.alcMakeContextCurrent(context);
        AL.createCapabilities(caps);
        loaded = true;
    }

    /** play */
    public void m_120312_(SoundInstance sound) {
        // Unlike Minecraft, which does nothing before the library loads, the event is posted and
        // the sound recorded even when not loaded; delay, zero volume and canPlaySound are not
        // checked.
        PlaySoundEvent event = new PlaySoundEvent(this, sound);
        MinecraftForge.EVENT_BUS.post(event);
        SoundInstance toPlay = event.getSound();
        // An id that no sounds.json lists resolves to nothing and is not played (the game logs "Unable to play unknown soundEvent").
        if (toPlay == null || toPlay.m_6775_(soundManager) == null)
            return;
        played.add(toPlay);
        if (toPlay instanceof TickableSoundInstance tickable)
            tickingSounds.add(tickable);
        if (loaded) {
            Channel channel = Channel.m_83649_();
            if (channel != null) {
                channel.m_83672_();
                if (toPlay instanceof TickableSoundInstance)
                    channels.put(toPlay, channel);
                else
                    channel.m_83648_();
            }
        }
    }

    /** tick: ticks each playing tickable sound, then drops the stopped ones */
    public void m_120302_(boolean paused) {
        if (paused)
            return;
        for (TickableSoundInstance sound : List.copyOf(tickingSounds)) {
            if (!sound.m_7801_())
                sound.m_7788_();
            if (sound.m_7801_()) {
                tickingSounds.remove(sound);
                Channel channel = channels.remove(sound);
                if (channel != null)
                    channel.m_83648_();
            }
        }
    }

    /** isActive */
    public boolean m_120305_(SoundInstance sound) {
        // A played non-tickable sound stays active forever here, unlike Minecraft, where it ends
        // when its channel finishes.
        return played.contains(sound) && (!(sound instanceof TickableSoundInstance t) || tickingSounds.contains(t) && !t.m_7801_());
    }

    public List<SoundInstance> getPlayed() {
        return played;
    }
}
