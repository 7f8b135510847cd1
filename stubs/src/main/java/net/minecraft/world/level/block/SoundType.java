// Stand-in for Minecraft's SoundType (host not available here): a block's sound set, identity only.
package net.minecraft.world.level.block;

/**
 * Carries no sound events, volume or pitch here, unlike Minecraft's SoundType.
 */
public class SoundType {
    /** STONE, METAL, GLASS, DEEPSLATE, AMETHYST, and a copper-like one */
    public static final SoundType f_56742_ = new SoundType(), f_56743_ = new SoundType(), f_56744_ = new SoundType(),
            f_154677_ = new SoundType(), f_154654_ = new SoundType(), f_222465_ = new SoundType();
}
