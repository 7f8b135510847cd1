// Stand-in for Minecraft's ParticleOptions (host not available here).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
