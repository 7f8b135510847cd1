// Stand-in for Minecraft's SoundManager (host not available here): resolves sound ids and hands sounds to the sound engine.
package net.minecraft.client.sounds;

import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    private final SoundEngine soundEngine = new SoundEngine(this);

    /** getSoundEvent */
    public WeighedSoundEvents m_120384_(ResourceLocation location) {
        return new WeighedSoundEvents(location);
    }

    /** play */
    public void m_120367_(SoundInstance sound) {
        soundEngine.m_120312_(sound);
    }

    /** tick */
    public void m_120389_(boolean paused) {
        soundEngine.m_120302_(paused);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return soundEngine.m_120305_(sound);
    }

    /** Host side: opens the OpenAL device and context, as the game does at start. */
    public void loadLibrary() {
        soundEngine.loadLibrary();
    }

    /** Every sound played so far, as the engine received it after PlaySoundEvent. */
    public List<SoundInstance> getPlayed() {
        return soundEngine.getPlayed();
    }
}
