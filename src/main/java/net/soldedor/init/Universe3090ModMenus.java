/*
 * Registers eight menu types, each created with IForgeMenuType.create. That call takes a factory
 * of container id, player inventory and an extra data buffer, so every menu class here needs a
 * constructor of that shape. The buffer carries whatever the server wrote when opening the menu.
 * The ids are the stored registry keys, so renaming one changes the key that screens and openers
 * look up.
 */
package net.soldedor.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.world.inventory.ConstructorinterfaceMenu;
import net.soldedor.world.inventory.ECIMenu;
import net.soldedor.world.inventory.ExtractorGuideMenu;
import net.soldedor.world.inventory.ExtractorintefaceMenu;
import net.soldedor.world.inventory.GuidebookMenu;
import net.soldedor.world.inventory.PortConstructoraMenu;
import net.soldedor.world.inventory.SolarpanelmenuMenu;
import net.soldedor.world.inventory.WowabronyacraftringMenu;

/**
 * The menu types of the mod; each client copy is built from the block position sent with it.
 */
public class Universe3090ModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "universe3090");
	/**
	 * The constructor reference must match the factory signature. A menu whose constructor took
	 * different arguments would not compile here.
	 */
	public static final RegistryObject<MenuType<WowabronyacraftringMenu>> WOWABRONYACRAFTRING = REGISTRY.register("wowabronyacraftring", () -> IForgeMenuType.create(WowabronyacraftringMenu::new));
	public static final RegistryObject<MenuType<ConstructorinterfaceMenu>> CONSTRUCTORINTERFACE = REGISTRY.register("constructorinterface", () -> IForgeMenuType.create(ConstructorinterfaceMenu::new));
	public static final RegistryObject<MenuType<PortConstructoraMenu>> PORT_CONSTRUCTORA = REGISTRY.register("port_constructora", () -> IForgeMenuType.create(PortConstructoraMenu::new));
	public static final RegistryObject<MenuType<ExtractorintefaceMenu>> EXTRACTORINTEFACE = REGISTRY.register("extractorinteface", () -> IForgeMenuType.create(ExtractorintefaceMenu::new));
	public static final RegistryObject<MenuType<GuidebookMenu>> GUIDEBOOK = REGISTRY.register("guidebook", () -> IForgeMenuType.create(GuidebookMenu::new));
	public static final RegistryObject<MenuType<ECIMenu>> ECI = REGISTRY.register("eci", () -> IForgeMenuType.create(ECIMenu::new));
	public static final RegistryObject<MenuType<SolarpanelmenuMenu>> SOLARPANELMENU = REGISTRY.register("solarpanelmenu", () -> IForgeMenuType.create(SolarpanelmenuMenu::new));
	public static final RegistryObject<MenuType<ExtractorGuideMenu>> EXTRACTOR_GUIDE = REGISTRY.register("extractor_guide", () -> IForgeMenuType.create(ExtractorGuideMenu::new));
}
