/*
 * Client-side key handling for the energy-ball ability. The R key mapping is registered on the mod
 * bus, and each press heard on the Forge bus is sent to the server as an EnergyActionPacket. The
 * packet carries 1 while charging is set and 0 otherwise, so one key both starts and fires a
 * charge, depending on the last server answer stored in charging. registerNetwork must run before
 * any press reaches the listener, or the channel has no id 4 to send on.
 */
package net.soldedor;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.network.EnergyActionPacket;
import net.soldedor.network.PacketHandler;

import org.lwjgl.glfw.GLFW;

/**
 * The energy-ball super ability worn with the Wowa armour: charge with an empty off hand, then
 * fire at the nearest entity in view.
 */
public class ElissClawsSuperAbility {
    // Клавиша R: первое нажатие начинает зарядку, второе стреляет
    public static final KeyMapping ENERGY_KEY = new KeyMapping("key.universe3090.energy_ball", GLFW.GLFW_KEY_R, "key.categories.soldedor");
    /** Whether the server last answered that a charge runs (EnergyActionPacket sent back to the client). */
    public static boolean charging = false;

    /**
     * Puts the ability's packet on the main channel, after the four weapon packets (ids 0-3).
     */
    public static void registerNetwork() {
        PacketHandler.INSTANCE.registerMessage(4, EnergyActionPacket.class, EnergyActionPacket::toBytes, EnergyActionPacket::new, EnergyActionPacket::handle);
    }

    /**
     * Mod-bus, client-only subscriber: key mappings are added through RegisterKeyMappingsEvent,
     * which fires during startup.
     */
    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Registry {
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(ENERGY_KEY);
        }
    }

    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class Listener {
        @SubscribeEvent
        public static void onKey(InputEvent.Key event) {
            // Without a local player there is no server connection to send on, so the handler
            // stops before reading the key. Each queued click sends its own packet, and they all
            // carry the same value, because charging changes only when the server answers.
            if (Minecraft.m_91087_().f_91074_ == null) return;
            // The server checks the armour, the off hand and whether a charge is running, and answers.
            while (ENERGY_KEY.m_90859_())
                PacketHandler.INSTANCE.sendToServer(new EnergyActionPacket(charging ? 1 : 0));
        }
    }
}
