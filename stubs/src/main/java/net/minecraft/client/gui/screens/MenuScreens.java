// Stand-in for Minecraft's MenuScreens (host not available here): screen factories by menu type; opens the client's copy of a menu the server opened (in-process).
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    static {
        // Only the 9x3 chest and 3x3 dispenser menus get a screen here, while the game registers
        // one for every menu type.
        m_96206_(MenuType.GENERIC_9x3, net.minecraft.client.gui.screens.inventory.ContainerScreen::new);
        m_96206_(MenuType.GENERIC_3x3, net.minecraft.client.gui.screens.inventory.DispenserScreen::new);
    }

    /** register: one screen per menu type */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.containsKey(type))
            throw new IllegalStateException("Duplicate attempt to register a screen for the menu type " + type);
        SCREENS.put(type, factory);
    }

    /** Host side: the client builds its menu from the type (with the extra data if any), links it to the server's, and opens the bound screen; with no screen bound, only a warning, as in the game. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openFromServer(AbstractContainerMenu serverMenu, Player serverPlayer, FriendlyByteBuf extraData, Component title) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null)
            return;
        MenuType<?> type = serverMenu.m_6772_();
        ScreenConstructor constructor = SCREENS.get(type);
        if (constructor == null) {
            System.err.println("Failed to create screen for menu type: " + type);
            return;
        }
        AbstractContainerMenu clientMenu = extraData != null ? type.create(serverMenu.f_38840_, player.m_150109_(), extraData) : type.m_39985_(serverMenu.f_38840_, player.m_150109_());
        serverMenu.remote = clientMenu;
        serverMenu.remotePlayer = player;
        clientMenu.remote = serverMenu;
        clientMenu.remotePlayer = serverPlayer;
        player.f_36096_ = clientMenu;
        serverMenu.m_38946_();
        minecraft.m_91152_(constructor.create(clientMenu, player.m_150109_(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
