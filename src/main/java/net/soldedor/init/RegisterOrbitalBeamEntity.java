/*
 * Passes the mod event bus to ModEntityBeamOrbital.register from a static initializer, so
 * registration happens when the class loads rather than inside an event handler.
 */
package net.soldedor.init;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.soldedor.ModEntityBeamOrbital;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterOrbitalBeamEntity {
    static {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntityBeamOrbital.register(bus);
    }
}
