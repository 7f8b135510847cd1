/*
 * Turns a sleep flag into a delayed teleport to a random level. onPlayerWakeUp turns a true
 * PENDING_TEA boolean in the player's persistent data into a TELEPORT_DELAY counter of 5.
 * onPlayerTick counts that counter down on END ticks; once it reaches zero, it removes the counter
 * and calls teleportToRandomDimension. That method picks a level other than the current one when
 * it can and hands the move to SafeTeleporter. Nothing happens unless PENDING_TEA is true when the
 * player wakes.
 */
package net.soldedor.events;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.util.SafeTeleporter;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TravelerTeaSleepHandler {

    private static final String PENDING_TEA = "PendingTeaTeleport";
    private static final String TELEPORT_DELAY = "TeaTeleportDelay";

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.getPersistentData().m_128471_(PENDING_TEA)) {
                // The flag is cleared at once, so a later wake-up without a new flag does nothing.
                player.getPersistentData().m_128473_(PENDING_TEA);
                player.getPersistentData().m_128405_(TELEPORT_DELAY, 5);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        if (event.player instanceof ServerPlayer player) {
            // The presence of the key, not its value, marks a pending teleport, so a stored 0
            // still fires.
            if (player.getPersistentData().m_128441_(TELEPORT_DELAY)) {
                int delay = player.getPersistentData().m_128451_(TELEPORT_DELAY);
                
                // Trace: 5 reaches 0 after five ticks, and on the sixth tick the key is removed
                // and the teleport runs.
                if (delay > 0) {
                    player.getPersistentData().m_128405_(TELEPORT_DELAY, delay - 1);
                } else {
                    // Removing the key before the teleport keeps it from firing again on the next
                    // tick.
                    player.getPersistentData().m_128473_(TELEPORT_DELAY);
                    teleportToRandomDimension(player);
                }
            }
        }
    }

    private static void teleportToRandomDimension(ServerPlayer player) {
        var server = player.m_20194_();
        if (server == null) return;

        List<ResourceKey<Level>> availableLevels = new ArrayList<>(server.m_129784_());
        
        // Exclude the dimension the player is currently in, unless it is the only one
        List<ResourceKey<Level>> otherLevels = availableLevels.stream()
                .filter(key -> !key.equals(player.m_9236_().m_46472_()))
                .toList();
        
        // If the server has only the current level, the candidates fall back to the full list, so
        // the player is sent within the same level.
        List<ResourceKey<Level>> candidates = otherLevels.isEmpty() ? availableLevels : otherLevels;

        if (!candidates.isEmpty()) {
            RandomSource random = player.m_217043_();
            ResourceKey<Level> randomDimensionKey = candidates.get(random.m_188503_(candidates.size()));
            ServerLevel targetLevel = server.m_129880_(randomDimensionKey);
            
            // A key with no matching level cancels the teleport quietly; the counter has already
            // been cleared.
            if (targetLevel != null) {
                SafeTeleporter.teleportSafely(player, targetLevel);
            }
        }
    }
}
