/*
 * Registers the one creative tab, with a title from the translation key
 * item_group.universe3090.static_void_tab and an item-stack supplier. The supplier is read lazily,
 * so TERMINAL_STATIC_VOID_DIMENSION only has to be registered by the time the tab asks for it, not
 * when the tab is built.
 */
package net.soldedor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's creative tab. Its contents are added by the BuildCreativeModeTabContentsEvent
 * listeners, which match it by its id "universe3090:static_void_tab".
 */
public class Universe3090ModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "universe3090");
	public static final RegistryObject<CreativeModeTab> STATIC_VOID_TAB = REGISTRY.register("static_void_tab",
			() -> CreativeModeTab.m_257815_().m_257941_(Component.m_237115_("item_group.universe3090.static_void_tab")).m_257737_(() -> new ItemStack(Universe3090ModItems.TERMINAL_STATIC_VOID_DIMENSION.get())).m_257652_());
}
