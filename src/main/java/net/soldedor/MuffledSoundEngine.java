package net.soldedor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT)
public class MuffledSoundEngine {

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // With no local player, for example on the title screen, there is no warmth to read.
        if (mc.f_91074_ == null || event.getSound() == null) return;

        SoundInstance sound = event.getSound();

        // Leave music and master-channel sounds untouched
        if (sound.m_8070_() == SoundSource.MUSIC || sound.m_8070_() == SoundSource.MASTER) {
            return;
        }

        // Don't wrap an already muffled sound again, nor a tickable one, which the wrapper would
        // never tick or stop
        if (sound instanceof MuffledSound || sound instanceof TickableSoundInstance) {
            return;
        }

        // A player without the "InnerWarmth" tag counts as 100, so the sound plays unchanged.
        float warmth = mc.f_91074_.getPersistentData().m_128441_("InnerWarmth") ?
                mc.f_91074_.getPersistentData().m_128457_("InnerWarmth") : 100.0F;
        // The comparison is strict, so a warmth of exactly 30 is not muffled.
        if (warmth < 30.0f) {
            // Replace the sound with a quieter, lower-pitched copy
            event.setSound(new MuffledSound(sound));
        }
    }

    /**
     * Passes every call through to the original sound except volume and pitch, which are scaled. A
     * sound at volume 1.0 and pitch 1.0 plays at 0.5 and 0.9.
     */
    private static class MuffledSound implements SoundInstance {
        private final SoundInstance parent;

        public MuffledSound(SoundInstance parent) {
            this.parent = parent;
        }

        @Override public ResourceLocation m_7904_() { return parent.m_7904_(); }
        @Override public WeighedSoundEvents m_6775_(SoundManager soundManager) { return parent.m_6775_(soundManager); }
        @Override public Sound m_5891_() { return parent.m_5891_(); }
        @Override public SoundSource m_8070_() { return parent.m_8070_(); }
        @Override public boolean m_7775_() { return parent.m_7775_(); }
        @Override public boolean m_7796_() { return parent.m_7796_(); }
        @Override public int m_7766_() { return parent.m_7766_(); }

        /**
         * Halves the playback volume of the wrapped sound.
         */
        @Override
        public float m_7769_() {
            return parent.m_7769_() * 0.5f;
        }

        /**
         * Lowers the pitch of the wrapped sound to 90%.
         */
        @Override
        public float m_7783_() {
            return parent.m_7783_() * 0.9f;
        }

        @Override public double m_7772_() { return parent.m_7772_(); }
        @Override public double m_7780_() { return parent.m_7780_(); }
        @Override public double m_7778_() { return parent.m_7778_(); }
        @Override public SoundInstance.Attenuation m_7438_() { return parent.m_7438_(); }
    }
}
