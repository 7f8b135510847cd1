/*
 * Keeps a per-player "AcousticNoise" integer in the player's persistent data, but only while the
 * player's level key, as text, equals DIMENSION_ID. The tick handler moves the value up or down
 * each tick according to several player flags. The jump and block-break handlers add large one-off
 * amounts. The three handlers share no fields, only that stored key. Every path caps the value at
 * 100, and the tick path also floors it at 0.
 */
package net.soldedor.events;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AcousticNoiseHandler {

    private static final String DIMENSION_ID = "universe3090:white_noise_dimension";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, and only when the f_46443_ flag of the player's
        // level is false.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;

            if (!player.m_9236_().m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
                return;
            }

            int noise = player.getPersistentData().m_128451_("AcousticNoise");

            // Per-tick deltas are +2 when m_20142_() is true. Otherwise, when f_19787_ exceeds
            // f_19867_, the delta is -1 with m_6047_() and +1 without; when it does not, it is -3
            // with m_6047_() and -1 without. Example: 10 with every flag false falls to 0 after 10
            // ticks.
            if (player.m_20142_()) {
                noise += 2;
            } else {
                // Walking: compare current and previous walk distance
                if (player.f_19787_ > player.f_19867_) {
                    if (player.m_6047_()) {
                        noise -= 1;
                    } else {
                        noise += 1;
                    }
                } else {
                    if (player.m_6047_()) {
                        noise -= 3;
                    } else {
                        noise -= 1;
                    }
                }
            }

            // Clamping keeps decay from going below 0 and stops steady gains at 100.
            noise = Math.max(0, Math.min(100, noise));
            player.getPersistentData().m_128405_("AcousticNoise", noise);
        }
    }

    @SubscribeEvent
    public static void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            if (player.m_9236_().m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
                int noise = player.getPersistentData().m_128451_("AcousticNoise");
                // A jump adds 25, capped at 100; no floor is applied here because this path only
                // raises the value.
                player.getPersistentData().m_128405_("AcousticNoise", Math.min(100, noise + 25));
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // event.getPlayer() is null-checked before any use, so a break with no player changes
        // nothing.
        if (player != null && !player.m_9236_().f_46443_) {
            if (player.m_9236_().m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
                int noise = player.getPersistentData().m_128451_("AcousticNoise");
                // A block break adds 35 with the same cap; four breaks starting from 0 give 35,
                // 70, 100, 100.
                player.getPersistentData().m_128405_("AcousticNoise", Math.min(100, noise + 35));
            }
        }
    }
}
