/*
 * Forge builds this class once at load. Its constructor hands every listed DeferredRegister to the
 * mod event bus, so that their entries are added when the matching registry events fire.
 */
package net.soldedor;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModFluidTypes;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModMenus;
import net.soldedor.init.Universe3090ModMobEffects;
import net.soldedor.init.Universe3090ModPaintings;
import net.soldedor.init.Universe3090ModParticleTypes;
import net.soldedor.init.Universe3090ModSounds;
import net.soldedor.init.Universe3090ModTabs;

/**
 * The mod's entry point: attaches every DeferredRegister of the mod to the mod event bus. The
 * orbital beam's entity register and the living glass particle register attach themselves.
 */
@Mod("universe3090")
public class Universe3090Mod {
	public Universe3090Mod() {
		// Registers must be attached here, during construction; a register attached after its
		// registry event has fired gets no entries added.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Forge fires the registry events in its own order, so blocks are registered before items
		// whatever order these lines run in.
		Universe3090ModSounds.REGISTRY.register(bus);
		Universe3090ModBlocks.REGISTRY.register(bus);
		Universe3090ModBlockEntities.REGISTRY.register(bus);
		Universe3090ModItems.REGISTRY.register(bus);
		Universe3090ModEntities.REGISTRY.register(bus);
		Universe3090ModFluidTypes.REGISTRY.register(bus);
		Universe3090ModFluids.REGISTRY.register(bus);
		Universe3090ModMobEffects.REGISTRY.register(bus);
		Universe3090ModPaintings.REGISTRY.register(bus);
		Universe3090ModParticleTypes.REGISTRY.register(bus);
		Universe3090ModTabs.REGISTRY.register(bus);
		Universe3090ModMenus.REGISTRY.register(bus);
	}
}
