// Stand-in for Minecraft's SoundEvent (host not available here).
package net.minecraft.sounds;

public class SoundEvent {
    private final net.minecraft.resources.ResourceLocation location;

    private SoundEvent(net.minecraft.resources.ResourceLocation location) {
        this.location = location;
    }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(net.minecraft.resources.ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** getLocation */
    public net.minecraft.resources.ResourceLocation m_11660_() {
        return location;
    }
}
