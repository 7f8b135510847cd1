// Stand-in for Minecraft's SoundEvent (host not available here).
package net.minecraft.sounds;

public class SoundEvent {
}
