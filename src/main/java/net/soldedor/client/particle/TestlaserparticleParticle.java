/*
 * Client-side particle whose provider, obtained through provider(spriteSet), creates one
 * TestlaserparticleParticle per spawn with the shared sprite set. Its lifetime is 9 plus
 * m_188503_(2) minus 1, never below 1. It keeps 110% of its spawn speed at a fixed packed light
 * value and moves to the next of 7 sprite frames every tick.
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
public class TestlaserparticleParticle extends TextureSheetParticle {
	public static TestlaserparticleParticleProvider provider(SpriteSet spriteSet) {
		return new TestlaserparticleParticleProvider(spriteSet);
	}

	public static class TestlaserparticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public TestlaserparticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
				double xSpeed, double ySpeed, double zSpeed) {
			return new TestlaserparticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected TestlaserparticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz,
			SpriteSet sprites) {
		super(world, x, y, z);
		this.spriteSet = sprites;
		this.m_107250_(0.1f, 0.1f);
		// Math.max keeps the lifetime at 1 or more, whatever m_188503_(2) returns.
		this.f_107225_ = Math.max(1, 9 + (this.f_107223_.m_188503_(2) - 1));
		this.f_107226_ = 0.0f;
		this.f_107219_ = true;
		// Spawn velocity is raised by 10% on each axis.
		this.f_107215_ = vx * 1.1;
		this.f_107216_ = vy * 1.1;
		this.f_107217_ = vz * 1.1;
		this.m_108339_(spriteSet);
	}

	// Full brightness
	@Override
	public int m_6355_(float partialTick) {
		// 15728880 is 0xF000F0, the same value SuperformparticleParticle returns.
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (!this.f_107220_)
			this.m_108337_(spriteSet.m_5819_(this.f_107224_ / 1 % 7 + 1, 7));
	}
}
