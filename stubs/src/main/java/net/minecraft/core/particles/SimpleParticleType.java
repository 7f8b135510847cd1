// Stand-in for Minecraft's SimpleParticleType (host not available here): a particle type that is its own options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * The flag is ignored here, while the game keeps overrideLimiter.
     */
    public SimpleParticleType(boolean overrideLimiter) {
    }
}
