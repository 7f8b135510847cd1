/*
 * On the client, once at setup, binds each custom menu type to the constructor of the screen that
 * draws it. When the server opens one of these menus, the client looks up the menu's type and
 * builds the matching screen. The bindings rely on the menu types already being registered,
 * because get() is called on each of them.
 */
package net.soldedor.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.soldedor.SmelterCrafts;
import net.soldedor.SmelterScreen;
import net.soldedor.client.gui.ConstructorinterfaceScreen;
import net.soldedor.client.gui.ECIScreen;
import net.soldedor.client.gui.ExtractorGuideScreen;
import net.soldedor.client.gui.ExtractorintefaceScreen;
import net.soldedor.client.gui.GuidebookScreen;
import net.soldedor.client.gui.PortConstructoraScreen;
import net.soldedor.client.gui.SolarpanelmenuScreen;
import net.soldedor.client.gui.WowabronyacraftringScreen;

/**
 * Listens on the mod bus and only on the client, so the screen classes are never loaded on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Universe3090ModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Defers the bindings to the main thread, since client setup events for different mods may
		// run in parallel.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(Universe3090ModMenus.WOWABRONYACRAFTRING.get(), WowabronyacraftringScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.CONSTRUCTORINTERFACE.get(), ConstructorinterfaceScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.PORT_CONSTRUCTORA.get(), PortConstructoraScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.EXTRACTORINTEFACE.get(), ExtractorintefaceScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.GUIDEBOOK.get(), GuidebookScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.ECI.get(), ECIScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.SOLARPANELMENU.get(), SolarpanelmenuScreen::new);
			MenuScreens.m_96206_(Universe3090ModMenus.EXTRACTOR_GUIDE.get(), ExtractorGuideScreen::new);
			// This menu type is passed as a plain value rather than through get(), so it must
			// already hold the menu type by the time this queued work runs.
			MenuScreens.m_96206_(SmelterCrafts.SMELTER_MENU, SmelterScreen::new);
		});
	}
}
