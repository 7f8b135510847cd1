/*
 * Runs ElissClawsSuperAbility.registerNetwork once during the mod bus's common setup phase, then
 * prints a confirmation line to standard output.
 */
package net.soldedor;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class NetworkInit {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the call to the main thread, because common setup handlers from
        // different mods may run in parallel.
        event.enqueueWork(() -> {
            ElissClawsSuperAbility.registerNetwork();
            System.out.println("Universe3090 Mod: Network channels successfully registered.");
        });
    }
}
