// Stand-in for Mojang's audio Channel (host not available here): one OpenAL source, created and played through LWJGL for real.
package com.mojang.blaze3d.audio;

import org.lwjgl.openal.AL10;

public class Channel {
    /** source */
    private final int f_83642_;

    private Channel(int source) {
        this.f_83642_ = source;
    }

    /** create: a new OpenAL source, or null when the device has none left */
    public static Channel m_83649_() {
        int source = AL10.alGenSources();
        return AL10.alGetError() == AL10.AL_NO_ERROR ? new Channel(source) : null;
    }

    /** play */
    public void m_83672_() {
        AL10.alSourcePlay(f_83642_);
    }

    /** destroy */
    public void m_83648_() {
        // Deletes directly; Mojang's destroy first stops the source, and only once.
        AL10.alDeleteSources(f_83642_);
    }
}
