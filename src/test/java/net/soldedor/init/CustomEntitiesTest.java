/*
 * Checks what Universe3090CustomEntities registers and how its Forge-bus handlers act. This covers
 * glint and echo with their health and sizes, crystal block items and creative-tab order, and the
 * ice statue block with its block entity and paired halves. It also covers the snow feature and
 * monster list in the white-noise biome data, crystal warmth auras, warmth and sanity copying on
 * player clone, and crystal growth and melting during the chroma event. Tests place blocks in the
 * overworld or white-noise level and remove them afterwards.
 */
package net.soldedor.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.block.IceStatueBlock;
import net.soldedor.worlddata.ChromaWorldData;

/** The mod-bus registrations and Forge-bus handlers of Universe3090CustomEntities; positions in the band x = 5300..5400. */
class CustomEntitiesTest {
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerLevel overworld = host.server.m_129880_(Level.f_46428_);

    private static ResourceLocation id(String path) {
        return new ResourceLocation("universe3090", path);
    }

    /**
     * Builds a server player whose UUID is derived from the name, so calls with the same name give
     * the same UUID, and adds it to the level at the given spot. Callers remove it themselves.
     */
    private ServerPlayer visitor(ServerLevel level, String name, double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(host.server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        p.m_6034_(x, y, z);
        level.m_7967_(p);
        return p;
    }

    /**
     * The default ice statue state with only the half property set, used both to place blocks and
     * to compare states by identity.
     */
    private BlockState statue(DoubleBlockHalf half) {
        return Universe3090CustomEntities.ICE_STATUE_BLOCK.get().m_49966_().m_61124_(IceStatueBlock.HALF, half);
    }

    @Test
    void start2_glintAndEchoWithTheirSizesAndHealth() {
        LivingEntity glint = (LivingEntity) ForgeRegistries.ENTITY_TYPES.getValue(id("glint")).m_20615_(overworld);
        assertEquals(15f, glint.m_21233_());
        assertEquals(1.2f, glint.m_20205_());
        LivingEntity echo = (LivingEntity) Universe3090CustomEntities.ECHO.m_20615_(overworld);
        assertEquals(1000f, echo.m_21233_());
        assertEquals(1.8f, echo.m_20206_());
    }

    @Test
    void start3_crystalsHaveItemsStatueHasNoneTypesRegistered() {
        // The pink crystal's item must place exactly the pink crystal block, while ice_statue is a
        // block with a block entity type but no item of its own.
        BlockItem pink = (BlockItem) ForgeRegistries.ITEMS.getValue(id("pink_luminofor_crystal"));
        assertSame(Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL, pink.m_40614_());
        assertFalse(ForgeRegistries.ITEMS.containsKey(id("ice_statue")));
        assertInstanceOf(IceStatueBlock.class, ForgeRegistries.BLOCKS.getValue(id("ice_statue")));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("ice_statue_be")));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(id("terminal_menu")));
        assertSame(Universe3090CustomEntities.SNOW_LAYER_FEATURE, ForgeRegistries.FEATURES.getValue(id("snow_layer_feature")));
    }

    /**
     * Reads a worldgen JSON from the test classpath at data/namespace/worldgen/kind/path.json; a
     * missing file gives a null stream and the reader then fails the test.
     */
    private static com.google.gson.JsonObject data(String kind, String id) throws java.io.IOException {
        ResourceLocation at = new ResourceLocation(id);
        try (var in = CustomEntitiesTest.class.getClassLoader().getResourceAsStream("data/" + at.m_135827_() + "/worldgen/" + kind + "/" + at.m_135815_() + ".json")) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject();
        }
    }

    @Test
    void world15_17_whiteNoiseBiomeListsTheSnowFeatureGlintAndEcho() throws java.io.IOException {
        com.google.gson.JsonObject biome = data("biome", "universe3090:white_noise_dimension");
        // Follows the biome's feature chain: the first id in the features list at index 10 names a
        // placed feature, its feature field names a configured feature, and that configured
        // feature's type must resolve to the registered snow layer feature.
        String placed = biome.getAsJsonArray("features").get(10).getAsJsonArray().get(0).getAsString();
        String configured = data("placed_feature", placed).get("feature").getAsString();
        assertSame(Universe3090CustomEntities.SNOW_LAYER_FEATURE, ForgeRegistries.FEATURES.getValue(new ResourceLocation(data("configured_feature", configured).get("type").getAsString())));
        // Monster spawner type ids are mapped to registered entity types and must be exactly glint
        // then echo, in that order.
        List<Object> monsters = biome.getAsJsonObject("spawners").getAsJsonArray("monster").asList().stream().map(s -> (Object) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(s.getAsJsonObject().get("type").getAsString()))).toList();
        assertEquals(List.of(Universe3090CustomEntities.GLINT, Universe3090CustomEntities.ECHO), monsters);
    }

    @Test
    void start4_crystalsListedInNaturalBlocksAndTheModTab() {
        for (ResourceKey<net.minecraft.world.item.CreativeModeTab> tab : List.of(CreativeModeTabs.f_256776_, ResourceKey.m_135785_(Registries.f_279569_, id("static_void_tab")))) {
            // Each listed stack must be a block item. Both the natural-blocks tab and the mod's
            // own tab must hold the three crystals in dimmed, aqua, pink order and nothing else.
            List<Block> listed = host.tabContents.get(tab).stream().map(s -> ((BlockItem) s.m_41720_()).m_40614_()).toList();
            assertEquals(List.of(Universe3090CustomEntities.DIMMED_LUMINOFOR_CRYSTAL, Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL, Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL), listed);
        }
    }

    @Test
    void blk5_statueHalvesStayPaired() {
        Block block = Universe3090CustomEntities.ICE_STATUE_BLOCK.get();
        BlockPos lower = new BlockPos(5300, 150, 0);
        BlockState air = Blocks.f_50016_.m_49966_();
        // A half survives a shape update only while its paired neighbour is the other half. A
        // lower half with air above, or an upper half with another block below, becomes air. A
        // lower half with an upper half above is returned unchanged.
        assertSame(air, block.m_7417_(statue(DoubleBlockHalf.LOWER), Direction.UP, air, overworld, lower, lower.m_7494_()));
        assertSame(air, block.m_7417_(statue(DoubleBlockHalf.UPPER), Direction.DOWN, Blocks.f_50069_.m_49966_(), overworld, lower.m_7494_(), lower));
        assertSame(statue(DoubleBlockHalf.LOWER), block.m_7417_(statue(DoubleBlockHalf.LOWER), Direction.UP, statue(DoubleBlockHalf.UPPER), overworld, lower, lower.m_7494_()));

        // Breaking the upper half takes the lower one with it.
        overworld.m_7731_(lower, statue(DoubleBlockHalf.LOWER), 3);
        overworld.m_7731_(lower.m_7494_(), statue(DoubleBlockHalf.UPPER), 3);
        ServerPlayer breaker = visitor(overworld, "Breaker", 5300.5, 150, 2.5);
        breaker.f_8941_.m_9280_(lower.m_7494_());
        assertTrue(overworld.m_8055_(lower).m_60795_());
        assertTrue(overworld.m_8055_(lower.m_7494_()).m_60795_());
        breaker.m_146870_();
    }

    @Test
    void blk6_statueDropsItsSlotsWhenTheLowerHalfGoes() {
        BlockPos lower = new BlockPos(5310, 150, 0);
        overworld.m_7731_(lower, statue(DoubleBlockHalf.LOWER), 3);
        overworld.m_7731_(lower.m_7494_(), statue(DoubleBlockHalf.UPPER), 3);
        // The block entity sits on the lower half. With five glintdust in slot 0, replacing only
        // the lower half with air must drop that stack as one item entity within two blocks.
        IceStatueBlock.StatueEntity be = (IceStatueBlock.StatueEntity) overworld.m_7702_(lower);
        be.getItemHandler().setStackInSlot(0, new ItemStack(Universe3090ModItems.GLINTDUST.get(), 5));
        overworld.m_7731_(lower, Blocks.f_50016_.m_49966_(), 3);
        List<Entity> drops = overworld.m_6249_(null, new AABB(lower).m_82400_(2), e -> e instanceof ItemEntity);
        assertEquals(1, drops.size());
        ItemStack dropped = ((ItemEntity) drops.get(0)).m_32055_();
        assertSame(Universe3090ModItems.GLINTDUST.get(), dropped.m_41720_());
        assertEquals(5, dropped.m_41613_());
        drops.get(0).m_146870_();
        overworld.m_7731_(lower.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void world7_pinkCrystalBuffsAndWarmsAquaOnlyWarms() {
        ServerPlayer player = host.player;
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        // The crystal is three blocks east at the same height; 20 host ticks cover one aura pulse,
        // which lifts warmth from 40 straight to 100.
        player.m_6034_(5320.5, 150, 0.5);
        BlockPos crystal = new BlockPos(5323, 150, 0);
        overworld.m_7731_(crystal, Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL.m_49966_(), 3);
        player.getPersistentData().m_128350_("InnerWarmth", 40f);
        host.tick(20);
        assertEquals(100f, player.getPersistentData().m_128457_("InnerWarmth"));
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(0, player.m_21124_(MobEffects.f_19605_).m_19564_());
        // 60 t, given at the last multiple of 20 ticks
        assertEquals(60 - player.f_19797_ % 20, player.m_21124_(MobEffects.f_19596_).m_19557_(), 1);
        assertEquals(60 - player.f_19797_ % 20, player.m_21124_(MobEffects.f_19605_).m_19557_(), 1);
        player.m_21219_();

        // Aqua at the same spot warms to 100 but gives no effect, and effects were cleared just
        // before so none carry over.
        overworld.m_7731_(crystal, Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL.m_49966_(), 3);
        player.getPersistentData().m_128350_("InnerWarmth", 40f);
        host.tick(20);
        assertEquals(100f, player.getPersistentData().m_128457_("InnerWarmth"));
        assertNull(player.m_21124_(MobEffects.f_19596_));
        overworld.m_7731_(crystal, Blocks.f_50016_.m_49966_(), 3);
        player.m_6034_(x, y, z);
    }

    @Test
    void world9_cloneKeepsWarmthAndSanityExceptAfterDeath() {
        // old and back share a name and so a UUID; a non-death clone copies warmth 40 and sanity
        // 60 to the new player.
        ServerPlayer old = visitor(overworld, "Traveller", 5340.5, 150, 0.5);
        old.getPersistentData().m_128350_("InnerWarmth", 40f);
        old.getPersistentData().m_128350_("PerceptionStability", 60f);
        ServerPlayer back = visitor(overworld, "Traveller", 5340.5, 150, 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(back, old, false));
        assertEquals(40f, back.getPersistentData().m_128457_("InnerWarmth"));
        assertEquals(60f, back.getPersistentData().m_128457_("PerceptionStability"));

        // A death clone ignores the old values and resets both to 100.
        ServerPlayer reborn = visitor(overworld, "Traveller", 5340.5, 150, 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, old, true));
        assertEquals(100f, reborn.getPersistentData().m_128457_("InnerWarmth"));
        assertEquals(100f, reborn.getPersistentData().m_128457_("PerceptionStability"));
        for (ServerPlayer p : List.of(old, back, reborn))
            p.m_146870_();
    }

    @Test
    void world12_crystalsGrowOnSnowInAFlareAndMeltOtherwise() {
        ServerLevel wn = host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id("white_noise_dimension")));
        ChromaWorldData data = ChromaWorldData.get(wn);
        int state = data.state, ticks = data.ticksRemaining;
        ServerPlayer watcher = visitor(wn, "Watcher", 5360.5, 151, 0.5);
        BlockPos centre = new BlockPos(5360, 150, 0);
        // A 33 by 33 snow floor at y 150 centred under the watcher.
        Iterable<BlockPos> floor = BlockPos.m_121940_(centre.m_7918_(-16, 0, -16), centre.m_7918_(16, 0, 16));
        for (BlockPos p : floor)
            wn.m_7731_(p, Blocks.f_50127_.m_49966_(), 3);

        data.state = 1;
        data.ticksRemaining = 6000;
        // 30 ticks of flare state must grow exactly one crystal on top of the floor.
        host.tick(30);
        int grown = 0;
        for (BlockPos p : floor)
            if (!wn.m_8055_(p.m_7494_()).m_60795_())
                grown++;
        assertEquals(1, grown);

        data.state = 0;
        data.ticksRemaining = 0;
        // Once the state is back at 0, 100 ticks must clear every spot above the floor; a failure
        // names the position still occupied.
        host.tick(100);
        for (BlockPos p : floor)
            assertTrue(wn.m_8055_(p.m_7494_()).m_60795_(), p.toString());

        for (BlockPos p : floor)
            wn.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        data.state = state;
        data.ticksRemaining = ticks;
        watcher.m_146870_();
    }
}
