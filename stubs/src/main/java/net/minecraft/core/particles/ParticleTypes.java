// Stand-in for Minecraft's ParticleTypes (host not available here): the vanilla particle types the mod spawns, as plain type objects.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * These are plain objects here, entered in no registry, unlike the game's particle types.
     */
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(false), f_123762_ = new SimpleParticleType(false),
            f_123777_ = new SimpleParticleType(false), f_123790_ = new SimpleParticleType(false), f_123810_ = new SimpleParticleType(false),
            f_175821_ = new SimpleParticleType(false), f_175830_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123748_ = new SimpleParticleType(false), f_123750_ = new SimpleParticleType(false), f_123755_ = new SimpleParticleType(false), f_123759_ = new SimpleParticleType(false), f_123772_ = new SimpleParticleType(false), f_123778_ = new SimpleParticleType(false), f_123795_ = new SimpleParticleType(false), f_175827_ = new SimpleParticleType(false);
    /** BLOCK: its options carry a block state */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>() {
    };
}
