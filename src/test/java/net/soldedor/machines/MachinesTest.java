/*
 * Runs the machines' block entities through real host ticks and block uses, then checks slots,
 * tanks, energy and progress. Each test places its machines through MachineTestSupport at its own
 * x, fills slots, tanks or energy on the server copy, and advances the host a counted number of
 * ticks. Tick counts and energy amounts are chosen to land just before or exactly on a craft's
 * end, so a change in cost or duration shows up as a failure here. A few tests also read client
 * copies or menus to check what the sync carried. tearDown() undoes menus, hands and placed blocks
 * after each test.
 */
package net.soldedor.machines;

import static net.soldedor.machines.MachineTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.soldedor.block.entity.ChargerBlockEntity;
import net.soldedor.block.entity.EmeraldCombinerBlockEntity;
import net.soldedor.block.entity.ExtractorBlockEntity;
import net.soldedor.block.entity.SmelterblockBlockEntity;
import net.soldedor.block.entity.SolarpanelgeneratorwBlockEntity;
import net.soldedor.SmelterCrafts;
import net.soldedor.client.gui.ExtractorintefaceScreen;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.world.inventory.ExtractorintefaceMenu;

/** The machines' block entities, run from their tickers and block uses (MACH jobs). */
class MachinesTest {
    @BeforeAll
    static void boot() {
        host();
    }

    @AfterEach
    void tearDown() {
        cleanUp();
    }

    /**
     * The charger's slots and the player's hand hold items, so both helpers return the item form
     * of the dust blocks.
     */
    private static Item dust() {
        return Universe3090ModBlocks.REDSTONE_9X.get().m_5456_();
    }

    private static Item energized() {
        return Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_();
    }

    @Test
    void mach1_chargerHandExchange() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6000, 100, 0);
        ChargerBlockEntity charger = (ChargerBlockEntity) level().m_7702_(pos);
        charger.m_6836_(0, new ItemStack(dust()));
        charger.m_6836_(1, new ItemStack(energized()));
        // An empty hand on a charger holding energized dust in slot 1 takes that dust out and
        // empties the slot.
        use(pos);
        assertEquals(energized(), player().m_21205_().m_41720_());
        assertTrue(charger.m_8020_(1).m_41619_());

        // With 60 dust in slot 0 and 5 in hand, use tops the slot up to 64: 4 move over and 1
        // stays in hand.
        charger.m_6211_();
        charger.m_6836_(0, new ItemStack(dust(), 60));
        hold(new ItemStack(dust(), 5));
        use(pos);
        assertEquals(64, charger.m_8020_(0).m_41613_());
        assertEquals(1, player().m_21205_().m_41613_());
    }

    @Test
    void mach2_chargerOpensItsMenu() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6002, 100, 0);
        // Any item that is neither an energy item nor dust opens the menu.
        hold(new ItemStack(Items.f_42484_));
        use(pos);
        assertInstanceOf(DispenserMenu.class, player().f_36096_);
        assertInstanceOf(DispenserScreen.class, Minecraft.m_91087_().f_91080_);
        reset();
        // Empty hand on an empty charger opens it only while sneaking.
        use(pos);
        assertNull(player().f_36096_);
        player().m_20260_(true);
        use(pos);
        assertInstanceOf(DispenserMenu.class, player().f_36096_);
    }

    @Test
    void mach3_chargerChargesOnTick() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6004, 100, 0);
        ChargerBlockEntity charger = (ChargerBlockEntity) level().m_7702_(pos);
        IEnergyStorage energy = charger.getCapability(ForgeCapabilities.ENERGY).orElseThrow();
        // The charger holds up to 1,000,000.
        assertEquals(1000000, energy.getMaxEnergyStored());
        charger.m_6836_(0, new ItemStack(dust(), 9));
        energy.receiveEnergy(49999, false);
        host().tick(1);
        // One short of 50000: the charge is held on the stack, nothing is made yet.
        assertEquals(9, charger.m_8020_(0).m_41613_());
        assertEquals(49999, charger.m_8020_(0).m_41783_().m_128451_("Charge"));
        // The final 1 FE makes 50000, so the 9 dust become one energized dust and all 50000 is
        // spent.
        energy.receiveEnergy(1, false);
        host().tick(1);
        assertTrue(charger.m_8020_(0).m_41619_());
        assertEquals(energized(), charger.m_8020_(1).m_41720_());
        assertEquals(1, charger.m_8020_(1).m_41613_());
        assertEquals(0, energy.getEnergyStored());

        // With an ENERGY_BANK in slot 2, one tick passes all 1000 of the charger's energy into the
        // item.
        ItemStack bank = new ItemStack(Universe3090ModItems.ENERGY_BANK.get());
        charger.m_6836_(2, bank);
        energy.receiveEnergy(1000, false);
        host().tick(1);
        assertEquals(1000, charger.m_8020_(2).getCapability(ForgeCapabilities.ENERGY).orElseThrow().getEnergyStored());
        assertEquals(0, energy.getEnergyStored());
    }

    @Test
    void mach3_eightDustsNeverCharge() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6006, 100, 0);
        ChargerBlockEntity charger = (ChargerBlockEntity) level().m_7702_(pos);
        // 8 dust are one short of the 9 a charge needs; even with 60000 stored, two ticks neither
        // consume them nor write a tag.
        charger.m_6836_(0, new ItemStack(dust(), 8));
        charger.getCapability(ForgeCapabilities.ENERGY).orElseThrow().receiveEnergy(60000, false);
        host().tick(2);
        assertEquals(8, charger.m_8020_(0).m_41613_());
        assertFalse(charger.m_8020_(0).m_41782_());
    }

    @Test
    void mach4_chargerKeepsEnergyInItsItem() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6008, 100, 0);
        ChargerBlockEntity charger = (ChargerBlockEntity) level().m_7702_(pos);
        charger.getCapability(ForgeCapabilities.ENERGY).orElseThrow().receiveEnergy(250000, false);
        charger.m_7651_();
        List<ItemStack> drops = Block.m_49874_(level().m_8055_(pos), level(), pos, charger, player(), ItemStack.f_41583_);
        ItemStack drop = drops.stream().filter(s -> s.m_41720_() == Universe3090ModBlocks.CHARGER.get().m_5456_()).findFirst().orElseThrow();
        // The 250000 stored in the charger must survive in the dropped item's BlockEntityTag under
        // energyStorage.
        assertEquals(250000, drop.m_41737_("BlockEntityTag").m_128451_("energyStorage"));
        List<Component> tooltip = new ArrayList<>();
        Universe3090ModBlocks.CHARGER.get().m_5871_(drop, level(), tooltip, TooltipFlag.f_256752_);
        // 250000 of 1,000,000 is 25%, shown on the last tooltip line.
        assertEquals("Энергия: 250000 / 1000000 V (25%)", tooltip.get(tooltip.size() - 1).getString());
    }

    private ExtractorBlockEntity extractor(int x) {
        // Places an extractor at (x, 100, 0) and returns its server block entity.
        return (ExtractorBlockEntity) level().m_7702_(at(Universe3090ModBlocks.EXTRACTOR.get(), x, 100, 0));
    }

    @Test
    void mach5_extractorTakesEnergyAndFluids() {
        ExtractorBlockEntity extractor = extractor(6010);
        BlockPos above = at(Universe3090ModBlocks.CHARGER.get(), 6010, 101, 0);
        ((ChargerBlockEntity) level().m_7702_(above)).getCapability(ForgeCapabilities.ENERGY).orElseThrow().receiveEnergy(6000, false);
        // A water bucket in slot 3 and a soul bucket in slot 4 both empty in the same tick, each
        // into its own tank, and leave empty buckets behind.
        extractor.itemHandler.setStackInSlot(3, new ItemStack(Items.f_42447_));
        extractor.itemHandler.setStackInSlot(4, new ItemStack(Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET.get()));
        host().tick(1);
        assertEquals(1000, extractor.energyStorage.getEnergyStored());
        assertEquals(1000, extractor.waterTank.getFluidAmount());
        assertEquals(Items.f_42446_, extractor.itemHandler.getStackInSlot(3).m_41720_());
        assertEquals(1000, extractor.soulTank.getFluidAmount());
        assertEquals(Universe3090ModFluids.EXTRACTREDSOULFLUID.get(), extractor.soulTank.getFluid().getFluid());
        assertEquals(Items.f_42446_, extractor.itemHandler.getStackInSlot(4).m_41720_());
    }

    @Test
    void mach6_extractorBottles() {
        ExtractorBlockEntity extractor = extractor(6012);
        // 2000 mB fills two of the three flasks at 1000 each over two ticks, leaving one flask and
        // an empty tank.
        extractor.soulTank.fill(new FluidStack(Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(), 2000), IFluidHandler.FluidAction.EXECUTE);
        extractor.itemHandler.setStackInSlot(1, new ItemStack(Universe3090ModItems.KOLBA.get(), 3));
        host().tick(2);
        assertEquals(Universe3090ModItems.EXTRACTLBSOUL.get(), extractor.itemHandler.getStackInSlot(2).m_41720_());
        assertEquals(2, extractor.itemHandler.getStackInSlot(2).m_41613_());
        assertEquals(1, extractor.itemHandler.getStackInSlot(1).m_41613_());
        assertEquals(0, extractor.soulTank.getFluidAmount());

        // Clearing output slot 2 makes room; a bucket then takes 1000 mB and becomes the matching
        // soul bucket.
        extractor.itemHandler.setStackInSlot(2, ItemStack.f_41583_);
        extractor.soulTank.fill(new FluidStack(Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
        extractor.itemHandler.setStackInSlot(1, new ItemStack(Items.f_42446_));
        host().tick(1);
        assertEquals(Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get(), extractor.itemHandler.getStackInSlot(2).m_41720_());
    }

    @Test
    void mach7_extractorTimedSoulRecipe() {
        ExtractorBlockEntity extractor = extractor(6014);
        extractor.itemHandler.setStackInSlot(0, new ItemStack(Universe3090ModItems.REDSOULPIECE.get(), 10));
        extractor.waterTank.fill(new FluidStack(net.minecraft.world.level.material.Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
        // 800 energy over 100 ticks is 8 per tick; all 10 pieces and 1000 water become 1000 mB of
        // red soul fluid.
        extractor.energyStorage.receiveEnergy(800, false);
        host().tick(100);
        assertEquals(1000, extractor.soulTank.getFluidAmount());
        assertEquals(Universe3090ModFluids.EXTRACTREDSOULFLUID.get(), extractor.soulTank.getFluid().getFluid());
        assertEquals(0, extractor.energyStorage.getEnergyStored());
        assertTrue(extractor.itemHandler.getStackInSlot(0).m_41619_());

        // The core in ACTIVE_REDSTONE: 200 ticks at 8 FE; LIFEKOLBA + 16 RING: WILL in 100 ticks at 10 FE.
        ExtractorBlockEntity core = extractor(6030), will = extractor(6032);
        core.soulTank.fill(new FluidStack(Universe3090ModFluids.ACTIVE_REDSTONE.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
        core.itemHandler.setStackInSlot(0, new ItemStack(Universe3090ModItems.THE_CORE_OF_THE_SPHERE.get()));
        // The core needs 200 × 8 = 1600, given in two calls so each stays under the per-call
        // limit.
        core.energyStorage.receiveEnergy(800, false);
        core.energyStorage.receiveEnergy(800, false);
        will.itemHandler.setStackInSlot(0, new ItemStack(Universe3090ModItems.LIFEKOLBA.get()));
        will.itemHandler.setStackInSlot(1, new ItemStack(Universe3090ModItems.RING.get(), 16));
        // WILL needs 100 × 10 = 1000.
        will.energyStorage.receiveEnergy(1000, false);
        host().tick(100);
        assertEquals(Universe3090ModItems.WILL.get(), will.itemHandler.getStackInSlot(2).m_41720_());
        assertEquals(0, will.energyStorage.getEnergyStored());
        assertTrue(will.itemHandler.getStackInSlot(1).m_41619_());
        // After 100 ticks the core has spent 800 and has 800 left.
        assertEquals(800, core.energyStorage.getEnergyStored());
        // 99 more ticks are not enough; the 200th tick finishes the craft and empties both the
        // energy store and the tank.
        host().tick(99);
        assertTrue(core.itemHandler.getStackInSlot(2).m_41619_());
        host().tick(1);
        assertEquals(Universe3090ModItems.THE_CORE_OF_THE_SPHERE_REDSTONE.get(), core.itemHandler.getStackInSlot(2).m_41720_());
        assertEquals(0, core.energyStorage.getEnergyStored());
        assertEquals(0, core.soulTank.getFluidAmount());
    }

    @Test
    void mach6_mach7_bucketFilledInTheTickACoreCraftEndsIsKept() {
        ExtractorBlockEntity extractor = extractor(6020);
        extractor.soulTank.fill(new FluidStack(Universe3090ModFluids.ACTIVE_REDSTONE.get(), 2000), IFluidHandler.FluidAction.EXECUTE);
        extractor.itemHandler.setStackInSlot(0, new ItemStack(Universe3090ModItems.THE_CORE_OF_THE_SPHERE.get()));
        extractor.itemHandler.setStackInSlot(1, new ItemStack(Items.f_42446_));
        extractor.energyStorage.receiveEnergy(800, false);
        // Progress 199 puts the core one tick from its end, in the same tick that the empty bucket
        // in slot 1 is filled.
        extractor.progress = 199;
        host().tick(1);
        // The bucket lands in output slot 2 and the core stays in slot 0, so the filled bucket is
        // not replaced by the craft's output.
        assertEquals(Universe3090ModItems.ACTIVE_REDSTONE_BUCKET.get(), extractor.itemHandler.getStackInSlot(2).m_41720_());
        assertEquals(1, extractor.itemHandler.getStackInSlot(0).m_41613_());
    }

    @Test
    void mach7_extractorShortOfEnergyRestarts() {
        ExtractorBlockEntity extractor = extractor(6016);
        extractor.itemHandler.setStackInSlot(0, new ItemStack(Universe3090ModItems.REDSOULPIECE.get(), 10));
        extractor.waterTank.fill(new FluidStack(net.minecraft.world.level.material.Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
        // 792 = 99 × 8, so progress reaches 99; the 100th tick finds no energy, and progress
        // returns to 0 with no fluid made.
        extractor.energyStorage.receiveEnergy(792, false);
        host().tick(99);
        assertEquals(99, extractor.progress);
        host().tick(1);
        assertEquals(0, extractor.progress);
        assertEquals(0, extractor.soulTank.getFluidAmount());
    }

    @Test
    void mach8_extractorMenuDataCapabilitiesAndSave() {
        ExtractorBlockEntity extractor = extractor(6018);
        extractor.energyStorage.receiveEnergy(1000, false);
        // 70 calls of 1000 make 70000, each call under the per-call limit of 1024.
        for (int i = 0; i < 69; i++)
            extractor.energyStorage.receiveEnergy(1000, false);
        assertEquals(70000, extractor.energyStorage.getEnergyStored());
        // 70000 = 1 × 65536 + 4464, so data index 2 carries the low part and index 3 the high
        // part.
        assertEquals(4464, extractor.dataAccess.m_6413_(2));
        assertEquals(1, extractor.dataAccess.m_6413_(3));
        assertTrue(extractor.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());
        assertTrue(extractor.getCapability(ForgeCapabilities.FLUID_HANDLER, null).isPresent());
        IEnergyStorage energy = extractor.getCapability(ForgeCapabilities.ENERGY, null).orElseThrow();
        assertEquals(100000, energy.getMaxEnergyStored());
        // A simulated 2000 is capped at 1024 for one call.
        assertEquals(1024, energy.receiveEnergy(2000, true));
        extractor.waterTank.fill(new FluidStack(net.minecraft.world.level.material.Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
        ExtractorBlockEntity loaded = extractor(6019);
        // Loading the first extractor's saved tag into a second one carries the water tank across.
        loaded.m_142466_(extractor.m_187480_());
        assertEquals(1000, loaded.waterTank.getFluidAmount());
        // A menu built straight from the block entity reports its 70000 energy.
        ExtractorintefaceMenu menu = (ExtractorintefaceMenu) extractor.m_7208_(1, player().m_150109_(), player());
        assertEquals(70000, menu.getEnergy());
        // Menu index 2 is the container slot the JEI transfer fills; the inventory follows from 5.
        extractor.itemHandler.setStackInSlot(1, new ItemStack(Universe3090ModItems.KOLBA.get()));
        assertEquals(Universe3090ModItems.KOLBA.get(), menu.f_38839_.get(2).m_7993_().m_41720_());
        assertSame(player().m_150109_(), menu.f_38839_.get(5).f_40218_);
    }

    @Test
    void mach9_extractorBlockOpensItsScreen() {
        BlockPos pos = at(Universe3090ModBlocks.EXTRACTOR.get(), 6020, 100, 0);
        ExtractorBlockEntity extractor = (ExtractorBlockEntity) level().m_7702_(pos);
        extractor.energyStorage.receiveEnergy(1000, false);
        net.minecraft.world.phys.Vec3 was = player().m_20182_();
        player().m_6034_(6020.5, 100, 1.5); // the menu stays open within 8 blocks
        use(pos);
        assertInstanceOf(ExtractorintefaceMenu.class, player().f_36096_);
        ExtractorintefaceScreen screen = assertInstanceOf(ExtractorintefaceScreen.class, Minecraft.m_91087_().f_91080_);
        // The ticker runs the extractor and the open menu syncs it to the client copy.
        extractor.itemHandler.setStackInSlot(3, new ItemStack(Items.f_42447_));
        host().tick(1);
        assertEquals(1000, extractor.waterTank.getFluidAmount());
        assertEquals(1000, ((ExtractorintefaceMenu) Minecraft.m_91087_().f_91074_.f_36096_).getWaterAmount());
        // The screen holds the client's own menu, a different object from the server's.
        assertNotSame(player().f_36096_, screen.m_6262_());
        // Restoring the position keeps later tests from starting next to this extractor.
        player().m_6034_(was.f_82479_, was.f_82480_, was.f_82481_);
    }

    @Test
    void mach13_emeraldCombinerCombines() {
        BlockPos pos = at(Universe3090ModBlocks.EMERALD_COMBINER.get(), 6022, 100, 0);
        EmeraldCombinerBlockEntity combiner = (EmeraldCombinerBlockEntity) level().m_7702_(pos);
        EmeraldCombinerBlockEntity client = (EmeraldCombinerBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
        combiner.m_6836_(1, new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 4));
        combiner.energyStorage.receiveEnergy(5050, false);
        // After 99 ticks nothing has been made, yet the client copy already reads progress 99,
        // which shows that the sync runs during the craft.
        host().tick(99);
        assertTrue(combiner.m_8020_(0).m_41619_());
        assertEquals(99, client.progress);
        // The 100th tick puts a red emerald in slot 0, takes all 4 pieces and uses all 5050
        // energy.
        host().tick(1);
        assertEquals(Universe3090ModItems.REDEMERALD.get(), combiner.m_8020_(0).m_41720_());
        assertTrue(combiner.m_8020_(1).m_41619_());
        assertEquals(0, combiner.energyStorage.getEnergyStored());
    }

    @Test
    void mach13_emeraldCombinerWaitsForEnergyAndCount() {
        BlockPos pos = at(Universe3090ModBlocks.EMERALD_COMBINER.get(), 6024, 100, 0);
        EmeraldCombinerBlockEntity combiner = (EmeraldCombinerBlockEntity) level().m_7702_(pos);
        // Three pieces with 5050 energy: 100 ticks make nothing.
        combiner.m_6836_(1, new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 3));
        combiner.energyStorage.receiveEnergy(5050, false);
        host().tick(100);
        assertTrue(combiner.m_8020_(0).m_41619_());
        combiner.m_6836_(1, new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 4));
        // Four pieces with 5049 energy still make nothing, and progress stays at 0 instead of
        // running.
        combiner.energyStorage.extractEnergy(1, false);
        host().tick(100);
        assertTrue(combiner.m_8020_(0).m_41619_());
        assertEquals(0, combiner.progress);
    }

    @Test
    void mach14_solarPanelGeneratesByDayUnderOpenSky() {
        BlockPos pos = at(Universe3090ModBlocks.SOLARPANELGENERATORW.get(), 6026, 100, 0);
        SolarpanelgeneratorwBlockEntity panel = (SolarpanelgeneratorwBlockEntity) level().m_7702_(pos);
        SolarpanelgeneratorwBlockEntity client = (SolarpanelgeneratorwBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
        // At time 1000 under open sky the panel adds GENERATION per tick, and the client copy
        // shows the same 5 × GENERATION.
        level().m_8615_(1000);
        host().tick(5);
        assertEquals(5 * SolarpanelgeneratorwBlockEntity.GENERATION, panel.energyStorage.getEnergyStored());
        assertEquals(5 * SolarpanelgeneratorwBlockEntity.GENERATION, client.energyStorage.getEnergyStored());
        // A block ten above cuts off the sky, so five more ticks add nothing.
        BlockPos roof = at(Blocks.f_50069_, 6026, 110, 0);
        host().tick(5);
        assertEquals(5 * SolarpanelgeneratorwBlockEntity.GENERATION, panel.energyStorage.getEnergyStored());
        clear(roof);
    }

    @Test
    void mach15_smelterRunsARecipe() {
        BlockPos pos = at(Universe3090ModBlocks.SMELTERBLOCK.get(), 6028, 100, 0);
        SmelterblockBlockEntity smelter = (SmelterblockBlockEntity) level().m_7702_(pos);
        // The mod names no recipe; this one exists only for the test.
        SmelterCrafts.SmelterRecipe recipe = new SmelterCrafts.SmelterRecipe(
                net.minecraft.world.item.crafting.Ingredient.m_43927_(new ItemStack(Items.f_42484_)),
                net.minecraft.world.item.crafting.Ingredient.m_43927_(new ItemStack(Items.f_42484_)),
                net.minecraft.world.item.crafting.Ingredient.m_43927_(new ItemStack(Items.f_42414_)),
                net.minecraft.world.item.crafting.Ingredient.m_43927_(new ItemStack(Items.f_42545_)),
                new ItemStack(Items.f_42436_), 300, 10);
        // RECIPES is shared, so the finally block removes this recipe even when an assertion
        // fails.
        SmelterCrafts.RECIPES.add(recipe);
        try {
            smelter.m_6836_(0, new ItemStack(Items.f_42484_));
            smelter.m_6836_(1, new ItemStack(Items.f_42484_));
            smelter.m_6836_(2, new ItemStack(Items.f_42414_));
            smelter.m_6836_(3, new ItemStack(Items.f_42545_));
            smelter.energyStorage.receiveEnergy(300, false);
            host().tick(10);
            assertEquals(Items.f_42436_, smelter.m_8020_(4).m_41720_());
            assertTrue(smelter.m_8020_(0).m_41619_());
            // The ingredient in slot 3 stays in place while slot 0 is consumed.
            assertEquals(Items.f_42545_, smelter.m_8020_(3).m_41720_());
            assertEquals(0, smelter.energyStorage.getEnergyStored());
        } finally {
            SmelterCrafts.RECIPES.remove(recipe);
        }
    }

    @Test
    void mach9_mach13_mach15_machinesMinedWithAnIronPickaxeDropThemselvesAndWhatTheyHold() {
        BlockPos extractor = at(Universe3090ModBlocks.EXTRACTOR.get(), 6040, 100, 0);
        BlockPos combiner = at(Universe3090ModBlocks.EMERALD_COMBINER.get(), 6042, 100, 0);
        BlockPos smelter = at(Universe3090ModBlocks.SMELTERBLOCK.get(), 6044, 100, 0);
        BlockPos port = at(Universe3090ModBlocks.REDSTONEPORT.get(), 6044, 100, 2);
        BlockPos emitter = at(Universe3090ModBlocks.MW_EMITTER_BLOCK.get(), 6044, 100, 4);
        ((ExtractorBlockEntity) level().m_7702_(extractor)).itemHandler.setStackInSlot(1, new ItemStack(Universe3090ModItems.KOLBA.get(), 3));
        ((EmeraldCombinerBlockEntity) level().m_7702_(combiner)).m_6836_(1, new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 3));
        ((SmelterblockBlockEntity) level().m_7702_(smelter)).m_6836_(3, new ItemStack(Items.f_42545_, 3));
        // Expected held stacks of 3, matching what was put in above; null means the block holds
        // nothing and drops only itself.
        Item[] held = { Universe3090ModItems.KOLBA.get(), Universe3090ModItems.RED_EMERALD_PIECE.get(), Items.f_42545_, null, null };
        BlockPos[] machines = { extractor, combiner, smelter, port, emitter };
        // An iron-tier pickaxe built on the spot, so the check does not depend on any registered
        // tool item.
        hold(new ItemStack(new net.minecraft.world.item.PickaxeItem(net.minecraft.world.item.Tiers.IRON, 1, -2.8f, new Item.Properties())));
        for (int i = 0; i < machines.length; i++) {
            Item self = level().m_8055_(machines[i]).m_60734_().m_5456_();
            // The break runs through player().f_8941_ with the pickaxe in hand, so what drops
            // follows from the held tool.
            assertTrue(player().f_8941_.m_9280_(machines[i]));
            List<ItemEntity> drops = level().m_45976_(ItemEntity.class, new AABB(machines[i]));
            // A machine that holds items drops two entities, one that holds nothing drops one.
            assertEquals(held[i] == null ? 1 : 2, drops.size());
            assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_150930_(self)));
            final int m = i;
            assertTrue(held[i] == null || drops.stream().anyMatch(d -> d.m_32055_().m_150930_(held[m]) && d.m_32055_().m_41613_() == 3));
            // Each machine's drops are discarded once they have been checked.
            drops.forEach(ItemEntity::m_146870_);
        }
    }

    @Test
    void mach13_combinerMenuShiftClicksIntoTheSlotsThatTakeItAndClosesWhenBroken() {
        BlockPos pos = at(Universe3090ModBlocks.EMERALD_COMBINER.get(), 6046, 100, 0);
        EmeraldCombinerBlockEntity combiner = (EmeraldCombinerBlockEntity) level().m_7702_(pos);
        net.minecraft.world.phys.Vec3 was = player().m_20182_();
        // The player stands within reach so the menu stays valid while the test works in it.
        player().m_6034_(6046.5, 100, 1.5);
        use(pos);
        net.minecraft.world.inventory.AbstractContainerMenu menu = player().f_36096_;
        Item piece = Universe3090ModItems.RED_EMERALD_PIECE.get();
        player().m_150109_().m_6836_(0, new ItemStack(piece, 4));
        menu.m_7648_(player(), 29); // hotbar slot 0; menu slot 0 is the output, which takes nothing
        assertTrue(combiner.m_8020_(0).m_41619_() && player().m_150109_().m_8020_(0).m_41619_());
        assertEquals(4, combiner.m_8020_(1).m_41613_());
        // Shift-clicking menu slot 1 moves all 4 back out of the combiner and returns them.
        assertEquals(4, menu.m_7648_(player(), 1).m_41613_());
        assertTrue(combiner.m_8020_(1).m_41619_());
        // Leftover pieces are cleared from the inventory so nothing stays in the player's hands.
        player().m_150109_().f_35974_.replaceAll(s -> s.m_150930_(piece) ? ItemStack.f_41583_ : s);
        host().tick(1);
        // The menu is still open a tick later, so the close below comes from the break alone.
        assertSame(menu, player().f_36096_);
        // Destroying the block without drops closes the menu by the next tick.
        level().m_46961_(pos, false);
        host().tick(1);
        assertNull(player().f_36096_);
        player().m_6034_(was.f_82479_, was.f_82480_, was.f_82481_);
    }
}
