/*
 * Checks the mod's JEI integration through a JeiStandIn booted once for the whole class. The tests
 * compare its recorded categories, catalysts, recipe lists and transfer infos with the values the
 * mod should supply. jei.show lays out one recipe into slots and extra drawables and writes its
 * text into a GuiGraphics, so positions and roles can be compared exactly. The transfer checks
 * place a real machine at x 10000, open it the way a player's click would, and match the slots JEI
 * picks against the open menu. tearDown closes menus, clears the screen and removes any placed
 * machine, so each test starts from the same state.
 */
package net.soldedor.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.library.JeiStandIn;
import mezz.jei.library.JeiStandIn.Drawable;
import mezz.jei.library.JeiStandIn.FluidAmount;
import mezz.jei.library.JeiStandIn.RecipeLayout;
import mezz.jei.library.JeiStandIn.RecipeSlot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.SmelterCrafts;
import net.soldedor.SmelterMenu;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModMenus;
import net.soldedor.world.inventory.ECIMenu;
import net.soldedor.world.inventory.ExtractorintefaceMenu;
import net.soldedor.world.inventory.WowabronyacraftringMenu;

/** The JEI plugin as the JEI stand-in loads it after the mod (JEI jobs); machines opened at x 10000-10010. */
class JeiPluginTest {
    /**
     * One JeiStandIn is shared by every test. Smelter recipes added later by a test are read
     * through JeiRecipeData.smelter(), not through jei.recipes.
     */
    private static JeiStandIn jei;
    /**
     * Position of the machine placed by assertTransfer, or null when nothing is placed; tearDown
     * clears the block at this position.
     */
    private BlockPos placed;

    @BeforeAll
    static void boot() {
        jei = JeiStandIn.boot();
    }

    @AfterEach
    void tearDown() {
        // tearDown runs after every test and is also called directly by assertTransfer. It gets
        // the host through StandInLauncher.boot(), as the tests do.
        StandInLauncher host = StandInLauncher.boot();
        if (host.player.f_36096_ != null)
            host.player.m_6915_();
        // The screen is cleared so that assertTransfer's AbstractContainerScreen check can only
        // see the screen it opened itself.
        Minecraft.m_91087_().m_91152_(null);
        if (placed != null)
            host.server.overworld().m_7731_(placed, Blocks.f_50016_.m_49966_(), 3);
    }

    private static Item item(Block block) {
        // Catalysts and the charger icon are compared as items, so each machine block is turned
        // into its item form here.
        return block.m_5456_();
    }

    @Test
    void jei1_sixCategoriesWithTitlesBackgroundsAndCatalysts() {
        // List.copyOf turns the key set into a list, so the map's iteration order is checked as
        // well as its contents. The later height and title lists rely on that same order.
        assertEquals(List.of(JeiCategories.SMELTER, JeiCategories.EXTRACTOR, JeiCategories.EMERALD_COMBINER, JeiCategories.CRAFTER, JeiCategories.CONSTRUCTOR, JeiCategories.CHARGER),
                List.copyOf(jei.categories.keySet()));
        // The crafter's uid path is "armor_crafter", while its title key below ends in "crafter";
        // both strings are checked as written.
        assertEquals(List.of("smelter", "extractor", "emerald_combiner", "armor_crafter", "constructor", "charger"),
                jei.categories.keySet().stream().map(t -> t.getUid().m_135815_()).toList());
        assertEquals(List.of("category.universe3090.smelter", "category.universe3090.extractor", "category.universe3090.emerald_combiner",
                "category.universe3090.crafter", "category.universe3090.constructor", "category.universe3090.charger"),
                jei.categories.values().stream().map(c -> c.getTitle().getString()).toList());

        String screens = "textures/screens/";
        // Four categories use a texture background from textures/screens/. The extractor and
        // charger use "blank" drawables of 220 × 116 and 220 × 72 instead.
        assertEquals(new Drawable("texture", new ResourceLocation("universe3090", screens + "smelter_jei.png"), 0, 0, 176, 96, 176, 166, null), background(JeiCategories.SMELTER));
        assertEquals(new Drawable("blank", null, 0, 0, 220, 116, 0, 0, null), background(JeiCategories.EXTRACTOR));
        assertEquals(new Drawable("texture", new ResourceLocation("universe3090", screens + "eci.png"), 0, 0, 176, 90, 176, 166, null), background(JeiCategories.EMERALD_COMBINER));
        assertEquals(new Drawable("texture", new ResourceLocation("universe3090", screens + "wowabronyacraftring.png"), 0, 0, 176, 80, 176, 166, null), background(JeiCategories.CRAFTER));
        assertEquals(new Drawable("texture", new ResourceLocation("universe3090", screens + "constructorinterface.png"), 0, 0, 176, 80, 176, 166, null), background(JeiCategories.CONSTRUCTOR));
        assertEquals(new Drawable("blank", null, 0, 0, 220, 72, 0, 0, null), background(JeiCategories.CHARGER));
        // The crafter and constructor categories are taller than their picture, for the hint below it.
        assertEquals(List.of(96, 116, 90, 105, 122, 72), jei.categories.values().stream().map(IRecipeCategory::getHeight).toList());
        assertEquals(item(Universe3090ModBlocks.CHARGER.get()), ((Drawable) jei.categories.get(JeiCategories.CHARGER).getIcon()).stack().m_41720_());

        // The constructor is the only category with two catalysts. The lists are compared in
        // order, so INTERFACECONSTRUCTOR has to come before PORTCONSTRUCTOR.
        Map<RecipeType<?>, List<Item>> catalysts = Map.of(
                JeiCategories.SMELTER, List.of(item(Universe3090ModBlocks.SMELTERBLOCK.get())),
                JeiCategories.EXTRACTOR, List.of(item(Universe3090ModBlocks.EXTRACTOR.get())),
                JeiCategories.EMERALD_COMBINER, List.of(item(Universe3090ModBlocks.EMERALD_COMBINER.get())),
                JeiCategories.CRAFTER, List.of(item(Universe3090ModBlocks.CRAFTERBRONI.get())),
                JeiCategories.CONSTRUCTOR, List.of(item(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()), item(Universe3090ModBlocks.PORTCONSTRUCTOR.get())),
                JeiCategories.CHARGER, List.of(item(Universe3090ModBlocks.CHARGER.get())));
        assertEquals(catalysts.keySet(), jei.catalysts.keySet());
        // Key sets are compared as sets, but each catalyst list is compared in order. The category
        // uid is the failure message.
        catalysts.forEach((type, items) -> assertEquals(items, jei.catalysts.get(type).stream().map(ItemStack::m_41720_).toList(), type.getUid().toString()));
    }

    private static Drawable background(RecipeType<?> type) {
        // Reads the background of an already registered category; this fails with a
        // NullPointerException if the type was never registered.
        return (Drawable) jei.categories.get(type).getBackground();
    }

    @Test
    void jei2_recipeListsAndTheChargerRecipeShown() {
        // These are the counts of jei.recipes in category order. The smelter count is 0 because
        // SmelterCrafts.RECIPES only holds a recipe inside the smelter tests' try blocks, which
        // remove it again.
        assertEquals(List.of(0, 25, 11, 10, 1, 1), jei.categories.keySet().stream().map(t -> jei.recipes.get(t).size()).toList());
        JeiRecipeData.ChargerEntry charge = (JeiRecipeData.ChargerEntry) jei.recipes.get(JeiCategories.CHARGER).get(0);
        // The single charger entry carries an energy value of 50000.
        assertEquals(50000, charge.energy());

        // A fresh GuiGraphics per test collects only the text this layout draws, so graphics.texts
        // can be compared in full.
        GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_().f_91062_);
        RecipeLayout layout = jei.show(JeiCategories.CHARGER, charge, graphics);
        assertEquals(10, layout.slots.size());
        // The nine inputs run across one row at x = 8 + 18i, that is 8, 26, ... 152, all at y 18.
        // The output sits at 186, 18.
        for (int i = 0; i < 9; i++)
            assertSlot(layout.slots.get(i), RecipeIngredientRole.INPUT, 8 + i * 18, 18, item(Universe3090ModBlocks.REDSTONE_9X.get()), 1);
        assertSlot(layout.slots.get(9), RecipeIngredientRole.OUTPUT, 186, 18, item(Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get()), 1);
        // Each frame sits one pixel up and left of its slot; the output frame five.
        assertEquals(List.of(7, 17, "slot"), List.of(layout.extras.get(0).x, layout.extras.get(0).y, ((Drawable) layout.extras.get(0).drawable).kind()));
        assertEquals(List.of(181, 13, "output_slot"), List.of(layout.extras.get(9).x, layout.extras.get(9).y, ((Drawable) layout.extras.get(9).drawable).kind()));
        // The eleventh extra drawable is the arrow at 163, 20, after the nine slot frames and the
        // output frame.
        assertEquals(List.of(163, 20, "arrow"), List.of(layout.extras.get(10).x, layout.extras.get(10).y, ((Drawable) layout.extras.get(10).drawable).kind()));
        // Exactly one line of text is drawn: the charger info key at 8, 50.
        assertEquals(List.of(new GuiGraphics.Text("category.universe3090.charger_info", 8, 50, 0x555555)), graphics.texts);
    }

    private static void assertSlot(RecipeSlot slot, RecipeIngredientRole role, int x, int y, Item item, int count) {
        // Role, x and y are compared as one list, so a failure shows all three values together.
        assertEquals(List.of(role, x, y), List.of(slot.role, slot.x, slot.y));
        // Only the slot's first ingredient is checked, and it must be an ItemStack.
        // assertInstanceOf hands back the cast stack for the item and count checks.
        ItemStack stack = assertInstanceOf(ItemStack.class, slot.ingredients.get(0));
        assertEquals(item, stack.m_41720_());
        assertEquals(count, stack.m_41613_());
    }

    @Test
    void jei2_extractorSoulAndFillEntriesLaidOut() {
        // Indices in this list matter to the tests: 0 is a soul extraction, 9 the two-item
        // LIFEKOLBA entry, and 10 and 11 bucket and flask fills.
        List<Object> extractor = jei.recipes.get(JeiCategories.EXTRACTOR);
        GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_().f_91062_);
        // A soul extraction: ten pieces, water on the left, soul fluid out on the right, no item out.
        RecipeLayout soul = jei.show(JeiCategories.EXTRACTOR, (JeiRecipeData.ExtractorEntry) extractor.get(0), graphics);
        // Three slots: the item input, the water tank and the soul tank. There is no item output
        // slot.
        assertEquals(3, soul.slots.size());
        assertSlot(soul.slots.get(0), RecipeIngredientRole.INPUT, 75, 35, Universe3090ModItems.LIGHTBLUESOULPIECE.get(), 10);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 14, 15, new FluidAmount(Fluids.f_76193_, 1000)), slotFluid(soul.slots.get(1)));
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 187, 15, new FluidAmount(Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(), 1000)), slotFluid(soul.slots.get(2)));
        // At this point the graphics holds only the soul entry's text: the machine info key, drawn
        // at y 98.
        assertEquals(List.of("category.universe3090.machine_info"), graphics.strings());
        assertEquals(98, graphics.texts.get(0).y());

        // A bucket fill: the bucket goes into the container slot alone, the soul tank drains on the right.
        JeiRecipeData.ExtractorEntry fill = (JeiRecipeData.ExtractorEntry) extractor.get(10);
        // The same graphics is reused here; the fill entry's text is not checked.
        RecipeLayout bucket = jei.show(JeiCategories.EXTRACTOR, fill, graphics);
        assertSlot(bucket.slots.get(0), RecipeIngredientRole.INPUT, 111, 58, Items.f_42446_, 1);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 187, 15, new FluidAmount(Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(), 1000)), slotFluid(bucket.slots.get(1)));
        assertSlot(bucket.slots.get(2), RecipeIngredientRole.OUTPUT, 147, 34, Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get(), 1);
        // The first frame sits at 110, 57, one pixel up and left of the bucket slot at 111, 58,
        // the same offset as the charger frames.
        assertEquals(List.of(110, 57), List.of(bucket.extras.get(0).x, bucket.extras.get(0).y));
    }

    private static List<Object> slotFluid(RecipeSlot slot) {
        // Bundles role, position and first ingredient into one list, so a fluid slot can be
        // checked against a FluidAmount in a single equals.
        return List.of(slot.role, slot.x, slot.y, slot.ingredients.get(0));
    }

    @Test
    void jei2_crafterGridSkipsEmptyCellsButKeepsPositions() {
        // The first crafter entry is the chestplate.
        JeiRecipeData.CrafterEntry chestplate = (JeiRecipeData.CrafterEntry) jei.recipes.get(JeiCategories.CRAFTER).get(0);
        GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_().f_91062_);
        RecipeLayout layout = jei.show(JeiCategories.CRAFTER, chestplate, graphics);
        // Cells 0 and 3-12 hold items; 1, 2, 13 and 14 get no slot, and later cells keep their grid position.
        List<List<Integer>> inputs = layout.slots.stream().filter(s -> s.role == RecipeIngredientRole.INPUT).map(s -> List.of(s.x, s.y)).toList();
        // Cells fill columns of three from top to bottom: cell c goes to column c / 3 and row c %
        // 3. Cell 0 is at (8, 20), cells 3-5 at x 31, 6-8 at 54, 9-11 at 77, and cell 12 at (99,
        // 20).
        assertEquals(List.of(List.of(8, 20), List.of(31, 20), List.of(31, 41), List.of(31, 61), List.of(54, 20), List.of(54, 41), List.of(54, 61),
                List.of(77, 20), List.of(77, 41), List.of(77, 61), List.of(99, 20)), inputs);
        // The output is always the last slot, at 141, 41.
        assertSlot(layout.slots.get(layout.slots.size() - 1), RecipeIngredientRole.OUTPUT, 141, 41, Universe3090ModItems.WOWABRONYA_CHESTPLATE.get(), 1);
        // The hint is drawn at y 84, below the 80-pixel picture and inside the 105-pixel category
        // height.
        assertEquals(List.of(new GuiGraphics.Text("category.universe3090.button_hint", 8, 84, 0x555555)), graphics.texts);
    }

    @Test
    void jei2_smelterShowsSmelterCraftsRecipes() {
        SmelterCrafts.SmelterRecipe recipe = new SmelterCrafts.SmelterRecipe(Ingredient.m_43927_(new ItemStack(Items.f_42484_)), Ingredient.m_43927_(new ItemStack(Items.f_42484_)),
                Ingredient.m_43927_(new ItemStack(Items.f_42414_)), Ingredient.m_43927_(new ItemStack(Items.f_42545_)), new ItemStack(Items.f_42436_), 300, 10);
        // SmelterCrafts.RECIPES is static and shared. The finally block removes the recipe again,
        // so the smelter count of 0 and the other tests stay the same.
        SmelterCrafts.RECIPES.add(recipe);
        try {
            // JeiRecipeData.smelter() is called now, after the add, so the entry reflects the
            // recipe added above; the list fixed at boot would not contain it.
            JeiRecipeData.SmelterEntry entry = JeiRecipeData.smelter().get(0);
            GuiGraphics graphics = new GuiGraphics(Minecraft.m_91087_().f_91062_);
            RecipeLayout layout = jei.show(JeiCategories.SMELTER, entry, graphics);
            // Three inputs stack at x 39 (y 13, 33, 54), the catalyst sits at 89, 52 and the
            // output at 133, 32.
            assertEquals(List.of(List.of(39, 13), List.of(39, 33), List.of(39, 54), List.of(89, 52), List.of(133, 32)), layout.slots.stream().map(s -> List.of(s.x, s.y)).toList());
            // The catalyst slot holds the recipe's own Ingredient object, not a copy of it.
            assertSame(recipe.catalyst, layout.slots.get(3).ingredients.get(0));
            assertSlot(layout.slots.get(4), RecipeIngredientRole.OUTPUT, 133, 32, Items.f_42436_, 1);
            assertEquals(List.of(new GuiGraphics.Text("category.universe3090.machine_info", 8, 78, 0x555555)), graphics.texts);
        } finally {
            SmelterCrafts.RECIPES.remove(recipe);
        }
    }

    @Test
    void jei3_fourTransferInfosWithTheirSlots() {
        // Only four categories offer transfer; the constructor and charger have no transfer info
        // at all.
        assertEquals(List.of(JeiCategories.SMELTER, JeiCategories.EXTRACTOR, JeiCategories.EMERALD_COMBINER, JeiCategories.CRAFTER),
                jei.transferInfos.stream().map(IRecipeTransferInfo::getRecipeType).toList());
        assertEquals(List.of(SmelterMenu.class, ExtractorintefaceMenu.class, ECIMenu.class, WowabronyacraftringMenu.class),
                jei.transferInfos.stream().map(IRecipeTransferInfo::getContainerClass).toList());
        // The smelter's menu type comes from SmelterCrafts.SMELTER_MENU; the other three come from
        // Universe3090ModMenus.
        assertEquals(List.of(SmelterCrafts.SMELTER_MENU, Universe3090ModMenus.EXTRACTORINTEFACE.get(), Universe3090ModMenus.ECI.get(), Universe3090ModMenus.WOWABRONYACRAFTRING.get()),
                jei.transferInfos.stream().map(i -> i.getMenuType().orElseThrow()).toList());

        SmelterCrafts.SmelterRecipe recipe = new SmelterCrafts.SmelterRecipe(Ingredient.m_43927_(new ItemStack(Items.f_42484_)), Ingredient.m_43927_(new ItemStack(Items.f_42484_)),
                Ingredient.m_43927_(new ItemStack(Items.f_42414_)), Ingredient.m_43927_(new ItemStack(Items.f_42545_)), new ItemStack(Items.f_42436_), 300, 10);
        // The same temporary recipe is added again, because the smelter transfer needs a real
        // smelter entry.
        SmelterCrafts.RECIPES.add(recipe);
        try {
            // The smelter fills menu slots 0 to 3, and the player's inventory begins at menu slot
            // 5.
            assertTransfer(Universe3090ModBlocks.SMELTERBLOCK.get(), JeiCategories.SMELTER, JeiRecipeData.smelter().get(0), List.of(0, 1, 2, 3), 5);
        } finally {
            SmelterCrafts.RECIPES.remove(recipe);
        }
        // The emerald combiner takes only menu slot 1, and the inventory begins at 2.
        assertTransfer(Universe3090ModBlocks.EMERALD_COMBINER.get(), JeiCategories.EMERALD_COMBINER, jei.recipes.get(JeiCategories.EMERALD_COMBINER).get(0), List.of(1), 2);
        // The crafter maps all 15 grid cells to menu slots 0 to 14, and the inventory begins at
        // 16.
        assertTransfer(Universe3090ModBlocks.CRAFTERBRONI.get(), JeiCategories.CRAFTER, jei.recipes.get(JeiCategories.CRAFTER).get(0), IntStream.range(0, 15).boxed().toList(), 16);
        List<Object> extractor = jei.recipes.get(JeiCategories.EXTRACTOR);
        // A soul extraction uses extractor slots 0 and 2, while the fill entries below use slot 2
        // alone.
        assertTransfer(Universe3090ModBlocks.EXTRACTOR.get(), JeiCategories.EXTRACTOR, extractor.get(0), List.of(0, 2), 5);
        // The two-item LIFEKOLBA entry.
        assertTransfer(Universe3090ModBlocks.EXTRACTOR.get(), JeiCategories.EXTRACTOR, extractor.get(9), List.of(0, 2), 5);
        // Bucket and flask fills go to the container slot alone.
        assertTransfer(Universe3090ModBlocks.EXTRACTOR.get(), JeiCategories.EXTRACTOR, extractor.get(10), List.of(2), 5);
        assertTransfer(Universe3090ModBlocks.EXTRACTOR.get(), JeiCategories.EXTRACTOR, extractor.get(11), List.of(2), 5);
    }

    /** Opens the machine as the player does, then asks JEI for the transfer of the recipe into the screen's menu. */
    @SuppressWarnings("unchecked")
    private <R> void assertTransfer(Block machine, RecipeType<R> type, Object recipe, List<Integer> recipeSlots, int inventoryStart) {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.server.overworld();
        // Every call reuses x 10000. tearDown at the end of the call clears the block and the
        // screen before the next machine is placed there.
        placed = new BlockPos(10000, 100, 0);
        level.m_7731_(placed, machine.m_49966_(), 3);
        BlockState state = level.m_8055_(placed);
        // Calls the placed block's own use handler with a hit on the UP face of that position, so
        // the machine opens its menu exactly as a player's click would.
        state.m_60734_().m_6227_(state, level, placed, host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(placed), Direction.UP, placed, false));
        // The machine must have opened a container screen; the test then works on that screen's
        // menu.
        AbstractContainerMenu menu = assertInstanceOf(AbstractContainerScreen.class, Minecraft.m_91087_().f_91080_).m_6262_();
        // The unchecked cast lets one helper serve every recipe type. A null result means JEI
        // offers no transfer for this menu and type, and the category uid and menu class become
        // the failure message.
        IRecipeTransferInfo<AbstractContainerMenu, R> info = jei.transferInfo(menu, type, (R) recipe);
        assertNotNull(info, type.getUid() + " over " + menu.getClass().getSimpleName());
        // The expected indices are mapped through the menu's f_38839_ list, so the actual Slot
        // objects are compared in order.
        assertEquals(recipeSlots.stream().map(menu.f_38839_::get).toList(), info.getRecipeSlots(menu, (R) recipe));
        List<Slot> inventory = info.getInventorySlots(menu, (R) recipe);
        // There must be 36 inventory slots, and the first one must be the menu slot at
        // inventoryStart; the other slots are not checked one by one.
        assertEquals(36, inventory.size());
        assertSame(menu.f_38839_.get(inventoryStart), inventory.get(0));
        // The charger has no transfer info, so asking for it over any of these menus must return
        // null.
        assertNull(jei.transferInfo(menu, JeiCategories.CHARGER, null));
        // tearDown runs right away so the next call within the same test starts with no open menu.
        // Setting placed to null afterwards keeps the @AfterEach from clearing the same position a
        // second time.
        tearDown();
        placed = null;
    }
}
