/*
 * Drives WarmthEventHandler both directly and through host ticks, and checks the InnerWarmth,
 * PerceptionStability and AcousticNoise tags, freezing, damage, the white-noise chroma cycle with
 * its client sync, and the key that opens DimensionScreen. One host serves the whole class. Fields
 * capture the player's position, tick count and health and the chroma state when each test
 * instance is built. Reset puts them back and clears the five tags on both the server and client
 * players.
 */
package net.soldedor.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.client.Universe3090ClientEvents;
import net.soldedor.client.gui.DimensionScreen;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.worlddata.ChromaWorldData;

/**
 * WarmthEventHandler's warmth, sanity, noise and chroma jobs, and key G (x band 9000-9999). Warmth jobs drive the handler's
 * own END tick at tickCounts that fire the 20-tick pulse: the crystal aura also writes InnerWarmth on host ticks (GAPS §3).
 */
class WarmthTest {
    private static final StandInLauncher HOST = StandInLauncher.boot();
    private final ServerPlayer player = HOST.player;
    private final ServerLevel overworld = HOST.server.m_129880_(Level.f_46428_);
    private final ServerLevel wn = HOST.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090:white_noise_dimension")));
    private final ChromaWorldData chroma = ChromaWorldData.get(wn);
    private final int stateWas = chroma.state, chromaTicksWas = chroma.ticksRemaining, ticksWas = player.f_19797_;
    private final Vec3 start = player.m_20182_();
    private final float health = player.m_21223_();

    @AfterEach
    void reset() {
        player.m_8999_(overworld, start.f_82479_, start.f_82480_, start.f_82481_, 0, 0);
        player.f_19797_ = ticksWas;
        player.f_19802_ = 0;
        player.m_146917_(0);
        player.m_21153_(player.m_21233_());
        player.m_21219_();
        player.m_6858_(false);
        player.m_20260_(false);
        chroma.state = stateWas;
        chroma.ticksRemaining = chromaTicksWas;
        for (CompoundTag data : List.of(player.getPersistentData(), Minecraft.m_91087_().f_91074_.getPersistentData()))
            for (String key : List.of("InnerWarmth", "PerceptionStability", "AcousticNoise", "ChromaState", "ChromaTicks"))
                data.m_128473_(key);
        HOST.clientTick(1);
    }

    /** n warmth pulses; the 20 ticks between two pulses also wear off the hurt cooldown. */
    private void pulses(int n) {
        for (int i = 0; i < n; i++) {
            // Rounds the tick count up to the next multiple of 20 so every call is a pulse: 37
            // becomes 40 and 40 becomes 60. Calling the handler directly keeps host-tick writers
            // out of the count.
            player.f_19797_ = (player.f_19797_ / 20 + 1) * 20;
            player.f_19802_ = 0;
            WarmthEventHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    private float tag(String key) {
        return player.getPersistentData().m_128457_(key);
    }

    private void inWhiteNoise(double x, int state) {
        // Places the player at y 64 with the chroma state forced and 3000 ticks left.
        player.m_8999_(wn, x, 64, 0.5, 0, 0);
        chroma.state = state;
        chroma.ticksRemaining = 3000;
    }

    /** Without neighbour shape updates, so a frameless portal block stays. */
    private void put(ServerLevel level, BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 18);
    }

    @Test
    void world1_portalWithinFiveChillsEightPerPulseAndFreezesWaterAboveIt() {
        Block portal = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("universe3090:white_noise_dimension_portal"));
        BlockPos at = new BlockPos(9005, 59, 5);
        player.m_8999_(overworld, 9000.5, 64, 0.5, 0, 0);
        put(overworld, at.m_7494_(), Blocks.f_49990_);
        put(overworld, at, portal);
        try {
            // Water above a portal about five blocks off freezes on the first pulse.
            pulses(1);
            assertEquals(Blocks.f_50126_, overworld.m_8055_(at.m_7494_()).m_60734_());
            // The ice's shape update breaks the frameless portal: put it back.
            put(overworld, at, portal);
            // From the default 100, twelve pulses at -8 leave 100 - 96 = 4, and the thirteenth
            // clamps at 0 rather than -4. With the portal gone, a pulse gains 2 instead.
            pulses(11);
            assertEquals(4f, tag("InnerWarmth"));
            pulses(1);
            assertEquals(0f, tag("InnerWarmth"));
            put(overworld, at, Blocks.f_50016_);
            pulses(1);
            assertEquals(2f, tag("InnerWarmth"));
        } finally {
            put(overworld, at, Blocks.f_50016_);
            put(overworld, at.m_7494_(), Blocks.f_50016_);
        }
    }

    @Test
    void world2_whiteNoiseChillsThreePerPulseUnlessAWarmCrystalIsNearEvenInStateTwoIndoors() {
        inWhiteNoise(9100.5, 0);
        BlockPos corner = new BlockPos(9108, 72, 8), roof = new BlockPos(9100, 66, 0);
        put(wn, corner, Universe3090CustomEntities.DIMMED_LUMINOFOR_CRYSTAL);
        try {
            // The dimmed crystal gives no warmth: ten pulses at -3 take 100 to 70.
            pulses(10);
            assertEquals(70f, tag("InnerWarmth"));
            put(wn, corner, Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL);
            // The aqua crystal at the same corner, about 8 blocks off on each axis, turns the
            // pulse into +3. It still does in state 2 under a roof, with no freezing.
            pulses(1);
            assertEquals(73f, tag("InnerWarmth"));
            chroma.state = 2;
            put(wn, roof, Blocks.f_50069_);
            pulses(1);
            assertEquals(76f, tag("InnerWarmth"));
            assertEquals(0, player.m_146888_());
        } finally {
            put(wn, corner, Blocks.f_50016_);
            put(wn, roof, Blocks.f_50016_);
        }
    }

    @Test
    void world3_stateOneHoldsWarmthAndDrainsSanityOutdoorsThenHurts() {
        inWhiteNoise(9200.5, 1);
        player.getPersistentData().m_128350_("InnerWarmth", 40f);
        player.m_146917_(140);
        // Over 24 state-1 pulses, warmth rises from 40 to the 100 cap and the freeze value of 140
        // is cleared. Sanity falls to 4, then to 0 on the 25th pulse, and only from then on does
        // health drop, 2 per pulse.
        pulses(24);
        assertEquals(100f, tag("InnerWarmth"));
        assertEquals(0, player.m_146888_());
        assertEquals(4f, tag("PerceptionStability"));
        assertEquals(health, player.m_21223_());
        pulses(1);
        assertEquals(0f, tag("PerceptionStability"));
        assertEquals(health - 2, player.m_21223_());
        pulses(1);
        assertEquals(health - 4, player.m_21223_());
    }

    @Test
    void world4_stateTwoOutdoorsChillsFifteenPerPulseAndFreezes() {
        inWhiteNoise(9300.5, 2);
        // State 2 outdoors gives 100 - 6*15 = 10 warmth and 600 freeze, 100 per pulse. The seventh
        // pulse clamps warmth at 0 while freeze still reaches 700.
        pulses(6);
        assertEquals(10f, tag("InnerWarmth"));
        assertEquals(600, player.m_146888_());
        pulses(1);
        assertEquals(0f, tag("InnerWarmth"));
        assertEquals(700, player.m_146888_());
    }

    @Test
    void world5_noWarmthHurtsFourPerPulseAndBothValuesReachTheClient() {
        inWhiteNoise(9400.5, 0);
        player.getPersistentData().m_128350_("InnerWarmth", 0f);
        player.getPersistentData().m_128350_("PerceptionStability", 50f);
        CompoundTag client = Minecraft.m_91087_().f_91074_.getPersistentData();
        client.m_128350_("InnerWarmth", 60f);
        // At zero warmth each pulse costs 4 health and sanity rises 5. The client's stale 60
        // warmth is replaced by 0 on the first pulse, so each pulse copies both tags to the
        // client.
        pulses(1);
        assertEquals(health - 4, player.m_21223_());
        assertEquals(0f, client.m_128457_("InnerWarmth"));
        assertEquals(55f, client.m_128457_("PerceptionStability"));
        pulses(1);
        assertEquals(health - 8, player.m_21223_());
        assertEquals(60f, client.m_128457_("PerceptionStability"));
    }

    @Test
    void world6_stormRollsTwoPercentOnTheMinuteThenRunsItsStatesAndSyncs() {
        player.m_8999_(wn, 9500.5, 64, 0.5, 0, 0);
        long timeWas = wn.m_46467_();
        CompoundTag client = Minecraft.m_91087_().f_91074_.getPersistentData();
        try {
            int storms = 0;
            // 5000 trials from state 0 at time 2400 should give about 100 starts at 2 percent; the
            // 60 to 140 window allows for random spread, and every start sets 6000 ticks.
            for (int i = 0; i < 5000; i++) {
                chroma.state = 0;
                levelTick(2400);
                if (chroma.state == 1) {
                    storms++;
                    assertEquals(6000, chroma.ticksRemaining);
                }
            }
            assertTrue(storms > 60 && storms < 140, "storms " + storms);
            chroma.state = 0;
            // At 2401, off the roll time, 300 tries never start a storm.
            for (int i = 0; i < 300; i++)
                levelTick(2401);
            assertEquals(0, chroma.state);
            // With one tick left, state 1 becomes state 2 with a fresh 2400, and the client has
            // state 2 after that same tick.
            chroma.state = 1;
            chroma.ticksRemaining = 1;
            levelTick(2403);
            assertEquals(2, chroma.state);
            assertEquals(2400, chroma.ticksRemaining);
            assertEquals(2, client.m_128451_("ChromaState"));
            // From 101, the tick at 2420 sends 100 to the client, but after the tick at 2421 the
            // client still shows 100. So the countdown is only copied at some times, while state
            // changes go out at once.
            chroma.ticksRemaining = 101;
            levelTick(2420);
            assertEquals(100, client.m_128451_("ChromaTicks"));
            levelTick(2421);
            assertEquals(100, client.m_128451_("ChromaTicks"));
            chroma.ticksRemaining = 1;
            levelTick(2422);
            assertEquals(0, chroma.state);
            assertEquals(0, client.m_128451_("ChromaState"));
        } finally {
            wn.setGameTime(timeWas);
        }
    }

    /**
     * Sets the game time first because the roll and the countdown sync depend on it; the test's
     * finally puts the old time back.
     */
    private void levelTick(long time) {
        wn.setGameTime(time);
        WarmthEventHandler.onLevelTick(new TickEvent.LevelTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, TickEvent.Phase.END, wn, () -> true));
    }

    /** Host ticks: in the overworld this handler is the only noise writer. */
    @Test
    void world10_noiseFallsTwoPerStillTickAndRisesWithSprintAndSteps() {
        player.m_8999_(overworld, 9900.5, 64, 0.5, 0, 0);
        HOST.tick(1);
        player.getPersistentData().m_128405_("AcousticNoise", 50);
        // Standing still, 10 ticks at -2 take 50 to 30. Sprinting then gives 34, setting the
        // second flag as well gives 29, and a two-block move with both flags off gives 30.
        HOST.tick(10);
        assertEquals(30, player.getPersistentData().m_128451_("AcousticNoise"));
        player.m_6858_(true);
        HOST.tick(1);
        assertEquals(34, player.getPersistentData().m_128451_("AcousticNoise"));
        player.m_20260_(true);
        HOST.tick(1);
        assertEquals(29, player.getPersistentData().m_128451_("AcousticNoise"));
        player.m_6858_(false);
        player.m_20260_(false);
        player.m_6034_(9902.5, 64, 0.5);
        HOST.tick(1);
        assertEquals(30, player.getPersistentData().m_128451_("AcousticNoise"));
    }

    @Test
    void cli4_keyGOpensTheDimensionSelectorOnlyInTheFullWowaSet() {
        Minecraft mc = Minecraft.m_91087_();
        List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        mc.m_91152_(null);
        // Drains any pending press of the dimension key so an earlier press cannot leak into this
        // test.
        while (Universe3090ClientEvents.DIMENSION_KEY.m_90859_())
            ;
        try {
            // Without armour the press is consumed and no screen opens; with the four Wowabronya
            // pieces equipped, the same press opens DimensionScreen.
            mc.keyPress(71);
            HOST.clientTick(1);
            assertNull(mc.f_91080_);
            assertFalse(Universe3090ClientEvents.DIMENSION_KEY.m_90859_());
            var pieces = List.of(Universe3090ModItems.WOWABRONYA_HELMET, Universe3090ModItems.WOWABRONYA_CHESTPLATE, Universe3090ModItems.WOWABRONYA_LEGGINGS, Universe3090ModItems.WOWABRONYA_BOOTS);
            for (int i = 0; i < 4; i++)
                HOST.player.m_8061_(slots.get(i), new ItemStack(pieces.get(i).get()));
            mc.keyPress(71);
            HOST.clientTick(1);
            assertInstanceOf(DimensionScreen.class, mc.f_91080_);
        } finally {
            for (EquipmentSlot slot : slots)
                HOST.player.m_8061_(slot, ItemStack.f_41583_);
            HOST.clientTick(1);
            mc.m_91152_(null);
        }
    }
}
