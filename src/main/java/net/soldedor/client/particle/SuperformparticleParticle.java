/*
 * Client-side particle whose provider, obtained through provider(spriteSet), creates one
 * SuperformparticleParticle per spawn with the shared sprite set. Each particle lives 7 ticks at a
 * fixed packed light value. It keeps 90% of its spawn speed and advances one sprite frame every 2
 * ticks of age.
 */
package net.soldedor.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SuperformparticleParticle extends TextureSheetParticle {
	public static SuperformparticleParticleProvider provider(SpriteSet spriteSet) {
		return new SuperformparticleParticleProvider(spriteSet);
	}

	public static class SuperformparticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SuperformparticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
				double xSpeed, double ySpeed, double zSpeed) {
			return new SuperformparticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected SuperformparticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
			SpriteSet sprites) {
		super(world, x, y, z);
		this.spriteSet = sprites;
		this.m_107250_(0.2f, 0.3f);
		this.f_107663_ *= 1.4f;
		this.f_107225_ = 7;
		this.f_107226_ = -0.2f;
		this.f_107219_ = true;
		// Spawn velocity is kept at 90% on each axis.
		this.f_107215_ = vx * 0.9;
		this.f_107216_ = vy * 0.9;
		this.f_107217_ = vz * 0.9;
		this.m_108339_(spriteSet);
	}

	// Full brightness
	@Override
	public int m_6355_(float partialTick) {
		// 15728880 is 0xF000F0.
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// The frame is f_107224_ / 2 % 7 + 1 out of 7, so ages 0 to 7 pass through frames 1, 1, 2,
		// 2, 3, 3, 4, 4, and age 14 would wrap back to 1. Frame changes stop once f_107220_ is
		// set.
		if (!this.f_107220_)
			this.m_108337_(spriteSet.m_5819_(this.f_107224_ / 2 % 7 + 1, 7));
	}
}
