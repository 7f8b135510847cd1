/*
 * Drives the machines' client screens end to end. Each test places a block through
 * MachineTestSupport and right-clicks it on the server, then checks the screen the client opened
 * and what one render records into GuiGraphics: blits, rects and texts with their positions.
 * Block-entity fields are set on the server copy. They reach the client through host ticks or
 * through the open menu's broadcast, so every value is set before that sync and the render comes
 * after it. tearDown() closes menus and removes placed blocks, so tests share the booted host but
 * not each other's blocks. The terminal tests also send TerminalPacket directly and read the
 * client's played sounds and the server level's sound log.
 */
package net.soldedor.machines;

import static net.soldedor.machines.MachineTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.SmelterMenu;
import net.soldedor.SmelterScreen;
import net.soldedor.block.entity.ChargerBlockEntity;
import net.soldedor.block.entity.EmeraldCombinerBlockEntity;
import net.soldedor.block.entity.ExtractorBlockEntity;
import net.soldedor.block.entity.SmelterblockBlockEntity;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;
import net.soldedor.client.gui.ConstructorinterfaceScreen;
import net.soldedor.client.gui.ECIScreen;
import net.soldedor.client.gui.ExtractorGuideScreen;
import net.soldedor.client.gui.ExtractorintefaceScreen;
import net.soldedor.client.gui.SolarpanelmenuScreen;
import net.soldedor.client.gui.TerminalScreen;
import net.soldedor.client.renderer.ChargerBlockEntityRenderer;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.network.TerminalPacket;
import net.soldedor.world.inventory.ECIMenu;
import net.soldedor.world.inventory.ExtractorGuideMenu;

/** The machines' screens as the client shows them, and the terminal's packet (CLI, START-12, NET-4). */
class MachineScreensTest {
    @BeforeAll
    static void boot() {
        host();
    }

    /**
     * Runs after every test so that blocks placed by at(), open menus, screens and held items do
     * not leak into the next test.
     */
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    /**
     * Returns the client's current screen; it is null once a screen has closed, and the close
     * checks depend on that.
     */
    private static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Renders the screen once with partial tick 0 into a fresh GuiGraphics, whose recorded blits,
     * rects and texts the tests inspect; the mouse position decides which tooltip, if any, is
     * drawn.
     */
    private static GuiGraphics render(Screen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_().f_91062_);
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    /** The panel's top-left corner: 427x240 screens centre their panel. */
    private static int left(int width) {
        // For the 176-wide panel this is (427 - 176) / 2 = 125, because integer division drops the
        // half pixel.
        return (427 - width) / 2;
    }

    private static int top(int height) {
        // For the 166-high panel this is (240 - 166) / 2 = 37.
        return (240 - height) / 2;
    }

    /**
     * Requires the exact text at the exact draw position, so a label moved by one pixel fails the
     * check.
     */
    private static boolean textAt(GuiGraphics graphics, String text, int x, int y) {
        return graphics.texts.stream().anyMatch(t -> t.text().equals(text) && t.x() == x && t.y() == y);
    }

    @Test
    void start12_eciMenuIsBoundToItsScreen_cli9_eciScreen() {
        BlockPos pos = at(Universe3090ModBlocks.EMERALD_COMBINER.get(), 6200);
        // A solar panel directly above the combiner, at y 101, is its energy source while the
        // craft runs.
        at(Universe3090ModBlocks.SOLARPANELGENERATORW.get(), 6200, 101, 0);
        EmeraldCombinerBlockEntity combiner = (EmeraldCombinerBlockEntity) level().m_7702_(pos);
        combiner.m_6836_(1, new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 4));
        // Four pieces and 5050 energy are what one combine takes, as the combiner cases in
        // MachinesTest show.
        combiner.energyStorage.receiveEnergy(5050, false);
        // Time 1000 is set so that the panel above generates during the ticks below.
        level().m_8615_(1000);
        // The server-side use opens the ECI menu on the player and its screen on the client.
        use(pos);
        assertInstanceOf(ECIMenu.class, player().f_36096_);
        ECIScreen screen = assertInstanceOf(ECIScreen.class, screen());
        // The panel's energy flows down while the craft runs; the client hears of it by block updates.
        host().tick(25);
        GuiGraphics graphics = render(screen, 0, 0);
        assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().toString().equals("universe3090:textures/screens/eci.png")));
        assertTrue(graphics.blits.stream().anyMatch(b -> b.texture().toString().equals("universe3090:textures/screens/emeraldcombinerhud.png")));
        // Energy above 5050 proves the panel's output arrived, so the label has to show the
        // current stored value rather than the starting one.
        assertTrue(combiner.energyStorage.getEnergyStored() > 5050);
        // The label sits at (125 + 9, 37 + 9) = (134, 46).
        assertTrue(textAt(graphics, "Энергия: " + combiner.energyStorage.getEnergyStored() + " V", left(176) + 9, top(166) + 9));
        // 25 ticks into the 100-tick combine is 25%, drawn at (125 + 82, 37 + 39) = (207, 76).
        assertTrue(textAt(graphics, "25%", left(176) + 82, top(166) + 39));
        // This key press has to close both the client screen and the server menu.
        screen.m_7933_(256, 0, 0);
        assertNull(screen());
        assertNull(player().f_36096_);
    }

    @Test
    void cli10_solarPanelScreenShowsItsEnergy() {
        BlockPos pos = at(Universe3090ModBlocks.SOLARPANELGENERATORW.get(), 6202);
        level().m_8615_(1000);
        use(pos);
        SolarpanelmenuScreen screen = assertInstanceOf(SolarpanelmenuScreen.class, screen());
        // Before any tick has run, the label at (131, 44) reads 0.
        assertTrue(textAt(render(screen, 0, 0), "Энергия: 0 V", left(176) + 6, top(166) + 7));
        // Five ticks give 100 V, which is 20 per tick, the GENERATION rate that MachinesTest
        // multiplies by.
        host().tick(5);
        assertTrue(textAt(render(screen, 0, 0), "Энергия: 100 V", left(176) + 6, top(166) + 7));
    }

    @Test
    void cli11_extractorScreenBarsAndTanks_cli12_tooltips() {
        BlockPos pos = at(Universe3090ModBlocks.EXTRACTOR.get(), 6204);
        ExtractorBlockEntity extractor = (ExtractorBlockEntity) level().m_7702_(pos);
        use(pos);
        ExtractorintefaceScreen screen = assertInstanceOf(ExtractorintefaceScreen.class, screen());
        extractor.progress = 50;
        extractor.maxProgress = 200;
        // The 2500 energy arrives in calls of at most 1000, so each call stays under the per-call
        // limit of 1024 that mach8 checks; below, it shows as "■ V: 2k".
        extractor.energyStorage.receiveEnergy(1000, false);
        extractor.energyStorage.receiveEnergy(1000, false);
        extractor.energyStorage.receiveEnergy(500, false);
        extractor.waterTank.fill(new FluidStack(net.minecraft.world.level.material.Fluids.f_76193_, 4000), IFluidHandler.FluidAction.EXECUTE);
        // Broadcasting the open menu's changes carries progress, energy and tanks to the client
        // menu that the screen reads, so it must follow the field changes and precede the render.
        player().f_36096_.m_38946_();
        // The 220-wide panel has left (427 - 220) / 2 = 103 and top 37.
        int x = left(220), y = top(166);
        // The mouse at panel offset (20, 20) lies over the water tank, so that tank's tooltip text
        // is among the drawn strings.
        GuiGraphics graphics = render(screen, x + 20, y + 20);
        // 50 of 200 is 25%.
        assertTrue(graphics.strings().contains("25%"));
        // 50 of 200 over the bar's 38 inner pixels: a 9 px accent fill.
        assertTrue(graphics.rects.stream().anyMatch(r -> r.color() == 0xFF00E5FF && r.x2() - r.x1() == 9 && r.y2() - r.y1() == 8));
        assertTrue(graphics.strings().contains("■ V: 2k"));
        GuiGraphics.Blit water = graphics.blits.stream().filter(b -> b.texture().toString().contains("water")).findFirst().orElseThrow();
        // 4000 of 16000 mB is a quarter of the tank, drawn as a water sprite 9 px tall after
        // rounding.
        assertEquals(9, Math.round(water.y2() - water.y1()));
        assertTrue(graphics.strings().contains("4000 / 16000 mB"));
        // The soul tank is empty (id -1).
        assertTrue(render(screen, x + 190, y + 20).strings().contains("Пусто"));
        // With progress back at 0, the status text switches to IDLE once the menu syncs again.
        extractor.progress = 0;
        player().f_36096_.m_38946_();
        assertTrue(render(screen, 0, 0).strings().contains("IDLE"));
    }

    @Test
    void cli13_smelterScreenShowsProgress() {
        BlockPos pos = at(Universe3090ModBlocks.SMELTERBLOCK.get(), 6206);
        SmelterblockBlockEntity smelter = (SmelterblockBlockEntity) level().m_7702_(pos);
        use(pos);
        SmelterScreen screen = assertInstanceOf(SmelterScreen.class, screen());
        // 45 of 200 is 22.5%, and it shows as 22%, so the percentage is truncated, not rounded.
        smelter.progress = 45;
        smelter.maxProgress = 200;
        player().f_36096_.m_38946_();
        GuiGraphics graphics = render(screen, 0, 0);
        assertTrue(graphics.strings().contains("22%"));
        // Read from the client menu after the sync; 45 of 200 scales to 5, and the accent rect
        // must be exactly that wide.
        int width = ((SmelterMenu) Minecraft.m_91087_().f_91074_.f_36096_).getScaledProgress();
        assertEquals(5, width);
        assertTrue(graphics.rects.stream().anyMatch(r -> r.color() == 0xFFDB8B2C && r.x2() - r.x1() == width));
    }

    @Test
    void cli14_containerScreensOpenForTheirMenus() {
        BlockPos pos = at(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get(), 6208);
        use(pos);
        assertInstanceOf(ConstructorinterfaceScreen.class, screen());
        // reset() closes the previous menu and screen, so each check sees only the screen that its
        // own block opened.
        reset();
        use(at(Universe3090ModBlocks.CRAFTERBRONI.get(), 6218));
        assertInstanceOf(net.soldedor.client.gui.WowabronyacraftringScreen.class, screen());
        reset();
        // The guidebook opens from using the held item rather than a block, and it still pairs a
        // GuidebookMenu with its screen.
        ItemStack book = new ItemStack(net.soldedor.init.Universe3090ModItems.GUIDEBOOKITEM.get());
        hold(book);
        book.m_41682_(level(), player(), net.minecraft.world.InteractionHand.MAIN_HAND);
        assertInstanceOf(net.soldedor.client.gui.GuidebookScreen.class, screen());
        assertInstanceOf(net.soldedor.world.inventory.GuidebookMenu.class, player().f_36096_);
        reset();
        // Nothing in the mod opens the extractor guide yet; its menu type still has its screen.
        NetworkHooks.openScreen(player(), new MenuProvider() {
            public Component m_5446_() {
                return Component.m_237113_("ExtractorGuide");
            }

            public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
                // The ExtractorGuideMenu constructor reads a buffer, so pos is written into a
                // fresh one, the same pos handed to openScreen.
                return new ExtractorGuideMenu(id, inventory, new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()).m_130064_(pos));
            }
        }, pos);
        assertInstanceOf(ExtractorGuideScreen.class, screen());
    }

    @Test
    void cli30_chargerRendererFloatsTheEnergizedDust() {
        BlockPos pos = at(Universe3090ModBlocks.CHARGER.get(), 6210);
        // The client's copy, filled by the block updates of a right click and of the menu's slot.
        ChargerBlockEntity charger = (ChargerBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(pos);
        ItemStack dust = new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get());
        // The first use with the dust in hand gives it to the charger; the second, holding an item
        // that is neither dust nor an energy item, opens the menu as mach2 shows.
        dust.m_41784_().m_128405_("Charge", 5);
        hold(dust);
        use(pos);
        hold(new ItemStack(Items.f_42484_));
        use(pos);
        // Putting energized dust into menu slot 1 is the slot update the client copy needs before
        // it is rendered.
        player().f_36096_.f_38839_.get(1).m_5852_(new ItemStack(Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get()));
        host().tick(1);
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        int before = items.rendered.size();
        // The renderer is built with a null context and renders the client copy; it must draw
        // exactly one item, the energized dust, so the rendered count grows by one.
        new ChargerBlockEntityRenderer(null).m_6922_(charger, 0, new PoseStack(), Minecraft.m_91087_().m_91269_().m_110104_(), 0, 0);
        assertEquals(before + 1, items.rendered.size());
        assertEquals(Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_(), items.rendered.get(before).stack().m_41720_());
    }

    private TerminalScreen openTerminal(BlockPos pos) {
        use(pos);
        return assertInstanceOf(TerminalScreen.class, screen());
    }

    /**
     * The client sound manager's record of played sounds; tests compare its size before and after
     * a click to see what the click added.
     */
    private static List<SoundInstance> played() {
        return Minecraft.m_91087_().m_91106_().getPlayed();
    }

    @Test
    void cli1_terminalScreenDrawsTheCurrentLog() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6212);
        GuiGraphics graphics = render(openTerminal(pos), 0, 0);
        // [1/2] marks the first of two logs.
        assertTrue(graphics.strings().contains("[1/2]"));
        assertTrue(graphics.strings().contains("LOG: ПРОТОКОЛ ИНИЦИАЛИЗАЦИИ"));
        assertTrue(graphics.strings().stream().anyMatch(s -> s.startsWith("BY: ")));
        // The wrapped content lines follow the author line, at most 10 of them.
        int by = graphics.texts.stream().filter(t -> t.text().startsWith("BY: ")).findFirst().orElseThrow().y();
        // Content lines are told apart by their 0x00FF88 colour and by lying below the author
        // line.
        long content = graphics.texts.stream().filter(t -> t.color() == 0x00FF88 && t.y() > by).count();
        assertTrue(content > 0 && content <= 10, "content lines " + content);
    }

    @Test
    void cli2_terminalNextAndPrev() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6214);
        TerminalStaticVoidDimensionBlockEntity terminal = (TerminalStaticVoidDimensionBlockEntity) level().m_7702_(pos);
        TerminalScreen screen = openTerminal(pos);
        int sounds = played().size();
        ((Button) screen.renderables.get(0)).m_5691_();
        host().tick(1);
        assertEquals(sounds, played().size());
        assertEquals(0, terminal.getCurrentLogIndex());
        ((Button) screen.renderables.get(1)).m_5691_();
        host().tick(1);
        SoundInstance click = played().get(played().size() - 1);
        assertEquals(1.8f, click.m_7783_());
        assertEquals(0.2f, click.m_7769_());
        assertEquals(1, terminal.getCurrentLogIndex());
    }

    @Test
    void cli3_terminalAudio() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6216);
        TerminalStaticVoidDimensionBlockEntity terminal = (TerminalStaticVoidDimensionBlockEntity) level().m_7702_(pos);
        TerminalScreen screen = openTerminal(pos);
        ((Button) screen.renderables.get(2)).m_5691_();
        host().tick(1);
        assertEquals("minecraft:block.tripwire.click_on", played().get(played().size() - 1).m_7904_().toString());
        // Log 1 is set on the server, and the tick syncs it so that the screen sees the new page.
        terminal.setCurrentLogIndex(1);
        host().tick(1);
        int levelSounds = level().sounds.size();
        ((Button) screen.renderables.get(2)).m_5691_();
        host().tick(1);
        assertEquals("universe3090:white_noise_ambient", played().get(played().size() - 1).m_7904_().toString());
        assertTrue(level().sounds.subList(levelSounds, level().sounds.size()).stream()
                .anyMatch(s -> s.sound().m_11660_().toString().equals("universe3090:white_noise_ambient")));
    }

    @Test
    void net4_terminalPacketSetsThePage() {
        BlockPos pos = at(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION.get(), 6218);
        TerminalStaticVoidDimensionBlockEntity terminal = (TerminalStaticVoidDimensionBlockEntity) level().m_7702_(pos);
        // Updates are counted first, so only the update caused by the packet is checked.
        int updates = level().blockUpdates.size();
        // Page 1 without sound: the server sets the index and records a block update at pos.
        WarmthEventHandler.NETWORK.sendToServer(new TerminalPacket(pos, 1, false));
        host().tick(1);
        assertEquals(1, terminal.getCurrentLogIndex());
        assertTrue(level().blockUpdates.subList(updates, level().blockUpdates.size()).contains(pos));
        int levelSounds = level().sounds.size();
        // With the flag true, the white-noise sound plays at the block's centre, x + 0.5.
        WarmthEventHandler.NETWORK.sendToServer(new TerminalPacket(pos, 1, true));
        host().tick(1);
        assertTrue(level().sounds.subList(levelSounds, level().sounds.size()).stream()
                .anyMatch(s -> s.sound().m_11660_().toString().equals("universe3090:white_noise_ambient") && s.x() == pos.m_123341_() + 0.5));
        // Page 5 lies outside the two logs and is ignored, so the index stays 1.
        WarmthEventHandler.NETWORK.sendToServer(new TerminalPacket(pos, 5, false));
        host().tick(1);
        assertEquals(1, terminal.getCurrentLogIndex());
    }
}
