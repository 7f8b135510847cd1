/*
 * Registers two particle types, and on the client binds each to a provider that receives the
 * type's sprite set. The types exist on both sides so the server can send them. The nested
 * Providers class subscribes only on the client, so the particle classes it names are never
 * touched on a dedicated server.
 */
package net.soldedor.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.client.particle.SuperformparticleParticle;
import net.soldedor.client.particle.TestlaserparticleParticle;

/**
 * Particle types drawn by SuperformparticleParticle and TestlaserparticleParticle. The living
 * glass bubble registers itself in LivingGlassBlock.
 */
public class Universe3090ModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "universe3090");
	/**
	 * The false argument keeps the particle subject to the client's particle-amount setting, so it
	 * can be culled on reduced settings.
	 */
	public static final RegistryObject<SimpleParticleType> SUPERFORMPARTICLE = REGISTRY.register("superformparticle", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> TESTLASERPARTICLE = REGISTRY.register("testlaserparticle", () -> new SimpleParticleType(false));

	/**
	 * Client only: binds each type to its particle's provider and sprite set.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Providers {
		@SubscribeEvent
		public static void registerParticles(RegisterParticleProvidersEvent event) {
			// registerSpriteSet passes the provider the sprites listed in the particle description
			// of the same id. That description must exist for the type to draw.
			event.registerSpriteSet(SUPERFORMPARTICLE.get(), SuperformparticleParticle::provider);
			event.registerSpriteSet(TESTLASERPARTICLE.get(), TestlaserparticleParticle::provider);
		}
	}
}
