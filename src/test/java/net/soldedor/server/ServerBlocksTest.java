/*
 * Checks server-side block behaviour, a snow layer feature and torch handling in the whiteNoise
 * level, all on the shared server from ServerTestSupport. Random-driven methods are called
 * directly with ServerTestSupport.scripted, which feeds fixed float and int sequences so the
 * outcomes are deterministic, while scheduled behaviour is reached by ticking the host. Blocks go
 * at x 3000–3091, except that the snow test uses columns near the origin. Each test sets its
 * positions back to Blocks.f_50016_ at the end, and tests that move the player or change game time
 * restore them.
 */
package net.soldedor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.soldedor.SnowLayerFeature;
import net.soldedor.block.AeroLampBlock;
import net.soldedor.block.BerilliumdeepslateBlock;
import net.soldedor.block.LivingGlassBlock;
import net.soldedor.block.LuminoforCrystalBaseBlock;
import net.soldedor.init.Universe3090CustomEntities;

/** Server-side blocks, the snow feature and the torch handler (x band 3000). */
class ServerBlocksTest {
    /**
     * This shared instance is used directly, not through the registry, for placement, ticks and
     * the tooltip.
     */
    private static final LivingGlassBlock GLASS = new LivingGlassBlock();

    @Test
    void blk3_aeroLampFlickersOffThenRelightsOnItsScheduledTick() {
        ServerLevel level = ServerTestSupport.overworld();
        AeroLampBlock lamp = new AeroLampBlock();
        BlockPos pos = new BlockPos(3000, 100, 0);
        level.m_7731_(pos, lamp.m_49966_(), 3);
        assertTrue(level.m_8055_(pos).m_61143_(AeroLampBlock.LIT));
        assertEquals(10, level.m_8055_(pos).getLightEmission(level, pos));
        int sounds = level.sounds.size();
        // The scripted floats 0.05 and 0.5 and the int 3 drive this random tick: the lamp goes
        // out, and one sound with pitch 2.0 is recorded at the index saved just before.
        lamp.m_213898_(level.m_8055_(pos), level, pos, ServerTestSupport.scripted(List.of(0.05f, 0.5f), List.of(3)));
        assertFalse(level.m_8055_(pos).m_61143_(AeroLampBlock.LIT));
        assertEquals(2.0f, level.sounds.get(sounds).pitch(), 1e-6);
        // Four ticks later the lamp is still out, and the fifth tick runs the scheduled relight.
        ServerTestSupport.host().tick(4);
        assertFalse(level.m_8055_(pos).m_61143_(AeroLampBlock.LIT));
        ServerTestSupport.host().tick(1);
        // The relight ran: either lit now, or it flickered off again with its 1.8-pitch sound.
        assertTrue(level.m_8055_(pos).m_61143_(AeroLampBlock.LIT) || level.sounds.get(level.sounds.size() - 1).pitch() == 1.8f);
        // The registered aero_lamp has no loot table: it drops one of itself.
        Block registered = net.soldedor.init.Universe3090ModBlocks.AERO_LAMP.get();
        // Builds LootParams from the level alone and asks the registered block for its drops.
        List<ItemStack> drops = registered.m_49635_(registered.m_49966_(), new LootParams.Builder(level));
        assertEquals(1, drops.size());
        assertEquals(net.soldedor.init.Universe3090ModItems.AERO_LAMP.get(), drops.get(0).m_41720_());
        assertEquals(1, drops.get(0).m_41613_());
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void blk3_litLampIgnoresRandomTickAboveOneInTen() {
        ServerLevel level = ServerTestSupport.overworld();
        AeroLampBlock lamp = new AeroLampBlock();
        BlockPos pos = new BlockPos(3001, 100, 0);
        level.m_7731_(pos, lamp.m_49966_(), 3);
        // 0.1 leaves the lamp lit while 0.05 above put it out, which places the cut at one in ten.
        lamp.m_213898_(level.m_8055_(pos), level, pos, ServerTestSupport.scripted(List.of(0.1f), List.of()));
        assertTrue(level.m_8055_(pos).m_61143_(AeroLampBlock.LIT));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void blk4_berilliumDeepslateStrengthAndLight() {
        BerilliumdeepslateBlock block = new BerilliumdeepslateBlock();
        BlockState state = block.m_49966_();
        ServerLevel level = ServerTestSupport.overworld();
        // Reads hardness through the state at the origin, and explosion resistance straight from
        // block.properties.
        assertEquals(1.65f, state.m_60800_(level, BlockPos.f_121853_), 1e-6);
        assertEquals(10f, block.properties.explosionResistance, 1e-6);
        assertEquals(1, state.getLightEmission(level, BlockPos.f_121853_));
        assertEquals(15, block.m_7753_(state, level, BlockPos.f_121853_));
    }

    @Test
    void blk7_livingGlassConnectsToGlassAboveAndEast() {
        ServerLevel level = ServerTestSupport.overworld();
        BlockPos pos = new BlockPos(3010, 100, 0);
        // With glass above and east of pos and nothing elsewhere, placement must set UP and EAST
        // true and WEST, DOWN and NORTH false; SOUTH is not checked.
        level.m_7731_(pos.m_7494_(), GLASS.m_49966_(), 3);
        level.m_7731_(pos.m_122029_(), GLASS.m_49966_(), 3);
        Player player = ServerTestSupport.host().player;
        BlockState placed = GLASS.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, ItemStack.f_41583_,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        assertTrue(placed.m_61143_(LivingGlassBlock.UP));
        assertTrue(placed.m_61143_(LivingGlassBlock.EAST));
        assertFalse(placed.m_61143_(LivingGlassBlock.WEST) || placed.m_61143_(LivingGlassBlock.DOWN) || placed.m_61143_(LivingGlassBlock.NORTH));
        // A neighbour change on one side updates only that flag.
        BlockState afterEastGone = GLASS.m_7417_(placed, Direction.EAST, Blocks.f_50016_.m_49966_(), level, pos, pos.m_122029_());
        assertFalse(afterEastGone.m_61143_(LivingGlassBlock.EAST));
        assertTrue(afterEastGone.m_61143_(LivingGlassBlock.UP));
        // Placed plainly, its scheduled tick two ticks later computes the connections.
        level.m_7731_(pos, GLASS.m_49966_(), 3);
        ServerTestSupport.host().tick(2);
        assertTrue(level.m_8055_(pos).m_61143_(LivingGlassBlock.UP));
        assertTrue(level.m_8055_(pos).m_61143_(LivingGlassBlock.EAST));
        // Clears pos and both neighbours.
        for (BlockPos p : List.of(pos, pos.m_7494_(), pos.m_122029_()))
            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void blk8_livingGlassWarmsNearbyPlayersOncePer19Ticks() {
        ServerLevel level = ServerTestSupport.overworld();
        Player player = ServerTestSupport.host().player;
        Vec3 was = player.m_20182_();
        BlockPos pos = new BlockPos(3020, 100, 0);
        // Game time, position and the two tags are shared server state, so the finally block puts
        // them back even if an assertion fails.
        long time = level.m_46467_();
        try {
            player.m_6034_(3022.5, 100, 0.5);
            player.getPersistentData().m_128350_("InnerWarmth", 40f);
            player.getPersistentData().m_128473_("LastLivingGlassWarmthTime");
            level.setGameTime(1000);
            // At game time 1000, with no LastLivingGlassWarmthTime tag, a player about two blocks
            // away gets +12: 40 → 52.
            GLASS.m_213898_(GLASS.m_49966_(), level, pos, level.f_46441_);
            assertEquals(52f, player.getPersistentData().m_128457_("InnerWarmth"), 1e-6);
            // At 1010, only ten ticks later, nothing is added.
            level.setGameTime(1010);
            GLASS.m_213898_(GLASS.m_49966_(), level, pos, level.f_46441_);
            assertEquals(52f, player.getPersistentData().m_128457_("InnerWarmth"), 1e-6);
            // At 1019 nineteen ticks have passed, but the player now stands at x 3026.5, about six
            // blocks off, so still nothing is added; the reach limit therefore lies below six.
            level.setGameTime(1019);
            player.m_6034_(3026.5, 100, 0.5);
            GLASS.m_213898_(GLASS.m_49966_(), level, pos, level.f_46441_);
            assertEquals(52f, player.getPersistentData().m_128457_("InnerWarmth"), 1e-6, "6 blocks away is out of reach");
        } finally {
            level.setGameTime(time);
            player.m_20219_(was);
            player.getPersistentData().m_128473_("InnerWarmth");
            player.getPersistentData().m_128473_("LastLivingGlassWarmthTime");
        }
    }

    @Test
    void blk9_livingGlassBubbleSoundAndTooltip() {
        ServerLevel level = ServerTestSupport.overworld();
        BlockPos pos = new BlockPos(3030, 100, 0);
        int particles = level.particles.size(), sounds = level.sounds.size();
        // m_214162_ consumes five scripted floats and two ints, and must add exactly one particle,
        // of type LIVING_GLASS_BUBBLE, and one sound.
        GLASS.m_214162_(GLASS.m_49966_(), level, pos, ServerTestSupport.scripted(List.of(0.5f, 0.5f, 0.5f, 0.5f, 0.5f), List.of(0, 0)));
        assertEquals(particles + 1, level.particles.size());
        assertEquals(LivingGlassBlock.LIVING_GLASS_BUBBLE.get(), level.particles.get(particles).type());
        assertEquals(1, level.sounds.size() - sounds);
        List<Component> tooltip = new java.util.ArrayList<>();
        // Builds the tooltip with ItemStack.f_41583_ and the level; the first line's text is
        // expected to be the raw key.
        GLASS.m_5871_(ItemStack.f_41583_, level, tooltip, TooltipFlag.f_256752_);
        assertEquals("tooltip.whitenoise.living_glass.desc", tooltip.get(0).getString());
    }

    @Test
    void blk10_luminoforCrystalLightAndWarmthFlag() {
        // DIMMED_LUMINOFOR_CRYSTAL is cast to the base class to read providesWarmth, and plain is
        // a fresh instance showing the defaults: light 15 and warmth on.
        LuminoforCrystalBaseBlock dimmed = (LuminoforCrystalBaseBlock) Universe3090CustomEntities.DIMMED_LUMINOFOR_CRYSTAL, plain = new LuminoforCrystalBaseBlock();
        Level level = ServerTestSupport.overworld();
        assertEquals(7, dimmed.m_49966_().getLightEmission(level, BlockPos.f_121853_));
        assertFalse(dimmed.providesWarmth);
        for (Block warm : List.of(Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL, Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL)) {
            assertEquals(15, warm.m_49966_().getLightEmission(level, BlockPos.f_121853_));
            assertTrue(((LuminoforCrystalBaseBlock) warm).providesWarmth);
        }
        assertEquals(15, plain.m_49966_().getLightEmission(level, BlockPos.f_121853_));
        assertTrue(plain.providesWarmth);
        // The test passes only if m_5909_ accepts the null context given here.
        assertTrue(plain.m_5909_(plain.m_49966_(), level, BlockPos.f_121853_, null).m_83281_());
    }

    @Test
    void world17_snowLayerFeatureLayersFollowTheNoise() {
        ServerLevel level = ServerTestSupport.overworld();
        // Each row holds x, z and the expected layer count at y 251; the block placed at y 250
        // under each is what the snow lands on.
        int[][] cols = {{0, 0, 6}, {10, 0, 8}, {0, 20, 5}, {-20, 5, 4}};
        for (int[] c : cols)
            level.m_7731_(new BlockPos(c[0], 250, c[1]), Blocks.f_50127_.m_49966_(), 3);
        // A different block at (3, 250, 3) must receive no snow.
        level.m_7731_(new BlockPos(3, 250, 3), Blocks.f_50493_.m_49966_(), 3);
        SnowLayerFeature feature = new SnowLayerFeature(NoneFeatureConfiguration.f_67815_);
        // The origins step by 16 and 32, so each column lies 0–15 blocks from one of them on x and
        // z: (0,0), (10,0) and (3,3) from the first, (0,20) from the second and (-20,5) from the
        // third. Each call must return true.
        for (BlockPos origin : List.of(new BlockPos(0, 0, 0), new BlockPos(0, 0, 16), new BlockPos(-32, 0, 0)))
            assertTrue(feature.m_142674_(new FeaturePlaceContext<>(level, level.f_46441_, origin, NoneFeatureConfiguration.f_67816_)));
        for (int[] c : cols) {
            BlockState snow = level.m_8055_(new BlockPos(c[0], 251, c[1]));
            assertTrue(snow.m_60713_(Blocks.f_50125_));
            // The expected counts 6, 8, 5 and 4 differ, so the depth varies per column rather than
            // being constant.
            assertEquals(c[2], snow.m_61143_(SnowLayerBlock.f_56581_), "column " + c[0] + "," + c[1]);
            level.m_7731_(new BlockPos(c[0], 251, c[1]), Blocks.f_50016_.m_49966_(), 3);
            level.m_7731_(new BlockPos(c[0], 250, c[1]), Blocks.f_50016_.m_49966_(), 3);
        }
        assertTrue(level.m_8055_(new BlockPos(3, 251, 3)).m_60795_(), "no snow on dirt");
        level.m_7731_(new BlockPos(3, 250, 3), Blocks.f_50016_.m_49966_(), 3);
    }

    /** The player places the block by using its item on the spot (air) through the game mode. */
    private static void place(Block block, BlockPos pos) {
        ServerPlayer player = ServerTestSupport.host().player;
        // Wraps the block in a new BlockItem and passes it, with a hit on pos at face UP, to
        // f_8941_.m_7179_.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new BlockItem(block, new Item.Properties())));
        player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    @Test
    void world11_torchGoesOutAfter200TicksAndCampfireIsUnlit() {
        ServerLevel wn = ServerTestSupport.whiteNoise(), ow = ServerTestSupport.overworld();
        ServerPlayer player = ServerTestSupport.host().player;
        Vec3 was = player.m_20182_();
        BlockPos torch = new BlockPos(3040, 100, 0), fire = new BlockPos(3042, 100, 0);
        // The player moves into whiteNoise first, so place, which uses the player's level, puts
        // every block there.
        player.m_8999_(wn, 3040.5, 101, 0.5, 0, 0);
        place(Blocks.f_50081_, torch);
        place(Blocks.f_50683_, fire);
        // A row of 50 more torches: about 60% leave charcoal (binomial, sd 3.5).
        for (int i = 0; i < 50; i++)
            place(Blocks.f_50081_, new BlockPos(3040 + i, 100, 20));
        // Back to the overworld at the saved coordinates; the host ticks below still reach the
        // whiteNoise level.
        player.m_8999_(ow, was.f_82479_, was.f_82480_, was.f_82481_, 0, 0);
        // 199 ticks leave the torch in place, the 200th removes it, and the campfire must be
        // unlit.
        ServerTestSupport.host().tick(199);
        assertTrue(wn.m_8055_(torch).m_60713_(Blocks.f_50081_));
        ServerTestSupport.host().tick(1);
        assertTrue(wn.m_8055_(torch).m_60795_());
        assertFalse(wn.m_8055_(fire).m_61143_(CampfireBlock.f_51227_));
        // Charcoal in the box around fire comes from the first torch two blocks away. At least one
        // must be found, and it is then discarded so it isn't counted again.
        List<ItemEntity> charcoal = wn.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(fire).m_82400_(4)).stream()
                .filter(e -> e.m_32055_().m_150930_(Items.f_42414_)).toList();
        assertTrue(charcoal.stream().mapToInt(e -> e.m_32055_().m_41613_()).sum() >= 1);
        charcoal.forEach(ItemEntity::m_146870_);
        List<ItemEntity> rowCharcoal = wn.m_45976_(ItemEntity.class, new net.minecraft.world.phys.AABB(3039, 99, 19, 3091, 102, 22));
        // 50 trials at 0.6 give a mean of 30 and an sd of √(50 × 0.6 × 0.4) ≈ 3.5; the range 18–42
        // is ±12, about 3.5 sd, and every drop in the row's box must be charcoal.
        assertTrue(rowCharcoal.size() >= 18 && rowCharcoal.size() <= 42 && rowCharcoal.stream().allMatch(e -> e.m_32055_().m_150930_(Items.f_42414_)), "charcoal " + rowCharcoal.size() + "/50");
        rowCharcoal.forEach(ItemEntity::m_146870_);
        wn.m_7731_(fire, Blocks.f_50016_.m_49966_(), 3);
        // In the overworld a torch stays.
        place(Blocks.f_50081_, torch);
        ServerTestSupport.host().tick(201);
        assertTrue(ow.m_8055_(torch).m_60713_(Blocks.f_50081_));
        ow.m_7731_(torch, Blocks.f_50016_.m_49966_(), 3);
    }
}
