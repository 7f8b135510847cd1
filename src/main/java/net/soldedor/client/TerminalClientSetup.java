/*
 * Links the terminal menu type to its screen on the client, so that when a TerminalMenu opens, a
 * TerminalScreen is built to show it.
 */
package net.soldedor.client;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.soldedor.client.gui.TerminalScreen;
import net.soldedor.world.inventory.TerminalMenu;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TerminalClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The binding is queued with enqueueWork so it runs on the main thread once the event
        // finishes, because client setup events can be handled off that thread.
        event.enqueueWork(() ->
                MenuScreens.m_96206_(TerminalMenu.TYPE, TerminalScreen::new)
        );
    }
}
