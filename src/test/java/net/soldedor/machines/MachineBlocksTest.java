/*
 * Drives the mod's machine blocks through the statically imported MachineTestSupport helpers:
 * host, level, player, at, use and hold. The tests cover opening a block, placing it, mining it,
 * tooltips, menus and screens, the constructor multiblock, the armour crafter and the emitter's
 * reach check. The host is booted once for the whole class. After each test, cleanUp runs and the
 * level-data flag that the sword craft switches on is switched off again. Each test builds at its
 * own x position between 6100 and 6160. Tests that add lightning or move the clock remove the
 * bolts and set the time back themselves, so later bolt counts and time readings stay exact.
 */
package net.soldedor.machines;

import static net.soldedor.machines.MachineTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.soldedor.block.TerminalStaticVoidDimensionBlock;
import net.soldedor.block.entity.AeroChestBlockEntity;
import net.soldedor.block.entity.InterfaceconstructorBlockEntity;
import net.soldedor.block.entity.PortconstructorBlockEntity;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;
import net.soldedor.client.gui.PortConstructoraScreen;
import net.soldedor.client.gui.TerminalScreen;
import net.soldedor.client.gui.WowabronyacraftringScreen;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.inventory.EmitterMenu;
import net.soldedor.procedures.ConstructorcreatewowaswordProcedure;
import net.soldedor.world.inventory.PortConstructoraMenu;
import net.soldedor.world.inventory.TerminalMenu;
import net.soldedor.world.inventory.WowabronyacraftringMenu;

/** The machine blocks' own behaviour: the chest, the terminal, the constructor multiblock, the crafter, the emitter. */
class MachineBlocksTest {

    @BeforeAll
    static void boot() {
        host();
    }

    @AfterEach
    void tearDown() {
        cleanUp();
        level().m_6106_().m_5565_(false);
    }

    /**
     * Looks an item up by its registry id in the universe3090 namespace; the crafter tests use it
     * to compare results by id.
     */
    private static Item item(String id) {
        return net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("universe3090", id));
    }

    @Test
    void blk1_aeroChestOpensAndListsItsItems() {
        BlockPos pos = at(Universe3090ModBlocks.AERO_CHEST.get(), 6100, 100, 0);
        AeroChestBlockEntity chest = (AeroChestBlockEntity) level().m_7702_(pos);
        // The chest gets eight stacks with counts 1 to 8 in slots 0 to 7.
        for (int i = 0; i < 8; i++)
            chest.m_6836_(i, new ItemStack(Items.f_42484_, i + 1));
        assertEquals(InteractionResult.CONSUME, use(pos));
        assertInstanceOf(ChestMenu.class, player().f_36096_);
        assertInstanceOf(ContainerScreen.class, Minecraft.m_91087_().f_91080_);
        // While the chest holds items, the first block query must be above zero, and the second
        // must return 15.
        assertTrue(Universe3090ModBlocks.AERO_CHEST.get().m_6782_(level().m_8055_(pos), level(), pos) > 0);
        assertEquals(15, Universe3090ModBlocks.AERO_CHEST.get().m_7753_(level().m_8055_(pos), level(), pos));

        ItemStack asItem = new ItemStack(Universe3090ModBlocks.AERO_CHEST.get());
        // Writes the chest's contents into the item stack, which is where the tooltip reads them
        // from.
        chest.m_187476_(asItem);
        List<Component> tooltip = new ArrayList<>();
        Universe3090ModBlocks.AERO_CHEST.get().m_5871_(asItem, level(), tooltip, TooltipFlag.f_256752_);
        // Eight stacks give six lines: five stacks are listed, and the sixth line sums up the
        // remaining 8 − 5 = 3.
        assertEquals(6, tooltip.size());
        assertEquals(" ... и еще 3 предм.", tooltip.get(5).getString());
        chest.m_6211_();
    }

    @Test
    void blk11_terminalFacesThePlacerAndNamesItself() {
        float yRot = player().m_146908_();
        // A yaw of −90 must make the placed terminal face west; the old yaw is restored right
        // after.
        player().m_146922_(-90);
        BlockPos pos = new BlockPos(6102, 100, 0);
        BlockState state = Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get().m_5573_(new BlockPlaceContext(player(), InteractionHand.MAIN_HAND,
                new ItemStack(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get()), new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
        assertEquals(Direction.WEST, state.m_61143_(TerminalStaticVoidDimensionBlock.FACING));
        player().m_146922_(yRot);
        List<Component> tooltip = new ArrayList<>();
        // Even for an empty stack, the tooltip must end with the terminal's fixed name line.
        Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get().m_5871_(ItemStack.f_41583_, level(), tooltip, TooltipFlag.f_256752_);
        assertEquals("Терминал связи", tooltip.get(tooltip.size() - 1).getString());
    }

    @Test
    void blk12_terminalOpensItsScreen() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6104, 100, 0);
        // The level records its sounds, and opening the terminal must add exactly two.
        int sounds = level().sounds.size();
        use(pos);
        assertEquals(sounds + 2, level().sounds.size());
        TerminalMenu menu = assertInstanceOf(TerminalMenu.class, player().f_36096_);
        assertEquals(pos, menu.getBlockPos());
        assertInstanceOf(TerminalScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void blk13_terminalLogPages() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6106, 100, 0);
        TerminalStaticVoidDimensionBlockEntity terminal = (TerminalStaticVoidDimensionBlockEntity) level().m_7702_(pos);
        // A new terminal holds two logs, so index 1 is accepted while index 5 is out of range and
        // leaves the index at 1.
        assertEquals(2, terminal.getLogs().size());
        terminal.setCurrentLogIndex(1);
        assertEquals(1, terminal.getCurrentLogIndex());
        terminal.setCurrentLogIndex(5);
        assertEquals(1, terminal.getCurrentLogIndex());
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("TerminalLogs", new ListTag());
        // Loading a tag whose TerminalLogs list is empty still leaves the two logs in place.
        terminal.m_142466_(saved);
        assertEquals(2, terminal.getLogs().size());
    }

    @Test
    void blk18_chargerAndTerminalNeedAnIronPickaxe() {
        PickaxeItem iron = new PickaxeItem(Tiers.IRON, 1, -2.8f, new Item.Properties());
        PickaxeItem stone = new PickaxeItem(Tiers.STONE, 1, -2.8f, new Item.Properties());
        // Both blocks accept an iron pick and refuse a stone one when asked at the origin position
        // with the player's held item.
        for (Block block : List.of(Universe3090ModBlocks.CHARGER.get(), Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get())) {
            hold(new ItemStack(iron));
            assertTrue(block.canHarvestBlock(block.m_49966_(), level(), BlockPos.f_121853_, player()));
            hold(new ItemStack(stone));
            assertFalse(block.canHarvestBlock(block.m_49966_(), level(), BlockPos.f_121853_, player()));
        }
        // Mined with the iron pick, the terminal drops itself through its loot table.
        hold(new ItemStack(iron));
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6105, 100, 0);
        assertTrue(player().f_8941_.m_9280_(pos));
        // The drop is discarded before the assertion, but its stack can still be read afterwards.
        net.minecraft.world.entity.item.ItemEntity drop = level().m_45976_(net.minecraft.world.entity.item.ItemEntity.class, new AABB(pos)).get(0);
        drop.m_146870_();
        assertEquals(Universe3090ModItems.TERMINAL_STATIC_VOID_DIMENSION.get(), drop.m_32055_().m_41720_());
    }

    @Test
    void mach10_constructorStoragesTakeItemsThroughTheirHandlers() {
        BlockPos interfacePos = at(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get(), 6108, 100, 0);
        BlockPos portPos = at(Universe3090ModBlocks.PORTCONSTRUCTOR.get(), 6108, 100, 4);
        InterfaceconstructorBlockEntity grid = (InterfaceconstructorBlockEntity) level().m_7702_(interfacePos);
        // The handler seen from above exposes 21 slots; the 3 items inserted into slot 10 must all
        // be taken, leaving an empty remainder, and must land in the container's slot 10.
        IItemHandler handler = grid.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElseThrow();
        assertEquals(21, handler.getSlots());
        assertTrue(handler.insertItem(10, new ItemStack(Items.f_42484_, 3), false).m_41619_());
        assertEquals(3, grid.m_8020_(10).m_41613_());
        PortconstructorBlockEntity port = (PortconstructorBlockEntity) level().m_7702_(portPos);
        assertEquals(9, port.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow().getSlots());
    }

    /** The WOWASWORD grid in the interface at (x, y + 1, z); ports at (x + 1, y + 1, z ± 1) hold the sword base. */
    private InterfaceconstructorBlockEntity multiblock(int x, int y, int z) {
        BlockPos gridPos = at(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get(), x, y + 1, z);
        at(Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get(), x - 1, y + 1, z);
        InterfaceconstructorBlockEntity grid = (InterfaceconstructorBlockEntity) level().m_7702_(gridPos);
        Item mim = Universe3090ModItems.MIMICTKANB.get();
        Object[][] cells = {{10, Universe3090ModItems.SHADOWBLADE.get()}, {6, Universe3090ModItems.RAINBOWEMERALD.get()}, {14, Universe3090ModItems.RAINBOWEMERALD.get()},
                {2, Items.f_42436_}, {18, Items.f_42436_}, {11, Items.f_42747_}, {7, Items.f_42545_}, {5, Items.f_42545_}, {13, Items.f_42545_}, {15, Items.f_42545_},
                {1, mim}, {3, mim}, {19, mim}, {17, mim}, {4, mim}, {8, mim}, {12, mim}, {9, Universe3090ModItems.SOULCORE.get()}};
        for (Object[] cell : cells)
            grid.m_6836_((Integer) cell[0], new ItemStack((Item) cell[1], 2));
        for (int dz : new int[]{1, -1}) {
            BlockPos portPos = at(Universe3090ModBlocks.PORTCONSTRUCTOR.get(), x + 1, y + 1, z + dz);
            ((PortconstructorBlockEntity) level().m_7702_(portPos)).m_6836_(0, new ItemStack(Universe3090ModItems.WOWASWORDOSNOVA.get()));
        }
        return grid;
    }

    /**
     * Counts lightning bolts within 8 blocks of (x, z) on both horizontal axes, between heights 0
     * and 200.
     */
    private int bolts(int x, int z) {
        return level().m_6443_(LightningBolt.class, new AABB(x - 8, 0, z - 8, x + 8, 200, z + 8), e -> true).size();
    }

    @Test
    void mach11_multiblockCraftsTheSword() {
        InterfaceconstructorBlockEntity grid = multiblock(6110, 100, 0);
        long time = level().m_8044_();
        // One craft must bring down 25 bolts, switch on the level flag, and move the clock forward
        // by exactly 62500.
        ConstructorcreatewowaswordProcedure.execute(level(), 6110, 100, 0);
        assertEquals(25, bolts(6110, 0));
        assertTrue(level().m_6106_().m_6533_());
        assertEquals(time + 62500, level().m_8044_());
        // Each of the 18 filled cells (2 items each) lost one.
        assertEquals(18, java.util.stream.IntStream.range(0, 20).filter(i -> grid.m_8020_(i).m_41613_() == 1).count());
        assertEquals(0, java.util.stream.IntStream.range(0, 20).filter(i -> grid.m_8020_(i).m_41613_() > 1).count());
        assertEquals(Universe3090ModItems.WOWASWORD.get(), grid.m_8020_(20).m_41720_());
        // One sword base is used, the port at z + 1's.
        assertTrue(((PortconstructorBlockEntity) level().m_7702_(new BlockPos(6111, 101, 1))).m_8020_(0).m_41619_());
        assertEquals(Universe3090ModItems.WOWASWORDOSNOVA.get(), ((PortconstructorBlockEntity) level().m_7702_(new BlockPos(6111, 101, -1))).m_8020_(0).m_41720_());
        // The grid still holds a full set, but the sword not yet taken out stops a second craft.
        ConstructorcreatewowaswordProcedure.execute(level(), 6110, 100, 0);
        assertEquals(25, bolts(6110, 0));
        assertEquals(1, grid.m_8020_(10).m_41613_());
        // The bolts are removed and the clock set back, so later tests count bolts and read the
        // time from a clean state.
        level().entities().stream().filter(e -> e instanceof LightningBolt).toList().forEach(e -> e.m_146870_());
        level().m_8615_(time);
    }

    @Test
    void mach11_aFilledFirstCellStopsTheCraft() {
        InterfaceconstructorBlockEntity grid = multiblock(6120, 100, 0);
        // An item in cell 0, which the pattern needs empty, must stop the craft entirely: no
        // bolts, no result, and cell 10 still holds 2.
        grid.m_6836_(0, new ItemStack(Items.f_42484_));
        ConstructorcreatewowaswordProcedure.execute(level(), 6120, 100, 0);
        assertEquals(0, bolts(6120, 0));
        assertTrue(grid.m_8020_(20).m_41619_());
        assertEquals(2, grid.m_8020_(10).m_41613_());
    }

    @Test
    void blk19_redstonePortSignalStartsTheCraft() {
        InterfaceconstructorBlockEntity grid = multiblock(6130, 100, 0);
        // The redstone port sits directly below the grid block at y + 1.
        BlockPos port = at(Universe3090ModBlocks.REDSTONEPORT.get(), 6130, 100, 0);
        long time = level().m_8044_();
        assertTrue(grid.m_8020_(20).m_41619_());
        // Placing this block under the port must start the craft at once, with no tick in between,
        // and the port must then report a signal above zero.
        at(Blocks.f_50330_, 6130, 99, 0);
        assertEquals(Universe3090ModItems.WOWASWORD.get(), grid.m_8020_(20).m_41720_());
        assertTrue(level().m_277086_(port) > 0);
        level().entities().stream().filter(e -> e instanceof LightningBolt).toList().forEach(e -> e.m_146870_());
        level().m_8615_(time);
    }

    @Test
    void blk20_portConstructorOpensInsideTheMultiblock() {
        BlockPos port = at(Universe3090ModBlocks.PORTCONSTRUCTOR.get(), 6141, 100, 1);
        // Standing alone, the port opens no menu.
        use(port);
        assertNull(player().f_36096_);
        // With the command block and the interface placed next to the port, use must open the
        // port's menu, whose slot 4 shows the item put into the block entity.
        at(Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get(), 6141, 100, 0);
        at(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get(), 6140, 100, 0);
        ((PortconstructorBlockEntity) level().m_7702_(port)).m_6836_(4, new ItemStack(Items.f_42484_));
        use(port);
        PortConstructoraMenu menu = assertInstanceOf(PortConstructoraMenu.class, player().f_36096_);
        assertEquals(Items.f_42484_, menu.f_38839_.get(4).m_7993_().m_41720_());
        PortConstructoraScreen screen = assertInstanceOf(PortConstructoraScreen.class, Minecraft.m_91087_().f_91080_);
        assertEquals("PortConstructora", screen.m_96636_().getString());
    }

    @Test
    void mach12_armourCrafterButtonCraftsTheChestplate() {
        BlockPos pos = at(Universe3090ModBlocks.CRAFTERBRONI.get(), 6150, 100, 0);
        use(pos);
        WowabronyacraftringMenu menu = assertInstanceOf(WowabronyacraftringMenu.class, player().f_36096_);
        // The menu's map of slots is keyed by index: slots 0 to 14 are the input cells and slot 15
        // is the result.
        Map<Integer, Slot> slots = menu.get();
        Item mim = Universe3090ModItems.MIMICTKANB.get();
        for (int i : new int[]{0, 3, 4, 5, 9, 10, 11, 12})
            slots.get(i).m_5852_(new ItemStack(mim));
        slots.get(6).m_5852_(new ItemStack(Universe3090ModItems.RED_BRONYA_CORE.get()));
        slots.get(7).m_5852_(new ItemStack(Universe3090ModItems.SOULCORE.get()));
        slots.get(8).m_5852_(new ItemStack(Items.f_42473_));
        WowabronyacraftringScreen screen = assertInstanceOf(WowabronyacraftringScreen.class, Minecraft.m_91087_().f_91080_);
        // Clicks every button on the screen, rather than calling the procedure directly, to start
        // the craft the way the screen does.
        for (AbstractWidget widget : screen.renderables)
            if (widget instanceof Button button)
                button.m_5691_();
        assertEquals(item("wowabronya_chestplate"), slots.get(15).m_7993_().m_41720_());
        // With one item in each pattern cell, the craft empties all 15 input cells.
        for (int i = 0; i < 15; i++)
            assertTrue(slots.get(i).m_7993_().m_41619_(), "cell " + i);
        // Closing gives the result back to the player.
        player().m_6915_();
        assertTrue(player().m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == item("wowabronya_chestplate")));
        player().m_150109_().m_6211_();
    }

    @Test
    void mach12_theCrafterTakesOneItemPerCellNeedsTheOtherCellsEmptyAndKeepsAnUntakenResult() {
        BlockPos pos = at(Universe3090ModBlocks.CRAFTERBRONI.get(), 6155, 100, 0);
        use(pos);
        Map<Integer, Slot> slots = ((WowabronyacraftringMenu) player().f_36096_).get();
        Item mim = Universe3090ModItems.MIMICTKANB.get();
        for (int i : new int[]{0, 3, 4, 5, 9, 10, 11, 12})
            slots.get(i).m_5852_(new ItemStack(mim, 2));
        slots.get(6).m_5852_(new ItemStack(Universe3090ModItems.RED_BRONYA_CORE.get(), 2));
        slots.get(7).m_5852_(new ItemStack(Universe3090ModItems.SOULCORE.get(), 2));
        slots.get(8).m_5852_(new ItemStack(Items.f_42473_, 2));
        // Cell 1 lies outside the pattern, so an item there must block the craft and stay
        // untouched.
        slots.get(1).m_5852_(new ItemStack(Items.f_42484_));
        net.soldedor.procedures.CraftingwowabronyaProcedure.execute(player());
        assertTrue(slots.get(15).m_7993_().m_41619_(), "a cell outside the pattern holds an item");
        assertEquals(1, slots.get(1).m_7993_().m_41613_());
        slots.get(1).m_5852_(ItemStack.f_41583_);
        net.soldedor.procedures.CraftingwowabronyaProcedure.execute(player());
        assertEquals(item("wowabronya_chestplate"), slots.get(15).m_7993_().m_41720_());
        // The craft takes exactly one item from each pattern cell, so every stack of 2 drops to 1.
        for (int i : new int[]{0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12})
            assertEquals(1, slots.get(i).m_7993_().m_41613_(), "cell " + i);
        ItemStack result = slots.get(15).m_7993_();
        // With the result still in slot 15, a further call must leave that very stack in place and
        // take nothing from cell 7.
        net.soldedor.procedures.CraftingwowabronyaProcedure.execute(player());
        assertSame(result, slots.get(15).m_7993_());
        assertEquals(1, slots.get(7).m_7993_().m_41613_());
        player().m_6915_();
        player().m_150109_().m_6211_();
    }

    @Test
    void mach16_emitterMenuValidOnlyNearItsEmitter() {
        ServerLevel level = level();
        Vec3 was = player().m_20182_();
        player().m_8999_(level, 6160.5, 100, 0.5, player().m_146908_(), player().m_146909_());
        try {
            BlockPos pos = at(Universe3090ModBlocks.MW_EMITTER_BLOCK.get(), 6160, 100, 4);
            use(pos);
            EmitterMenu menu = assertInstanceOf(EmitterMenu.class, player().f_36096_);
            assertTrue(menu.m_6875_(player()));
            player().m_8999_(level, 6160.5, 100.5, 12.5, player().m_146908_(), player().m_146909_());
            // The emitter's centre is (6160.5, 100.5, 4.5), so standing at z 12.5 and y 100.5
            // gives a squared distance of 8² = 64, which still counts as in range.
            assertTrue(menu.m_6875_(player()), "distSqr exactly 64");
            // At y 100 the squared distance becomes 64 + 0.25 = 64.25, over the limit, and the
            // next tick must close the menu.
            player().m_8999_(level, 6160.5, 100, 12.5, player().m_146908_(), player().m_146909_());
            assertFalse(menu.m_6875_(player()));
            host().tick(1);
            assertNull(player().f_36096_);
            // A menu aimed at a position with no emitter block is never valid, even with the
            // player right beside it.
            assertFalse(new EmitterMenu(1, player().m_150109_(), new BlockPos(6160, 100, 12)).m_6875_(player()));
        } finally {
            // The position is restored even if an assertion fails, since every test shares this
            // player.
            player().m_8999_(level, was.f_82479_, was.f_82480_, was.f_82481_, player().m_146908_(), player().m_146909_());
        }
    }
}
