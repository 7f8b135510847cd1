/*
 * Creates the emitter menu type when the class loads and registers it under
 * universe3090:mw_emitter_menu on the mod event bus.
 */
package net.soldedor.registration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.soldedor.inventory.EmitterMenu;

/**
 * The energy blocks' menu types; the emitter's menu is built at its block position.
 */
@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRegisterEnergySp {
    /**
     * On the client, the factory reads a block position from the open buffer, so whoever opens
     * this menu must write that position first.
     */
    public static MenuType<EmitterMenu> MW_EMITTER_MENU = IForgeMenuType.create((id, inv, buf) -> new EmitterMenu(id, inv, buf.m_130135_()));

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once per registry; event.register runs the helper only for the
        // menu-type registry.
        event.register(ForgeRegistries.Keys.MENU_TYPES, helper ->
                helper.register(new ResourceLocation("universe3090", "mw_emitter_menu"), MW_EMITTER_MENU));
    }
}
