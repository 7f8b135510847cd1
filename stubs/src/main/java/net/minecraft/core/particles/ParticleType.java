// Stand-in for Minecraft's ParticleType (host not available here).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
