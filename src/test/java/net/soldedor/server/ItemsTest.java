/*
 * Exercises the mod's items on the shared test server from ServerTestSupport, using one player and
 * the overworld level, with each test working at its own x position inside the 3500–3990 band so
 * block edits don't collide. Energy is seeded by writing the "Energy" tag directly (charged) and
 * read back through the Forge energy capability (energy), so every energy assertion also checks
 * that the capability reads that tag. Modes are switched either by sneak-use or by writing
 * "PickMode" or "ChargeMode" straight into the tag. The player and level are shared by all tests,
 * so reset runs after each one to undo inventory, flags, warmth and dropped items.
 */
package net.soldedor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.item.ElissClawsItem;
import net.soldedor.item.EmeraldspickaxeItem;
import net.soldedor.item.EnergyBankItem;
import net.soldedor.item.EtheriumluminolampItem;
import net.soldedor.item.SoulcoreItem;
import net.soldedor.item.UpgradedEtheriumluminoLampItem;

/** Issue 3's items, used as the game uses them by the player standing in x band 3500-3990. */
class ItemsTest {
    /**
     * One item instance is shared by all tests, and each test builds fresh stacks from it.
     */
    private static final EmeraldspickaxeItem PICK = new EmeraldspickaxeItem();
    private static final EnergyBankItem BANK = new EnergyBankItem();
    /**
     * ServerBlocksTest and any other test using ServerTestSupport share this player, which is why
     * reset must restore everything a test changes on it.
     */
    private final ServerPlayer player = ServerTestSupport.host().player;
    private final ServerLevel level = ServerTestSupport.overworld();
    /**
     * Captured from m_20182_ when the instance is built. JUnit builds a new instance per test
     * method by default, so this is the value each test started from, and reset hands it back
     * through m_20219_.
     */
    private final Vec3 start = player.m_20182_();

    @AfterEach
    void reset() {
        // Loops over every slot that m_6643_ counts and puts the empty stack in each, so stacks a
        // test stored, such as in slots 5 and 9, don't leak into the next test.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        player.m_20260_(false);
        player.m_146926_(0);
        // Removes the InnerWarmth tag the lamp tests write, so each warmth test starts from the
        // value it sets itself.
        player.getPersistentData().m_128473_("InnerWarmth");
        player.m_20219_(start);
        // Calls m_146870_ on every ItemEntity in a box spanning x 3490–4000, y -64–320 and z
        // -50–50, which covers the whole band these tests use, so drops from broken blocks don't
        // pile up across tests.
        level.m_45976_(net.minecraft.world.entity.item.ItemEntity.class, new AABB(3490, -64, -50, 4000, 320, 50)).forEach(e -> e.m_146870_());
    }

    /**
     * Writes the energy straight into the "Energy" int tag, bypassing the capability; nothing is
     * clamped here, so tests can seed exact values such as cost - 1.
     */
    static ItemStack charged(Item item, int energy) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128405_("Energy", energy);
        return stack;
    }

    /**
     * Reads through ForgeCapabilities.ENERGY rather than the tag; orElseThrow fails the test
     * outright if the stack exposes no energy capability.
     */
    static int energy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).orElseThrow().getEnergyStored();
    }

    private ItemStack hold(InteractionHand hand, ItemStack stack) {
        player.m_21008_(hand, stack);
        return stack;
    }

    /**
     * Returns the newest entry of player.getChat(). With an empty list the index is -1 and get
     * throws, so call this only after something was said.
     */
    private String lastMessage() {
        List<Component> chat = player.getChat();
        return chat.get(chat.size() - 1).getString();
    }

    /**
     * Passes a null level and TooltipFlag.f_256752_ to m_7373_, then flattens each Component with
     * getString so tests compare plain text.
     */
    private static List<String> tooltip(Item item, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(stack, null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void item2_soulCoreTooltipAndEpicRarity() {
        SoulcoreItem core = new SoulcoreItem();
        ItemStack stack = new ItemStack(core);
        assertEquals("Ядро душ", tooltip(core, stack).get(0));
        assertEquals(Rarity.EPIC, stack.m_41791_());
    }

    @Test
    void item6_elissClawsHit15AtThreePerSecond() {
        ElissClawsItem claws = new ElissClawsItem();
        // The test adds 1 to m_43299_ and 4 to attackSpeedModifier, so it passes only when those
        // return 14 and -1.
        assertEquals(15f, 1f + claws.m_43299_());
        assertEquals(3.0f, 4f + claws.attackSpeedModifier());
    }

    @Test
    void item7_pickShowsEnergyBarAndMinesWithoutWear() {
        ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, 50000));
        assertEquals(7, pick.m_41720_().m_142158_(pick));
        BlockPos pos = new BlockPos(3500, 150, 0);
        level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
        player.m_6034_(3500.5, 151, 0.5);
        assertTrue(player.f_8941_.m_9280_(pos));
        assertTrue(level.m_8055_(pos).m_60795_());
        // One break in mode 0 takes exactly 50 from the 50000 seeded, and the damage check after
        // it shows the break is paid in energy rather than wear.
        assertEquals(49950, energy(pick), "mode 0 costs 50");
        assertEquals(0, pick.m_41773_());
        // A stack built without charged has no "Energy" tag, and its bar must then read 0 instead
        // of failing.
        assertEquals(0, new ItemStack(PICK).m_41720_().m_142158_(new ItemStack(PICK)), "no tag reads as empty");
    }

    @Test
    void item8_sneakUseCyclesModesAndMode3HoldsSilkTouch() {
        // Seeded with 0 energy to show that switching modes costs nothing.
        ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, 0));
        player.m_20260_(true);
        // Sneak-use returns CONSUME and moves PickMode from 0 to 1.
        assertEquals(InteractionResult.CONSUME, pick.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(1, pick.m_41783_().m_128451_("PickMode"));
        assertEquals("Режим кирки: Быстрый (1x1)", lastMessage());
        // Two more uses take PickMode to 3, the mode that carries Silk Touch at level 1; a fourth
        // use wraps it back to 0 and must remove the enchantment again.
        pick.m_41682_(level, player, InteractionHand.MAIN_HAND);
        pick.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, EnchantmentHelper.m_44843_(Enchantments.f_44985_, pick));
        pick.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, pick.m_41783_().m_128451_("PickMode"));
        assertEquals(0, EnchantmentHelper.m_44843_(Enchantments.f_44985_, pick), "leaving mode 3 strips Silk Touch");
        player.m_20260_(false);
        // Without sneaking, the use returns PASS and leaves PickMode at 0, so only sneak-use
        // cycles the mode.
        assertEquals(InteractionResult.PASS, pick.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(0, pick.m_41783_().m_128451_("PickMode"));
    }

    @Test
    void item9_modeCostGatesSpeedAndBreak_50_150_100_120() {
        // Energy needed per break for modes 0, 1, 2 and 3, indexed by mode.
        int[] cost = { 50, 150, 100, 120 };
        float base = 0f;
        BlockPos pos = new BlockPos(3510, 150, 0);
        player.m_6034_(3510.5, 151, 0.5);
        for (int mode = 0; mode < 4; mode++) {
            // Each mode starts one short of its cost, for example 49 for mode 0. The speed must
            // then be 0.1 and the break must fail, leaving the block in place; topping the energy
            // up to exactly the cost then allows both.
            ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, cost[mode] - 1));
            pick.m_41783_().m_128405_("PickMode", mode);
            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            assertEquals(0.1f, pick.m_41691_(Blocks.f_50069_.m_49966_()), "mode " + mode);
            assertFalse(player.f_8941_.m_9280_(pos), "mode " + mode);
            assertSame(Blocks.f_50069_, level.m_8055_(pos).m_60734_());
            pick.m_41783_().m_128405_("Energy", cost[mode]);
            // Stone is a pickaxe block, so the tier's speed applies, scaled by the mode.
            float speed = pick.m_41691_(Blocks.f_50069_.m_49966_());
            // base is set only in mode 0, so the loop must start at 0 for the later modes to
            // compare against it: modes 1 and 2 expect 6x and 3.5x that speed, and mode 3 the same
            // as mode 0.
            if (mode == 0)
                base = speed;
            assertTrue(base > 1f);
            assertEquals(mode == 1 ? base * 6f : mode == 2 ? base * 3.5f : base, speed, 1e-4f, "mode " + mode);
            assertTrue(player.f_8941_.m_9280_(pos), "mode " + mode);
        }
    }

    @Test
    void item10_drillModeBreaksThe3x3OfAOneBlockWallAndPays100Each() {
        // Builds a 3x3 wall in the plane z = 2 around the centre, plus one block at (+1, 0, +1)
        // behind it that must survive.
        BlockPos centre = new BlockPos(3520, 150, 2);
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, -1, 0), centre.m_7918_(1, 1, 0)))
            level.m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(centre.m_7918_(1, 0, 1), Blocks.f_50069_.m_49966_(), 3);
        player.m_6034_(3520.5, 149, 0.5);
        ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, 1000));
        pick.m_41783_().m_128405_("PickMode", 2);
        // 1000 energy in mode 2: nine blocks at 100 each leave 100.
        assertTrue(player.f_8941_.m_9280_(centre));
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, -1, 0), centre.m_7918_(1, 1, 0)))
            assertTrue(level.m_8055_(p).m_60795_(), p.toString());
        assertSame(Blocks.f_50069_, level.m_8055_(centre.m_7918_(1, 0, 1)).m_60734_(), "the plane only");
        assertEquals(100, energy(pick));
        level.m_7731_(centre.m_7918_(1, 0, 1), Blocks.f_50016_.m_49966_(), 3);

        // Air and water around the centre cost nothing, and the water stays.
        level.m_7731_(centre, Blocks.f_50069_.m_49966_(), 3);
        // Only the centre and its +x neighbour are solid, the -x neighbour is water and the rest
        // is air, so 2 × 100 is paid and 1000 becomes 800.
        level.m_7731_(centre.m_7918_(1, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(centre.m_7918_(-1, 0, 0), Blocks.f_49990_.m_49966_(), 3);
        pick.m_41783_().m_128405_("Energy", 1000);
        assertTrue(player.f_8941_.m_9280_(centre));
        assertEquals(800, energy(pick));
        assertSame(Blocks.f_49990_, level.m_8055_(centre.m_7918_(-1, 0, 0)).m_60734_());
        level.m_7731_(centre.m_7918_(-1, 0, 0), Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void item10_drillStopsBreakingNeighboursWhenEnergyRunsOut() {
        // This time the 3x3 lies flat in the y = 150 layer, with one more block under the centre;
        // the player stands above, and m_146926_(90f) is set before the break.
        BlockPos centre = new BlockPos(3530, 150, 0);
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, 0, -1), centre.m_7918_(1, 0, 1)))
            level.m_7731_(p, Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(centre.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        player.m_6034_(3530.5, 151, 0.5);
        player.m_146926_(90f);
        // 450 covers the centre's 100 and three neighbours at 100 each (400 in all), leaving 50,
        // too little for a fifth block, so 9 - 4 = 5 blocks remain.
        ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, 450));
        pick.m_41783_().m_128405_("PickMode", 2);
        player.f_8941_.m_9280_(centre);
        int left = 0;
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, 0, -1), centre.m_7918_(1, 0, 1)))
            left += level.m_8055_(p).m_60795_() ? 0 : 1;
        assertEquals(5, left, "450: the centre's 100, then three neighbours");
        assertEquals(50, energy(pick));
        // Clears the layer and the block below it.
        for (BlockPos p : BlockPos.m_121940_(centre.m_7918_(-1, -1, -1), centre.m_7918_(1, 0, 1)))
            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void item11_sneakUseSwitchesTheBankMode() {
        // A fresh bank starts with no ChargeMode tag, and one sneak-use leaves 1 in it.
        ItemStack bank = hold(InteractionHand.MAIN_HAND, new ItemStack(BANK));
        player.m_20260_(true);
        bank.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, bank.m_41783_().m_128451_("ChargeMode"));
        assertEquals("Режим конденсатора: Зарядка предметов в руках", lastMessage());
        // Three more uses go 1 → 2 → 3 → 0, so there are four modes.
        for (int i = 0; i < 3; i++)
            bank.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, bank.m_41783_().m_128451_("ChargeMode"), "3 wraps to 0");
    }

    @Test
    void item12_offhandBankChargesThePickInHotbarSlot0() {
        // The bank sits in the offhand in mode 1 with 30000. The main-hand pick is 1000 short of
        // the 100000 expected, and one server tick moves exactly that 1000, so the bank ends at
        // 29000.
        ItemStack bank = hold(InteractionHand.OFF_HAND, charged(BANK, 30000));
        bank.m_41783_().m_128405_("ChargeMode", 1);
        // Sets f_35977_ to 0 before the pick is put in the main hand.
        player.m_150109_().f_35977_ = 0;
        ItemStack pick = hold(InteractionHand.MAIN_HAND, charged(PICK, 99000));
        ServerTestSupport.host().tick(1);
        assertEquals(100000, energy(pick));
        assertEquals(29000, energy(bank));

        // Mode 3 (whole inventory) reaches hotbar slot 0 too, though the bank ticks as offhand slot 0.
        bank.m_41783_().m_128405_("ChargeMode", 3);
        // Resets the pick to 99000 so that mode 3 again has to move exactly 1000: 29000 → 28000.
        pick.m_41783_().m_128405_("Energy", 99000);
        ServerTestSupport.host().tick(1);
        assertEquals(100000, energy(pick));
        assertEquals(28000, energy(bank));

        // With ChargeMode 0, a drained pick stays at 0 after a tick.
        bank.m_41783_().m_128405_("ChargeMode", 0);
        pick.m_41783_().m_128405_("Energy", 0);
        ServerTestSupport.host().tick(1);
        assertEquals(0, energy(pick), "mode 0 is off");
    }

    @Test
    void item12_budgetOf20000PerTickIsSharedByBothHands() {
        // The bank in the main hand holds 100000, with an empty pick in the offhand and an empty
        // second bank in slot 5. m_6883_ is called directly with slot 0 and true instead of
        // ticking the server, so exactly one pass runs.
        ItemStack bank = hold(InteractionHand.MAIN_HAND, charged(BANK, 100000));
        bank.m_41783_().m_128405_("ChargeMode", 1);
        ItemStack other = hold(InteractionHand.OFF_HAND, charged(PICK, 0));
        ItemStack second = charged(BANK, 0);
        player.m_150109_().m_6836_(5, second);
        bank.m_41720_().m_6883_(bank, level, player, 0, true);
        // The empty pick has room for more than 20000, since it reaches 40000 below, so 20000 is
        // the budget per call: 100000 - 20000 = 80000.
        assertEquals(20000, energy(other));
        assertEquals(80000, energy(bank));
        bank.m_41783_().m_128405_("ChargeMode", 3);
        bank.m_41720_().m_6883_(bank, level, player, 0, true);
        // Mode 3 also reaches slot 5, yet the second bank stays at 0 while the pick gets another
        // 20000, going from 20000 to 40000.
        assertEquals(0, energy(second), "banks never feed banks");
        assertEquals(40000, energy(other));
    }

    @Test
    void item13_bankTooltipPercentAndBar() {
        ItemStack bank = charged(BANK, 500000);
        // 500000 of 2000000 is 25%, the figure shown after the total, and the bar width for that
        // charge is 3.
        assertEquals("Заряд: 500000 / 2000000 V (25%)", tooltip(BANK, bank).get(0));
        assertEquals(3, BANK.m_142158_(bank));
    }

    @Test
    void item14_lampUseTogglesGlintAndRefusesWhenDischarged() {
        EtheriumluminolampItem lamp = new EtheriumluminolampItem();
        ItemStack stack = hold(InteractionHand.MAIN_HAND, new ItemStack(lamp));
        // With no tag at the start, the first use turns IsActive on and enables the glint; the
        // second use turns the glint off.
        assertEquals(InteractionResult.CONSUME, stack.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(stack.m_41783_().m_128471_("IsActive"));
        assertTrue(stack.m_41790_());
        stack.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertFalse(stack.m_41790_());
        // At damage 599 the use fails, IsActive stays false, and the sound recorded is the entry
        // at the index saved just before the use.
        stack.m_41721_(599);
        int sounds = level.sounds.size();
        assertEquals(InteractionResult.FAIL, stack.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertFalse(stack.m_41783_().m_128471_("IsActive"));
        assertSame(SoundEvents.f_11797_, level.sounds.get(sounds).sound());
        // The client side of the same use shows the message.
        var local = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        ServerTestSupport.host().clientTick(1);
        local.m_21205_().m_41682_(local.m_9236_(), local, InteractionHand.MAIN_HAND);
        assertEquals("§cЛампа полностью разряжена! Зарядите её Пылью Бликов.", local.shown.get(local.shown.size() - 1).getString());
    }

    /** Runs the held stack's inventoryTick once per game tick, as the player's inventory does. */
    private void holdTicking(ItemStack stack, int ticks) {
        // Calls level.tick() before each m_6883_, so the level advances once per simulated tick;
        // slot 0 and true are passed whatever hand holds the stack.
        for (int i = 0; i < ticks; i++) {
            level.tick();
            stack.m_41720_().m_6883_(stack, level, player, 0, true);
        }
    }

    @Test
    void item15_activeLampDrainsOnePerSecondAndWarmsFourPerHalfSecond() {
        player.m_6034_(3540.5, 150, 0.5);
        ItemStack stack = hold(InteractionHand.MAIN_HAND, new ItemStack(new EtheriumluminolampItem()));
        stack.m_41784_().m_128379_("IsActive", true);
        player.getPersistentData().m_128350_("InnerWarmth", 50f);
        // 20 ticks are two half-seconds at 4 each: 50 → 58. 380 more make 400 ticks, or 20
        // seconds, so at one per second the damage reaches 20.
        holdTicking(stack, 20);
        assertEquals(58f, player.getPersistentData().m_128457_("InnerWarmth"));
        holdTicking(stack, 380);
        assertEquals(20, stack.m_41773_());
        // Setting the damage to 599 and ticking once makes the lamp switch itself off, and the
        // damage stays at 599.
        stack.m_41721_(599);
        holdTicking(stack, 1);
        assertFalse(stack.m_41783_().m_128471_("IsActive"), "switches itself off at 599");
        assertEquals(599, stack.m_41773_());
    }

    @Test
    void item15_lampInTheBackpackDoesNothing() {
        ItemStack stack = new ItemStack(new EtheriumluminolampItem());
        stack.m_41784_().m_128379_("IsActive", true);
        // The same active lamp, but ticked from slot 9 with false: after 40 ticks warmth stays at
        // 50 and damage at 0.
        player.m_150109_().m_6836_(9, stack);
        player.getPersistentData().m_128350_("InnerWarmth", 50f);
        for (int i = 0; i < 40; i++) {
            level.tick();
            stack.m_41720_().m_6883_(stack, level, player, 9, false);
        }
        assertEquals(50f, player.getPersistentData().m_128457_("InnerWarmth"));
        assertEquals(0, stack.m_41773_());
    }

    @Test
    void item16_upgradedLampWarmsEightPerHalfSecondWithoutDrain() {
        player.m_6034_(3550.5, 150, 0.5);
        ItemStack stack = hold(InteractionHand.OFF_HAND, new ItemStack(new UpgradedEtheriumluminoLampItem()));
        stack.m_41784_().m_128379_("IsActive", true);
        player.getPersistentData().m_128350_("InnerWarmth", 50f);
        // At 8 per half-second, each 20 ticks add 16: 50 → 66 → 82 → 98. Ten more ticks would add
        // 8, reaching 106, but warmth is capped at 100. Damage stays 0, so this lamp has no drain,
        // even though holdTicking passes slot 0 and true for an offhand stack.
        holdTicking(stack, 20);
        assertEquals(66f, player.getPersistentData().m_128457_("InnerWarmth"));
        holdTicking(stack, 20);
        assertEquals(82f, player.getPersistentData().m_128457_("InnerWarmth"));
        holdTicking(stack, 20);
        assertEquals(98f, player.getPersistentData().m_128457_("InnerWarmth"));
        holdTicking(stack, 10);
        assertEquals(100f, player.getPersistentData().m_128457_("InnerWarmth"), "capped");
        assertEquals(0, stack.m_41773_());
    }

    @Test
    void item24_probeClickOnTheExtractorReportsItsEnergy() {
        BlockPos pos = new BlockPos(3560, 150, 0);
        // Looks up the extractor and the probe through ForgeRegistries by id, so the registered
        // instances are used rather than fresh ones.
        level.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("universe3090", "extractor")).m_49966_(), 3);
        player.m_6034_(3560.5, 151, 2.5);
        ItemStack probe = hold(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "instrumentprosto"))));
        int said = player.getChat().size();
        probe.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        assertEquals("V: 0/100000", lastMessage());
        // Exactly one chat message per probe click.
        assertEquals(said + 1, player.getChat().size());
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        // The extractor is replaced with air first and then with another block, and a click on
        // that block must add nothing to chat.
        level.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
        said = player.getChat().size();
        probe.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        assertEquals(said, player.getChat().size(), "no energy block, no message");
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
