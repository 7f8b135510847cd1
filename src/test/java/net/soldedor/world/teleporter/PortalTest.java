/*
 * Tests the white noise portal and related teleports. This covers finding and filling a frame on
 * either axis, the igniter item, collapse when a frame block goes, particles on the client only,
 * the counted crossing for players against the immediate crossing for mobs, the armor-set teleport
 * packet, the safe landing search, and the delayed teleport after a tea sleep. Every test builds
 * in x 8490-8910 around z 8500. cleanUp clears that box in three levels, removes gear and
 * persistent keys, and sends the player back to the place saved when the instance was built.
 */
package net.soldedor.world.teleporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.block.WhiteNoiseDimensionPortalBlock;
import net.soldedor.entity.NightmareEntity;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.network.TeleportC2SPacket;

/** The white-noise portal, its teleporter, and the safe teleports (x band 8500-8999). */
class PortalTest {
    /**
     * The same dimension key the server helper uses. It resolves the white noise level on this
     * host.
     */
    private static final ResourceKey<Level> WN = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090:white_noise_dimension"));
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerPlayer player = host.player;
    private final ServerLevel overworld = host.server.overworld();
    private final ServerLevel wn = host.server.m_129880_(WN);
    private final net.minecraft.world.phys.Vec3 playerWas = player.m_20182_();
    /**
     * Position and rotations are read when the instance is created, before any teleport, so
     * cleanUp can put the player back exactly.
     */
    private final float yRotWas = player.m_146908_(), xRotWas = player.m_146909_();

    @AfterEach
    void cleanUp() {
        // Clears every level the tests build frames in: the overworld, the white noise level and
        // the one used as the nether. Blocks outside this box, such as the nether block at y 127,
        // are removed by their own test.
        for (ServerLevel level : List.of(overworld, wn, host.server.m_129880_(Level.f_46429_)))
            for (int x = 8490; x <= 8910; x++)
                for (int y = 55; y <= 80; y++)
                    for (int z = -3; z <= 3; z++)
                        level.m_7731_(new BlockPos(x, y, 8500 + z), Blocks.f_50016_.m_49966_(), 18);
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            player.m_8061_(slot, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Removes the portal counter, the last-tick stamp and both tea teleport keys, so no count
        // or pending teleport carries into the next test.
        player.getPersistentData().m_128473_("WN_PortalTime");
        player.getPersistentData().m_128473_("WN_LastPortalTick");
        player.getPersistentData().m_128473_("PendingTeaTeleport");
        player.getPersistentData().m_128473_("TeaTeleportDelay");
        player.m_21195_(MobEffects.f_19610_);
        player.m_21195_(MobEffects.f_19604_);
        // Returns the player to the saved overworld spot and rotation, then runs one client tick.
        player.m_8999_(overworld, playerWas.f_82479_, playerWas.f_82480_, playerWas.f_82481_, yRotWas, xRotWas);
        host.clientTick(1);
    }

    /**
     * The block every frame is built from. portalSpawn is expected to accept only a closed ring of
     * it.
     */
    private static BlockState frame() {
        return Universe3090ModBlocks.COMPRESSED_HYPER_SNOW.get().m_49966_();
    }

    private static boolean isPortal(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get());
    }

    /** A 4x5 frame standing along x (opening 2x3 from x0-1..x0 at y 61..63), or along z. */
    private static void buildFrame(Level level, int x0, Direction.Axis axis) {
        for (int i = -1; i <= 2; i++)
            for (int h = -1; h <= 3; h++)
                if (i == -1 || i == 2 || h == -1 || h == 3)
                    level.m_46597_(axis == Direction.Axis.X ? new BlockPos(x0 - i, 61 + h, 8500) : new BlockPos(x0, 61 + h, 8500 - i), frame());
    }

    /**
     * Returns the six interior cells that buildFrame leaves free, in the same mapping, so the
     * asserts can check each one.
     */
    private static List<BlockPos> opening(int x0, Direction.Axis axis) {
        List<BlockPos> cells = new ArrayList<>();
        for (int i = 0; i <= 1; i++)
            for (int h = 0; h <= 2; h++)
                cells.add(axis == Direction.Axis.X ? new BlockPos(x0 - i, 61 + h, 8500) : new BlockPos(x0, 61 + h, 8500 - i));
        return cells;
    }

    @Test
    void blk14_emptyFrameFillsWithPortalBlocksOnItsAxis() {
        buildFrame(overworld, 8510, Direction.Axis.X);
        // Starts from an interior cell in the middle row. The whole opening must be filled from
        // there.
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8510, 62, 8500));
        for (BlockPos p : opening(8510, Direction.Axis.X)) {
            assertTrue(isPortal(overworld, p), p.toString());
            assertEquals(Direction.Axis.X, overworld.m_8055_(p).m_61143_(NetherPortalBlock.f_54904_));
        }
        // y 64 is the top row of the frame, so it must stay frame and not become portal.
        assertFalse(isPortal(overworld, new BlockPos(8510, 64, 8500)));
    }

    @Test
    void blk14_frameAlongZIsFoundTooAndAnOpenFrameGetsNothing() {
        buildFrame(overworld, 8520, Direction.Axis.Z);
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8520, 61, 8500));
        for (BlockPos p : opening(8520, Direction.Axis.Z))
            assertEquals(Direction.Axis.Z, overworld.m_8055_(p).m_61143_(NetherPortalBlock.f_54904_));

        buildFrame(overworld, 8530, Direction.Axis.X);
        // With x0 8530, x 8531 is the i = -1 side column. Clearing it at y 62 opens the ring, so
        // portalSpawn must fill none of the cells.
        overworld.m_46597_(new BlockPos(8531, 62, 8500), Blocks.f_50016_.m_49966_());
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8530, 61, 8500));
        for (BlockPos p : opening(8530, Direction.Axis.X))
            assertFalse(isPortal(overworld, p));
    }

    @Test
    void item19_igniterOnTheFrameLightsThePortalAndSpendsOnePoint() {
        buildFrame(overworld, 8540, Direction.Axis.X);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Universe3090ModItems.WHITE_NOISE_DIMENSION.get()));
        ItemStack igniter = player.m_21205_();
        BlockPos floor = new BlockPos(8540, 60, 8500);
        // Clicks the top face of the bottom frame block at (8540, 60), directly under an interior
        // cell, so the igniter finds the empty frame above it.
        InteractionResult result = igniter.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
        assertEquals(InteractionResult.CONSUME, result);
        assertTrue(isPortal(overworld, new BlockPos(8540, 61, 8500)));
        // One point is spent: the difference must be 63 after the light. The failed use below must
        // leave the counter at 1.
        assertEquals(63, igniter.m_41776_() - igniter.m_41773_());

        // (8541, 62) is a side frame block. Clicking it finds no empty frame, so the use must fail
        // and nothing more is spent.
        BlockPos side = new BlockPos(8541, 62, 8500);
        InteractionResult blocked = igniter.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(side), Direction.UP, side, false)));
        assertEquals(InteractionResult.FAIL, blocked);
        assertEquals(1, igniter.m_41773_());
    }

    @Test
    void blk17_breakingTheFrameCollapsesThePortal() {
        buildFrame(overworld, 8550, Direction.Axis.X);
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8550, 61, 8500));
        // Removing one side block after the portal is lit must clear all six portal cells, not
        // just the nearest one.
        overworld.m_46597_(new BlockPos(8551, 62, 8500), Blocks.f_50016_.m_49966_());
        for (BlockPos p : opening(8550, Direction.Axis.X))
            assertTrue(overworld.m_8055_(p).m_60795_(), p.toString());
    }

    @Test
    void blk17_clientTickShowsAshLeavingThePlaneOnlyOnTheClient() {
        BlockState state = Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get().m_49966_();
        Level client = Minecraft.m_91087_().f_91073_;
        // Counts only particles added after this point, so earlier entries in the shared list do
        // not matter. Four of the given type are expected on the client level. On the server level
        // the list size must not change.
        int before = client.particles.size();
        state.m_60734_().m_214162_(state, client, new BlockPos(8560, 61, 8500), RandomSource.m_216327_());
        assertEquals(4, client.particles.subList(before, client.particles.size()).stream().filter(p -> p.type() == ParticleTypes.f_123790_).count());
        int serverBefore = overworld.particles.size();
        state.m_60734_().m_214162_(state, overworld, new BlockPos(8560, 61, 8500), RandomSource.m_216327_());
        assertEquals(serverBefore, overworld.particles.size());
    }

    /**
     * Each pass advances the current level's game time by one before calling the block's handler
     * with the player, so the portal logic sees consecutive ticks. The state is read once at the
     * start. The level is read again on each pass because the player may cross partway through.
     */
    private void standIn(BlockPos portal, int ticks) {
        BlockState state = player.m_9236_().m_8055_(portal);
        for (int i = 0; i < ticks; i++) {
            ServerLevel level = (ServerLevel) player.m_9236_();
            level.setGameTime(level.m_46467_() + 1);
            state.m_60734_().m_7892_(state, level, portal, player);
        }
    }

    @Test
    void blk15_playerCrossesAfter80CountedTicksWithTimerSoundsAndGapRestart() {
        buildFrame(overworld, 8600, Direction.Axis.X);
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8600, 61, 8500));
        BlockPos portal = new BlockPos(8600, 61, 8500);
        player.m_8999_(overworld, 8600.5, 61, 8500.5, 0, 0);
        // Thirty consecutive ticks build the counter up to 30.
        standIn(portal, 30);
        // standIn moves time on by one more: next call 3 ticks after the last, then 4.
        overworld.setGameTime(overworld.m_46467_() + 2);
        standIn(portal, 1);
        assertEquals(31, player.getPersistentData().m_128451_("WN_PortalTime"), "a gap of 3 keeps the count");
        // Adding 3 plus standIn's own 1 makes a gap of 4 ticks. That is longer than the 3 that was
        // allowed, so the count starts again at 1.
        overworld.setGameTime(overworld.m_46467_() + 3);
        standIn(portal, 1);
        assertEquals(1, player.getPersistentData().m_128451_("WN_PortalTime"), "a longer gap restarts it");
        // Thirty-nine more ticks bring the count to 40. There the last sound must be the timer
        // tick at pitch 1.0, and one effect must already be active.
        standIn(portal, 39);
        Level.PlayedSound tick = overworld.sounds.get(overworld.sounds.size() - 1);
        assertSame(SoundEvents.f_12288_, tick.sound());
        assertEquals(1.0f, tick.pitch(), 1e-6);
        assertTrue(player.m_21023_(MobEffects.f_19604_));

        // Thirty-nine more ticks reach 79 with the player still in the overworld. The 80th counted
        // tick makes the crossing.
        standIn(portal, 39);
        assertSame(overworld, player.m_9236_());
        standIn(portal, 1);
        assertSame(wn, player.m_9236_());
        // On arrival the player has a 40-tick effect, the waiting effect is gone, and the counter
        // is back to 0. The player stands in a portal built in the white noise level.
        assertEquals(40, player.m_21124_(MobEffects.f_19610_).m_19557_());
        assertFalse(player.m_21023_(MobEffects.f_19604_));
        assertEquals(0, player.getPersistentData().m_128451_("WN_PortalTime"));
        assertTrue(isPortal(wn, player.m_20183_()), "placed in a portal built in the white noise");

        // Once the portal cooldown is over, 80 ticks in the white-noise portal lead back to the overworld.
        BlockPos there = player.m_20183_();
        // Three hundred player ticks let the portal cooldown run out before the player stands in
        // the destination portal.
        for (int i = 0; i < 300; i++)
            player.m_8119_();
        // The return trip needs the same count: 79 ticks leave the player in the white noise
        // level, and the 80th takes it back.
        standIn(there, 79);
        assertSame(wn, player.m_9236_());
        standIn(there, 1);
        assertSame(overworld, player.m_9236_());
    }

    @Test
    void blk16_mobsCrossAtOnceBothWaysAndThenWaitForTheCooldown() {
        buildFrame(overworld, 8640, Direction.Axis.X);
        WhiteNoiseDimensionPortalBlock.portalSpawn(overworld, new BlockPos(8640, 61, 8500));
        BlockPos portal = new BlockPos(8640, 61, 8500);
        NightmareEntity mob = Universe3090ModEntities.NIGHTMARE.get().m_20615_(overworld);
        mob.m_6034_(8640.5, 61, 8500.5);
        overworld.m_7967_(mob);
        BlockState state = overworld.m_8055_(portal);
        // A single call crosses a mob at once, without the 80-tick count players need. The mob
        // must leave the overworld's entity list and appear in the white noise level's list.
        state.m_60734_().m_7892_(state, overworld, portal, mob);
        assertSame(wn, mob.m_9236_());
        assertFalse(overworld.entities().contains(mob));
        assertTrue(wn.entities().contains(mob));

        BlockPos there = mob.m_20183_();
        // Calling again straight away from the white noise side must not cross, because of the
        // cooldown. After 300 mob ticks it does, and the mob lands in an overworld portal.
        state.m_60734_().m_7892_(state, wn, there, mob);
        assertSame(wn, mob.m_9236_(), "still on portal cooldown");
        for (int i = 0; i < 300; i++)
            mob.m_8119_();
        state.m_60734_().m_7892_(state, wn, there, mob);
        assertSame(overworld, mob.m_9236_());
        assertTrue(isPortal(overworld, mob.m_20183_()), "back at the overworld portal");
        mob.m_146870_();
    }

    private void wearFullSet() {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Universe3090ModItems.WOWABRONYA_HELMET.get()));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Universe3090ModItems.WOWABRONYA_CHESTPLATE.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(Universe3090ModItems.WOWABRONYA_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(Universe3090ModItems.WOWABRONYA_BOOTS.get()));
    }

    @Test
    void net5_fullSetTeleportsToTheNetherOntoASafeBlock() {
        ServerLevel nether = host.server.m_129880_(Level.f_46429_);
        // Two blocks in one column. The landing must be (8702, 71), on the lower block at y 70, so
        // the higher block at 127 is not taken as ground.
        nether.m_46597_(new BlockPos(8702, 70, 8500), Blocks.f_50069_.m_49966_());
        nether.m_46597_(new BlockPos(8702, 127, 8500), Blocks.f_50069_.m_49966_()); // the roof
        player.m_8999_(overworld, 8700.5, 64, 8500.5, 0, 0);
        // The player has no armor yet, so the packet must leave it in the overworld.
        WarmthEventHandler.NETWORK.sendToServer(new TeleportC2SPacket(new ResourceLocation("minecraft:the_nether")));
        assertSame(overworld, player.m_9236_(), "no full set: nothing");

        // All four pieces of the set are worn, which lets the same packet teleport the player.
        wearFullSet();
        WarmthEventHandler.NETWORK.sendToServer(new TeleportC2SPacket(new ResourceLocation("minecraft:the_nether")));
        assertSame(nether, player.m_9236_());
        assertEquals(new BlockPos(8702, 71, 8500), player.m_20183_());

        // A request for the level the player is already in must not move it at all.
        WarmthEventHandler.NETWORK.sendToServer(new TeleportC2SPacket(new ResourceLocation("minecraft:the_nether")));
        assertEquals(new BlockPos(8702, 71, 8500), player.m_20183_(), "same dimension: nothing");
        nether.m_46597_(new BlockPos(8702, 70, 8500), Blocks.f_50016_.m_49966_());
        nether.m_46597_(new BlockPos(8702, 127, 8500), Blocks.f_50016_.m_49966_());
    }

    @Test
    void safeTeleportSkipsColumnsToppedWithWater() {
        ServerLevel end = host.server.m_129880_(Level.f_46430_);
        // Column 8800 gets a block at y 70, which the test name says is water. Column 8801 gets a
        // block at y 66. The landing is expected at (8801, 67), one above the solid block, so the
        // topped column is skipped.
        end.m_46597_(new BlockPos(8800, 70, 8500), Blocks.f_49990_.m_49966_());
        end.m_46597_(new BlockPos(8801, 66, 8500), Blocks.f_50069_.m_49966_());
        player.m_8999_(overworld, 8800.5, 64, 8500.5, 0, 0);
        net.soldedor.util.SafeTeleporter.teleportSafely(player, end);
        assertSame(end, player.m_9236_());
        assertEquals(new BlockPos(8801, 67, 8500), player.m_20183_());
        end.m_46597_(new BlockPos(8800, 70, 8500), Blocks.f_50016_.m_49966_());
        end.m_46597_(new BlockPos(8801, 66, 8500), Blocks.f_50016_.m_49966_());
    }

    @Test
    void world13_teaSleepTeleportsToAnotherLevelOnTheSixthTickAfterWaking() {
        player.m_8999_(overworld, 8900.5, 64, 8500.5, 0, 0);
        // The flag is set directly. Waking must remove it and start a delay of 5.
        player.getPersistentData().m_128379_("PendingTeaTeleport", true);
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
        assertFalse(player.getPersistentData().m_128441_("PendingTeaTeleport"));
        assertEquals(5, player.getPersistentData().m_128451_("TeaTeleportDelay"));
        // After five ticks the delay reaches 0 with the player still in the overworld. The sixth
        // tick teleports the player away and deletes the key.
        host.tick(5);
        assertSame(overworld, player.m_9236_());
        assertEquals(0, player.getPersistentData().m_128451_("TeaTeleportDelay"));
        host.tick(1);
        assertFalse(player.m_9236_() == overworld);
        assertFalse(player.getPersistentData().m_128441_("TeaTeleportDelay"));
    }

    @Test
    void world13_wakingWithoutTeaStartsNothing() {
        // No flag is set, so waking must not create the delay key.
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
        assertFalse(player.getPersistentData().m_128441_("TeaTeleportDelay"));
    }
}
