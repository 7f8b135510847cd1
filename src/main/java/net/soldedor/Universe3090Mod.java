package net.soldedor;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.soldedor.init.Universe3090ModPaintings;

/**
 * The mod's entry point: attaches every DeferredRegister of the mod to the mod event bus. The
 * orbital beam's entity register and the living glass particle register attach themselves.
 */
@Mod("universe3090")
public class Universe3090Mod {
	public Universe3090Mod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		Universe3090ModPaintings.REGISTRY.register(bus);
	}
}
