// Stand-in for Minecraft's RecordItem (host not available here): a music disc with its comparator output, sound (looked up when asked) and length.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

/**
 * There is no useOn here, so clicking a jukebox inserts nothing, unlike Minecraft's disc.
 */
public class RecordItem extends Item {
    private final int analogOutput;
    private final Supplier<SoundEvent> sound;
    private final int lengthInTicks;

    /** Forge's constructor, with the sound supplied lazily. */
    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.analogOutput = comparatorValue;
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    /** getAnalogOutput */
    public int getAnalogOutput() {
        return analogOutput;
    }

    /** Forge: the sound, resolved now. */
    public SoundEvent getSound() {
        return sound.get();
    }

    /** getLengthInTicks */
    public int getLengthInTicks() {
        return lengthInTicks;
    }
}
