/*
 * Sets up a client key (G by default) that opens the dimension screen, but only while the local
 * player wears a full set as judged by ArmorUtils. One nested subscriber registers the key on the
 * mod event bus. The other polls the key on the game event bus once per client tick.
 */
package net.soldedor.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.client.gui.DimensionScreen;
import net.soldedor.util.ArmorUtils;
import org.lwjgl.glfw.GLFW;

public class Universe3090ClientEvents {

    /**
     * The key only counts while in game, not inside screens, and it is listed under the soldedor
     * category in the controls menu.
     */
    public static final KeyMapping DIMENSION_KEY = new KeyMapping(
            "key.universe3090.open_dim_menu",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.soldedor"
    );

    @Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusClientEvents {

        @SubscribeEvent
        public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
            event.register(DIMENSION_KEY);
        }
    }

    @Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusClientEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client ticks fire a START and an END phase, so skipping START makes the presses be
            // read once per tick.
            if (event.phase != TickEvent.Phase.END) return;

            // Each call consumes one queued key press
            while (DIMENSION_KEY.m_90859_()) {
                // The player is null before a world is joined, so presses queued then are drained
                // and nothing opens.
                Player player = Minecraft.m_91087_().f_91074_;
                if (player != null && ArmorUtils.hasFullSet(player)) {
                    Minecraft.m_91087_().m_91152_(new DimensionScreen());
                }
            }
        }
    }
}
