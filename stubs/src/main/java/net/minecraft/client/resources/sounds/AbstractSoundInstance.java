// Stand-in for Minecraft's AbstractSoundInstance (host not available here): a sound's id, category and the fields subclasses set.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation f_119571_;
    protected final SoundSource f_119572_;
    protected Sound f_119570_;
    /** volume */
    protected float f_119573_ = 1.0f;
    /** pitch */
    protected float f_119574_ = 1.0f;
    /** x, y, z */
    protected double f_119575_, f_119576_, f_119577_;
    /** looping */
    protected boolean f_119578_;
    /** delay */
    protected int f_119579_;
    /** attenuation */
    protected Attenuation f_119580_ = Attenuation.LINEAR;
    /** relative */
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this(sound.m_11660_(), source, random);
    }

    /**
     * The random source is dropped here; Minecraft keeps it to pick among weighted sounds and to
     * sample volume and pitch.
     */
    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
        this.f_119571_ = location;
        this.f_119572_ = source;
    }

    @Override public ResourceLocation m_7904_() { return f_119571_; }

    @Override
    public WeighedSoundEvents m_6775_(SoundManager manager) {
        WeighedSoundEvents events = manager.m_120384_(f_119571_);
        // An unknown id leaves the sound null here, where Minecraft sets its empty sound.
        f_119570_ = events == null ? null : events.getSound();
        return events;
    }

    @Override public Sound m_5891_() { return f_119570_; }
    @Override public SoundSource m_8070_() { return f_119572_; }
    @Override public boolean m_7775_() { return f_119578_; }
    @Override public boolean m_7796_() { return f_119582_; }
    @Override public int m_7766_() { return f_119579_; }
    @Override public float m_7769_() { return f_119573_; }
    @Override public float m_7783_() { return f_119574_; }
    @Override public double m_7772_() { return f_119575_; }
    @Override public double m_7780_() { return f_119576_; }
    @Override public double m_7778_() { return f_119577_; }
    @Override public Attenuation m_7438_() { return f_119580_; }
}
