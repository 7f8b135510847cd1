/*
 * Runs a three-state cycle for the white-noise dimension and per-player warmth, sanity and
 * acoustic-noise meters, all on the server. The level tick advances a state (0 clear, then timed
 * states 1 and 2) held in ChromaWorldData, marks it dirty and broadcasts it over NETWORK to
 * players in that dimension. The player tick reads the same stored state to decide once per second
 * how warmth and sanity change. It saves both to the player's persistent NBT, damages the player
 * when warmth reaches zero, and sends both values to that player's client. Acoustic noise changes
 * every tick and is only stored here.
 */
package net.soldedor.events;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.block.LuminoforCrystalBaseBlock;
import net.soldedor.network.ChromaSyncS2CPacket;
import net.soldedor.network.SyncSanityPacket;
import net.soldedor.network.SyncWarmthPacket;
import net.soldedor.worlddata.ChromaWorldData;

@Mod.EventBusSubscriber(modid = "universe3090")
public class WarmthEventHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server must both report protocol string "1", or the connection check on this
     * channel fails.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("universe3090", "main_channel"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Indoor means the motion-blocking heightmap at the player's column is higher than feet Y plus
     * one; at Y 64.0, a height of 66 is indoor but 65 is not, since 65 > 65.0 is false.
     */
    private static boolean isIndoor(ServerLevel level, BlockPos pos, Player player) {
        // Check if there are blocks above the player's head
        int highestBlockY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
        return highestBlockY > (player.m_20186_() + 1.0);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel level = (ServerLevel) event.level;

        // 1. Check if we are in the correct dimension
        if (!level.m_46472_().m_135782_().toString().equals("universe3090:white_noise_dimension")) {
            return;
        }

        // 2. Access the persistent data for THIS world
        ChromaWorldData data = ChromaWorldData.get(level);
        boolean changed = false;

        // 3. Storm Logic (Executes on the server tick)
        if (data.state == 0) { // State: CLEAR
            // Game time is shared by the level, so the roll happens once per 1200 ticks; at 2% per
            // roll, clear weather lasts about 50 rolls, roughly 50 minutes, on average.
            if (level.m_46467_() % 1200 == 0) { // Check every minute
                if (level.f_46441_.m_188501_() < 0.02f) { // 2% chance to trigger a storm
                    data.state = 1;
                    data.ticksRemaining = 6000; // 5 minutes
                    changed = true;
                }
            }
        } else {
            // 4. Handle Timed Transitions
            data.ticksRemaining--;
            // Marked dirty on every tick of an active state, because the countdown changes every
            // tick.
            data.m_77762_();

            // The cycle runs 6000 ticks in state 1, then 2400 in state 2, then back to 0; in state
            // 0 the countdown stays at 0 and is not read.
            if (data.ticksRemaining <= 0) {
                if (data.state == 1) { // State 1 ended, switch to state 2
                    data.state = 2;
                    data.ticksRemaining = 2400; // 2 minutes
                } else if (data.state == 2) { // State 2 ended, go back to Clear
                    data.state = 0; // State: CLEAR
                }
                changed = true;
            }

            // 5. Sync to Client every second (20 ticks)
            if (level.m_46467_() % 20 == 0) {
                syncChromaToPlayers(level, data);
            }
        }

        // 6. If any state change happened, save to disk and sync immediately
        if (changed) {
            data.m_77762_();
            syncChromaToPlayers(level, data);
        }
    }

    private static void syncChromaToPlayers(ServerLevel level, ChromaWorldData data) {
        // Goes to every player currently in this level's dimension, not only to those near a
        // particular spot.
        NETWORK.send(PacketDistributor.DIMENSION.with(level::m_46472_),
                new ChromaSyncS2CPacket(data.state, data.ticksRemaining));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;

        Player player = event.player;
        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
        // Computed once and used both for the per-tick state-1 override and for the
        // once-per-second branch.
        boolean inWhiteNoise = player.m_9236_().m_46472_().m_135782_().equals(new ResourceLocation("universe3090", "white_noise_dimension"));

        // CHROMA STATE 1: clear freezing and keep warmth full
        if (inWhiteNoise) {
            ChromaWorldData chromaData = ChromaWorldData.get(serverLevel);
            if (chromaData.state == 1) {
                // Every tick of state 1, freezing is reset and InnerWarmth is raised to 100,
                // before the per-second logic reads it.
                player.m_146917_(0);
                if (player.getPersistentData().m_128457_("InnerWarmth") < 100.0f) {
                    player.getPersistentData().m_128350_("InnerWarmth", 100.0f);
                }
            }
        }

        // ACOUSTIC NOISE LOGIC
        int curNoise = player.getPersistentData().m_128451_("AcousticNoise");
        // Sneaking takes priority over sprinting, then movement, then standing still, and the
        // value stays within 0–100; from 0, 25 sprinting ticks reach 100, and 20 sneaking ticks
        // bring it back to 0.
        if (player.m_6047_()) curNoise = Math.max(0, curNoise - 5); // Sneaking lowers noise fast
        else if (player.m_20142_()) curNoise = Math.min(100, curNoise + 4); // Sprinting is loud
        else if (player.f_19787_ > player.f_19867_) curNoise = Math.min(100, curNoise + 1); // Walking adds a bit
        else curNoise = Math.max(0, curNoise - 2); // Standing still lowers noise

        player.getPersistentData().m_128405_("AcousticNoise", curNoise);

        // Warmth/Sanity Tick Logic (Once per second)
        if (player.f_19797_ % 20 == 0) {
            // Missing keys default to 100, so a player with no saved values starts with full
            // meters.
            float warmth = player.getPersistentData().m_128441_("InnerWarmth") ? player.getPersistentData().m_128457_("InnerWarmth") : 100.0f;
            float sanity = player.getPersistentData().m_128441_("PerceptionStability") ? player.getPersistentData().m_128457_("PerceptionStability") : 100.0f;
            BlockPos pPos = player.m_20183_();

            if (!inWhiteNoise) {
                boolean isNearPortal = false;
                Block portalBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("universe3090", "white_noise_dimension_portal"));

                // Scans an 11×11×11 cube (1331 positions) around the player and stops at the first
                // portal block found.
                for (BlockPos pos : BlockPos.m_121940_(pPos.m_7918_(-5, -5, -5), pPos.m_7918_(5, 5, 5))) {
                    if (player.m_9236_().m_8055_(pos).m_60713_(portalBlock)) {
                        isNearPortal = true;

                        // Replace the matching block directly above the portal
                        BlockPos abovePos = pos.m_7494_();
                        // Only the block directly above that first portal is checked, and it is
                        // replaced only when it matches Blocks.f_49990_.
                        if (player.m_9236_().m_8055_(abovePos).m_60713_(Blocks.f_49990_)) {
                            player.m_9236_().m_46597_(abovePos, Blocks.f_50126_.m_49966_());
                        }

                        break;
                    }
                }

                // Outside the dimension, warmth falls by 8 per second near a portal (100 reaches 0
                // in 13 seconds) and otherwise recovers by 2; sanity always recovers by 5.
                if (isNearPortal) {
                    warmth = Math.max(0.0f, warmth - 8.0f);
                } else {
                    if (warmth < 100.0f) warmth = Math.min(100.0f, warmth + 2.0f);
                }
                sanity = Math.min(100.0f, sanity + 5.0f);

            } else {
                // --- INSIDE WHITE NOISE (State-Based) ---
                ChromaWorldData chromaData = ChromaWorldData.get(serverLevel);
                int chromaState = chromaData.state;
                boolean indoor = isIndoor(serverLevel, pPos, player);

                // In state 1 outdoors, sanity falls 4 per second, so from 100 it hits 0 after 25
                // seconds, then deals 2 damage every second.
                if (chromaState == 1) {
                    // --- STATE 1 ---
                    warmth = 100.0f; // Warmth is held at full
                    if (!indoor) {
                        // Sanity drains if exposed
                        sanity = Math.max(0.0f, sanity - 4.0f);
                        if (sanity <= 0.0f) {
                            player.m_6469_(player.m_269291_().m_269425_(), 2.0f);
                        }
                    } else {
                        sanity = Math.min(100.0f, sanity + 5.0f); // Peaceful indoors
                    }

                } else if (chromaState == 2 && !indoor) {
                    // --- STATE 2 WITHOUT A ROOF ---
                    // Chills the player quickly
                    warmth = Math.max(0.0f, warmth - 15.0f);
                    // State 2 under open sky cools by 15 per second (100 to 0 in 7 seconds) and
                    // adds 100 ticks of freezing each second.
                    player.m_146917_(player.m_146888_() + 100);
                    sanity = Math.min(100.0f, sanity + 5.0f); // Sanity increases in the rain

                } else {
                    // --- DEFAULT (STATE 0, OR STATE 2 UNDER A ROOF) ---
                    // Warmth recovers near Luminofor Crystals
                    boolean isNearHeat = false;
                    // Scans a 17×17×17 cube (4913 positions) and stops at the first crystal block
                    // whose providesWarmth is set.
                    for (BlockPos pos : BlockPos.m_121940_(pPos.m_7918_(-8, -8, -8), pPos.m_7918_(8, 8, 8))) {
                        Block block = player.m_9236_().m_8055_(pos).m_60734_();
                        if (block instanceof LuminoforCrystalBaseBlock) {
                            if (((LuminoforCrystalBaseBlock) block).providesWarmth) {
                                isNearHeat = true;
                                break;
                            }
                        }
                    }

                    if (isNearHeat) {
                        warmth = Math.min(100.0f, warmth + 3.0f);
                    } else {
                        warmth = Math.max(0.0f, warmth - 3.0f);
                    }
                    sanity = Math.min(100.0f, sanity + 5.0f);
                }
            }

            // Save to Persistent NBT for the client screen
            player.getPersistentData().m_128350_("InnerWarmth", warmth);
            player.getPersistentData().m_128350_("PerceptionStability", sanity);

            // At zero warmth, the player takes 4 damage each second, on top of any sanity damage
            // dealt earlier in the same second.
            if (warmth <= 0.0f) {
                // Damage the player once warmth runs out
                player.m_6469_(player.m_269291_().m_269109_(), 4.0f);
            }

            // Sync to client for GUI rendering
            NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncWarmthPacket(warmth));
            // Warmth and sanity go out as two separate packets, each only to this player, which is
            // cast to ServerPlayer because this code runs on the server.
            NETWORK.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncSanityPacket(sanity));
        }
    }
}
