// Stand-in for Minecraft's WeighedSoundEvents (host not available here): the sounds of one sound event id; here the one sound named by the id.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.resources.ResourceLocation;

public class WeighedSoundEvents {
    private final Sound sound;

    public WeighedSoundEvents(ResourceLocation location) {
        this.sound = new Sound(location);
    }

    /**
     * Takes no random, unlike Minecraft's getSound(RandomSource).
     */
    public Sound getSound() {
        return sound;
    }
}
