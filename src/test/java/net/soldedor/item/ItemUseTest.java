/*
 * Exercises the mod's items through the entry points the game itself calls: a hit, right-click
 * use, use on a block, items carried in the inventory, and blocks broken as the player. Each test
 * then checks the resulting effects, cooldowns, wear, drops or fluid. All tests share the host's
 * single player and level, so each test moves the player to its own x position in a band from 5200
 * to 5300 to keep its blocks and entities apart from the others. The reset after each test puts
 * the player back to a common starting state. host.tick advances the world, which carried-item
 * effects, drinking and machine processing need before their results can be read.
 */
package net.soldedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.entity.NightmareEntity;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModMobEffects;

/** Items used as the game uses them, by the player standing in this class's band around x = 5200. */
class ItemUseTest {
    /**
     * JUnit builds a new instance for each test, so these fields are read again every time; start
     * is the player's position when the instance is built, and reset returns the player there.
     */
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerPlayer player = host.player;
    private final ServerLevel level = player.m_284548_();
    private final Vec3 start = player.m_20182_();

    /**
     * Runs after every test so the next one starts with the shared player alike: every inventory
     * slot is emptied, every equipment slot including both hands is emptied, and health is set
     * back to its maximum.
     */
    @AfterEach
    void reset() {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        for (EquipmentSlot slot : EquipmentSlot.values())
            player.m_8061_(slot, ItemStack.f_41583_);
        player.m_21219_();
        player.m_21153_(player.m_21233_());
        player.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
    }

    /**
     * Puts the stack in the main hand and returns that same stack, so the test can read its wear
     * or count afterwards as use changes it in place.
     */
    private ItemStack hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void item3_netherstarSwordHitBlessesTheAttackerOnceACooldown() {
        ItemStack sword = hold(new ItemStack(Universe3090ModItems.NETHERSTARSWORD.get()));
        NightmareEntity target = Universe3090ModEntities.NIGHTMARE.get().m_20615_(level);
        // Calls the item's hit hook directly, with a fresh nightmare that is never added to the
        // level as the target and the player as the attacker.
        sword.m_41720_().m_7579_(sword, target, player);
        assertEquals(150, player.m_21124_(Universe3090ModMobEffects.BLAGOSLOVLENIESTAREF.get()).m_19557_());
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));
        // After one tick the remaining cooldown fraction is 2399/2400, so the whole cooldown is
        // 2400 ticks.
        host.tick(1);
        assertEquals(2399f / 2400f, player.m_36335_().m_41521_(sword.m_41720_(), 0f), 1e-6f, "cooldown 2400");
        assertEquals(13.5f, ((net.minecraft.world.item.SwordItem) sword.m_41720_()).m_43299_());

        // A second hit during the cooldown grants nothing.
        player.m_21195_(Universe3090ModMobEffects.BLAGOSLOVLENIESTAREF.get());
        // The effect was removed just before this hit, so the assertion below passes only if this
        // second hit does not grant it again.
        sword.m_41720_().m_7579_(sword, target, player);
        assertFalse(player.m_21023_(Universe3090ModMobEffects.BLAGOSLOVLENIESTAREF.get()));
        // The cooldown is cleared so that later tests using this player and item start without it.
        player.m_36335_().m_41527_(sword.m_41720_());
    }

    @Test
    void item22_greenSoulHealsTheUserLookingAtAirAndWears() {
        // Each test stands in its own column at y 200, clear of the blocks other tests place.
        player.m_6034_(5200.5, 200, 0.5);
        player.m_21153_(10f);
        ItemStack soul = hold(new ItemStack(Universe3090ModItems.GREENSOUL.get()));
        // From 10 health, one use must bring the player to 20 and leave one point of wear on the
        // soul.
        soul.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(20f, player.m_21223_());
        assertEquals(1, soul.m_41773_());
    }

    @Test
    void item23_redSoulCarriedGivesStrengthThenWaits65Ticks() {
        player.m_6034_(5210.5, 200, 0.5);
        // Slot 20 is in the main inventory rather than the hotbar, so the soul only counts as
        // carried, not held.
        player.m_150109_().m_6836_(20, new ItemStack(Universe3090ModItems.REDSOUL.get()));
        host.tick(1);
        assertEquals(60, player.m_21124_(MobEffects.f_19600_).m_19557_(), 1);
        assertEquals(0, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19601_), "Instant Health 2 t");
        assertTrue(player.m_36335_().m_41519_(Universe3090ModItems.REDSOUL.get()));
        // The red soul effect is applied on tick 1 and lasts 60 ticks; after 40 more ticks about
        // 19 are left, so staying under 25 shows the effect was not refreshed during the cooldown.
        host.tick(40);
        assertTrue(player.m_21124_(MobEffects.f_19600_).m_19557_() < 25);
        // By tick 67 the cooldown has run out and the effect is applied again, so its duration is
        // back near 60 and above 55.
        host.tick(26);
        assertTrue(player.m_21124_(MobEffects.f_19600_).m_19557_() > 55);
    }

    @Test
    void item23b_orangeSoulCarriedGivesResistanceAndSpeedII() {
        player.m_6034_(5220.5, 200, 0.5);
        player.m_150109_().m_6836_(20, new ItemStack(Universe3090ModItems.ORANGESOUL.get()));
        host.tick(1);
        // Resistance is expected at amplifier 0 for 20 ticks, and Speed at amplifier 1 (level II)
        // for 60 ticks, each within one tick.
        assertEquals(0, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(20, player.m_21124_(MobEffects.f_19606_).m_19557_(), 1);
        assertEquals(60, player.m_21124_(MobEffects.f_19596_).m_19557_(), 1);
    }

    @Test
    void item23c_lightBlueSoulCarriedGivesResistanceII() {
        player.m_6034_(5230.5, 200, 0.5);
        player.m_150109_().m_6836_(20, new ItemStack(Universe3090ModItems.LIGHTBLUESOUL.get()));
        host.tick(1);
        assertEquals(1, player.m_21124_(MobEffects.f_19606_).m_19564_());
        assertEquals(60, player.m_21124_(MobEffects.f_19606_).m_19557_(), 1);
    }

    @Test
    void item23d_purpleSoulCarriedGivesOnePointEvery20Ticks() {
        player.m_6034_(5240.5, 200, 0.5);
        // The counter is read before the soul is added; over 100 ticks at one point every 20 ticks
        // it must rise by exactly 5.
        int before = player.f_36079_;
        player.m_150109_().m_6836_(20, new ItemStack(Universe3090ModItems.PURPLESOUL.get()));
        host.tick(100);
        assertEquals(before + 5, player.f_36079_);
    }

    @Test
    void item25_multitoolBreaksTheCubeIntoTheInventory() {
        BlockPos centre = new BlockPos(5250, 150, 0);
        Block casing = Universe3090ModBlocks.DARK_IRON_MACHINE_CASING.get();
        // Fills a 3×3×3 cube of 27 casing blocks and then turns one corner into water, leaving 26
        // casings.
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, -1, -1), centre.m_7918_(1, 1, 1)))
            level.m_7731_(p, casing.m_49966_(), 3);
        level.m_7731_(centre.m_7918_(1, 1, 1), Blocks.f_49990_.m_49966_(), 3);
        player.m_6034_(5250.5, 152, 2.5);
        ItemStack tool = hold(new ItemStack(Universe3090ModItems.REDDIAMONDMULTITOOLPLUSW.get()));
        // Only the centre block is broken directly; the tool must clear the rest of the cube
        // itself.
        player.f_8941_.m_9280_(centre);
        // The water in a corner stays.
        assertSame(Blocks.f_49990_, level.m_8055_(centre.m_7918_(1, 1, 1)).m_60734_());
        // The water is removed by hand, so the all-air check below covers every cube position, the
        // corner included.
        level.m_7731_(centre.m_7918_(1, 1, 1), Blocks.f_50016_.m_49966_(), 3);
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, -1, -1), centre.m_7918_(1, 1, 1)))
            assertTrue(level.m_8055_(p).m_60795_(), p.toString());
        // Counts casing items across all inventory slots: 26 casings minus the centre one, whose
        // drop stays in the world, gives 25.
        int mined = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (player.m_150109_().m_8020_(i).m_41720_() == casing.m_5456_())
                mined += player.m_150109_().m_8020_(i).m_41613_();
        // The centre block is broken by the player (its drop falls in the world); the other 25 go to the inventory.
        assertEquals(25, mined);
        // The break must leave the tool at damage 2.
        assertEquals(2, tool.m_41773_());
    }

    @Test
    void item27_spawnEggUsedOnABlockSpawnsItsMob() {
        BlockPos floor = new BlockPos(5260, 150, 0);
        level.m_7731_(floor, Blocks.f_50493_.m_49966_(), 3);
        player.m_6034_(5260.5, 151, 2.5);
        ItemStack egg = hold(new ItemStack(Universe3090ModItems.NIGHTMARE_SPAWN_EGG.get(), 2));
        // Uses the egg on the top face of the dirt block, as a right click aimed at the block's
        // centre.
        egg.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
        // Looks for nightmares within one block of the space above the floor; exactly one must
        // appear, and the stack of 2 must drop to 1.
        List<Entity> spawned = level.m_6249_(null, new AABB(floor.m_7494_()).m_82400_(1), e -> e instanceof NightmareEntity);
        assertEquals(1, spawned.size());
        assertEquals(1, egg.m_41613_());
        // The mob and the floor block are removed so they cannot affect later tests.
        spawned.get(0).m_146870_();
        level.m_7731_(floor, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void item18_travelerTeaDrunkLeavesTheMugAndAPendingTeleport() {
        player.m_6034_(5280.5, 200, 0.5);
        ItemStack tea = hold(new ItemStack(Universe3090ModItems.TRAVELERTEA.get()));
        tea.m_41682_(level, player, InteractionHand.MAIN_HAND);
        // Starting to use the tea is not enough; 32 ticks let the drink finish, after which the
        // hand must hold the mug and the persistent tag must be set.
        host.tick(32);
        assertEquals(Universe3090ModItems.MUGCUP.get(), player.m_21205_().m_41720_());
        assertTrue(player.getPersistentData().m_128471_("PendingTeaTeleport"));
        // The tag is removed so the player does not carry a pending teleport into other tests.
        player.getPersistentData().m_128473_("PendingTeaTeleport");
    }

    @Test
    void blk2_aeroChestKeepsItsContentsOnlyForAPickaxe() {
        BlockPos chest = new BlockPos(5295, 150, 0);
        player.m_6034_(5295.5, 150, 2.5);
        // stone pick, wooden pick, empty hand, removal with no player (as an explosion), creative
        for (int mode = 0; mode < 5; mode++) {
            // A fresh chest is placed in every round, because the round before removed it.
            level.m_7731_(chest, Universe3090ModBlocks.AERO_CHEST.get().m_49966_(), 3);
            ((net.minecraft.world.Container) level.m_7702_(chest)).m_6836_(0, new ItemStack(Universe3090ModItems.GLINTDUST.get(), 3));
            // The tier only matters for modes 0 and 1, the only modes that hold a pickaxe; modes 2
            // to 4 hold an empty hand.
            net.minecraft.world.item.Tier tier = mode == 0 ? net.minecraft.world.item.Tiers.STONE : net.minecraft.world.item.Tiers.WOOD;
            hold(mode < 2 ? new ItemStack(new net.minecraft.world.item.PickaxeItem(tier, 1, -2.8f, new net.minecraft.world.item.Item.Properties())) : ItemStack.f_41583_);
            if (mode == 4)
                player.f_8941_.setGameType(net.minecraft.world.level.GameType.CREATIVE);
            // Mode 3 clears the block with no player involved; every other mode breaks it as the
            // player.
            if (mode == 3)
                level.m_7731_(chest, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
            else
                player.f_8941_.m_9280_(chest);
            // Survival is restored in every round, so creative mode set for mode 4 never leaks
            // into the next round.
            player.f_8941_.setGameType(net.minecraft.world.level.GameType.SURVIVAL);
            List<Entity> drops = level.m_6249_(null, new AABB(chest).m_82400_(2), e -> e instanceof net.minecraft.world.entity.item.ItemEntity);
            // Creative breaking drops nothing, while every other mode must leave exactly one item
            // entity within two blocks.
            assertEquals(mode == 4 ? 0 : 1, drops.size(), "case " + mode);
            if (mode == 4)
                continue;
            ItemStack dropped = ((net.minecraft.world.entity.item.ItemEntity) drops.get(0)).m_32055_();
            if (mode == 0) {
                assertEquals(Universe3090ModItems.AERO_CHEST.get(), dropped.m_41720_());
                // With the stone pick the chest drops itself, and its contents ride in the stack's
                // BlockEntityTag: the first entry (type 10, a compound tag) of the Items list must
                // rebuild the stack of 3.
                assertEquals(3, ItemStack.m_41712_(dropped.m_41737_("BlockEntityTag").m_128437_("Items", 10).m_128728_(0)).m_41613_());
            } else {
                // Without a pickaxe that qualifies, the chest item is lost and the contents drop
                // loose as one stack of 3.
                assertEquals(Universe3090ModItems.GLINTDUST.get(), dropped.m_41720_(), "case " + mode);
                assertEquals(3, dropped.m_41613_());
            }
            // The drop is removed so that the next round's count of item entities starts from
            // zero.
            drops.get(0).m_146870_();
        }
    }

    @Test
    void item28_eachBucketPouredIntoTheExtractorFillsItsFluid() {
        BlockPos pos = new BlockPos(5285, 150, 0);
        Object[][] buckets = {
                {Universe3090ModItems.ACTIVE_REDSTONE_BUCKET, Universe3090ModFluids.ACTIVE_REDSTONE},
                {Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET, Universe3090ModFluids.EXTRACTREDSOULFLUID},
                {Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET, Universe3090ModFluids.EXTRACTGOLUBAYSOUL},
                {Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET, Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID},
                {Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET, Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID},
                {Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET, Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID},
                {Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET, Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID},
                {Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET, Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID}};
        for (Object[] pair : buckets) {
            // Each bucket gets a newly placed, empty extractor, so the tank check cannot see fluid
            // left by the round before.
            level.m_7731_(pos, Universe3090ModBlocks.EXTRACTOR.get().m_49966_(), 3);
            net.soldedor.block.entity.ExtractorBlockEntity extractor = (net.soldedor.block.entity.ExtractorBlockEntity) level.m_7702_(pos);
            extractor.itemHandler.setStackInSlot(4, new ItemStack(((net.minecraftforge.registries.RegistryObject<net.minecraft.world.item.Item>) pair[0]).get()));
            // One tick is enough for the extractor to empty the bucket from slot 4 into its soul
            // tank: exactly 1000 units of the matching fluid, with Items.f_42446_ left behind in
            // the slot.
            host.tick(1);
            assertEquals(1000, extractor.soulTank.getFluidAmount());
            assertEquals(((net.minecraftforge.registries.RegistryObject<?>) pair[1]).get(), extractor.soulTank.getFluid().getFluid());
            assertEquals(net.minecraft.world.item.Items.f_42446_, extractor.itemHandler.getStackInSlot(4).m_41720_());
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        // The drops left by removing the extractor in each round are cleared together at the end.
        level.m_6249_(null, new AABB(pos).m_82400_(2), e -> e instanceof net.minecraft.world.entity.item.ItemEntity).forEach(Entity::m_146870_);
    }
}
