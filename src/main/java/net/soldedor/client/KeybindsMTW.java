/*
 * Defines two client key bindings for the MTW item, registers them on the mod bus, and on each key
 * input event acts on them when the item is in the main hand or the offhand. The config key opens
 * MTWConfigScreen for that stack. The mode key sends a ToggleModePacket to the server.
 */
package net.soldedor.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.item.MTWtestanimItem;
import net.soldedor.network.PacketHandler;
import net.soldedor.network.ToggleModePacket;
import org.lwjgl.glfw.GLFW;

public class KeybindsMTW {
    /**
     * Key names are literal text rather than translation keys; N and B are the default keys, and
     * both bindings share one category.
     */
    public static final KeyMapping CONFIG_KEY = new KeyMapping("Настройка Излучателя (MTW)", GLFW.GLFW_KEY_N, "key.categories.soldedor");
    public static final KeyMapping MODE_KEY = new KeyMapping("Смена режима (MTW)", GLFW.GLFW_KEY_B, "key.categories.soldedor");

    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Registry {
        /**
         * Mappings have to be registered in this mod-bus event to exist as bindings.
         */
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(CONFIG_KEY);
            event.register(MODE_KEY);
        }
    }

    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class Listener {
        @SubscribeEvent
        public static void onKey(InputEvent.Key event) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;
            // Presses are taken on every key event, so one made while the item is not held is
            // dropped instead of firing when it is held later.
            boolean configPressed = CONFIG_KEY.m_90859_();
            boolean modePressed = MODE_KEY.m_90859_();

            ItemStack stack = player.m_21205_();
            // Falls back to the offhand when the main hand is not the item; the next check still
            // fails when neither hand holds it.
            if (!(stack.m_41720_() instanceof MTWtestanimItem)) stack = player.m_21206_();

            if (stack.m_41720_() instanceof MTWtestanimItem) {

                // Если нажата клавиша настройки (N)
                if (configPressed) {
                    // The screen gets the held stack to read its current settings from.
                    Minecraft.m_91087_().m_91152_(new MTWConfigScreen(stack));
                }

                // Если нажата клавиша смены режима (B) - отправляем пакет на сервер
                if (modePressed) {
                    // The packet carries no fields, so which stack changes is left to the
                    // receiving side.
                    PacketHandler.INSTANCE.sendToServer(new ToggleModePacket());
                }
            }
        }
    }
}
