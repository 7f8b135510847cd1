// Stand-in for Forge's PlaySoundEvent (host not available here): fired when a sound is about to play; handlers may replace it or set null.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
    private SoundInstance sound;

    /**
     * The engine is ignored and the first sound is not kept; Forge's event returns both.
     */
    public PlaySoundEvent(SoundEngine engine, SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }

    public void setSound(SoundInstance sound) {
        this.sound = sound;
    }
}
