// Stand-in for Minecraft's TickableSoundInstance (host not available here): a sound the engine ticks each client tick until it stops.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    /** isStopped */
    boolean m_7801_();

    /** tick */
    void m_7788_();
}
