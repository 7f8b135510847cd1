/*
 * Builds the fixed recipe examples that a JEI plugin shows for the mod's machines, with one record
 * type and one static factory per machine. Smelter data is copied out of SmelterCrafts.RECIPES,
 * while the extractor, emerald combiner, charger, crafter and constructor data are hard-coded item
 * and fluid combinations. Crafter grids are put together from small per-slot groups made by stack
 * and same, then merged into a fixed 15-slot list by slots. Nothing is cached, so each factory
 * call creates new ItemStack objects.
 */
package net.soldedor.integration.jei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.soldedor.SmelterCrafts;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModFluids;
import net.soldedor.init.Universe3090ModItems;

/** Static recipe examples shown in JEI for the mod's machines. */
public final class JeiRecipeData {
    /**
     * The private constructor keeps this class a holder of records and static factories only.
     */
    private JeiRecipeData() {
    }

    /**
     * The inputs are the four smelter ingredient slots in order, followed by the result, the
     * energy cost and the processing time in ticks, all taken from one SmelterCrafts recipe.
     */
    public record SmelterEntry(List<Ingredient> inputs, ItemStack output, int energy, int ticks) {
    }

    /**
     * An extractor example may consume items, a fluid or both, and may produce an item, a fluid or
     * both. inputTank and outputTank are labels such as "water" or "soul", and they are null
     * wherever that side carries no fluid.
     */
    public record ExtractorEntry(List<ItemStack> itemInputs, Fluid inputFluid, int inputFluidAmount,
            ItemStack itemOutput, Fluid outputFluid, int outputFluidAmount, String inputTank, String outputTank,
            int energy, int ticks) {
        /**
         * This is false for the soul extraction entries, because addSoul passes the placeholder
         * ItemStack.f_41583_ as the item output.
         */
        public boolean hasItemOutput() {
            return !itemOutput.m_41619_();
        }

        /**
         * A fluid output needs both a fluid and a positive amount, and every entry outside addSoul
         * passes null and 0, so only soul extraction entries return true.
         */
        public boolean hasFluidOutput() {
            return outputFluid != null && outputFluidAmount > 0;
        }
    }

    /**
     * The input count, such as 4 pieces, is carried in the input stack's size rather than in a
     * separate field.
     */
    public record ItemEntry(ItemStack input, ItemStack output, int energy, int ticks) {
    }

    /**
     * inputs is positional: there is one entry per crafter grid slot, as built by slots.
     */
    public record CrafterEntry(List<ItemStack> inputs, ItemStack output) {
    }

    /**
     * The port item sits apart from the positional inputs list.
     */
    public record ConstructorEntry(List<ItemStack> inputs, ItemStack port, ItemStack output) {
    }

    public record ChargerEntry(List<ItemStack> inputs, ItemStack output, int energy) {
    }

    /**
     * The four ingredients x, y, z and catalyst keep the order of slot indexes 0 to 3 that
     * JeiTransferInfos fills. List.of rejects null, so every recipe must set all four. The output
     * is copied so the display never holds the shared recipe stack.
     */
    public static List<SmelterEntry> smelter() {
        return SmelterCrafts.RECIPES.stream().map(recipe -> new SmelterEntry(
                List.of(recipe.x, recipe.y, recipe.z, recipe.catalyst), recipe.output.m_41777_(),
                recipe.energyCost, recipe.processTime)).toList();
    }

    public static List<ExtractorEntry> extractor() {
        List<ExtractorEntry> entries = new ArrayList<>();
        // The soul extraction entries come first, then the two special recipes, then the fill
        // entries, and the returned list keeps that order.
        addSoul(entries, Universe3090ModItems.LIGHTBLUESOULPIECE.get(), Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get());
        addSoul(entries, Universe3090ModItems.REDSOULPIECE.get(), Universe3090ModFluids.EXTRACTREDSOULFLUID.get());
        addSoul(entries, Universe3090ModItems.GREENSOULPIECE.get(), Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get());
        addSoul(entries, Universe3090ModItems.YELLOWSOULPIECE.get(), Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID.get());
        addSoul(entries, Universe3090ModItems.BLUESOULPIECE.get(), Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID.get());
        addSoul(entries, Universe3090ModItems.ORANGESOULPIECE.get(), Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID.get());
        addSoul(entries, Universe3090ModItems.PURPLESOULPIECE.get(), Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID.get());
        // ACTIVE_REDSTONE_ITEM goes through addSoul as well, so it costs 10 items plus 1000 of the
        // water-tank fluid and produces 1000 ACTIVE_REDSTONE.
        addSoul(entries, Universe3090ModItems.ACTIVE_REDSTONE_ITEM.get(), Universe3090ModFluids.ACTIVE_REDSTONE.get());
        // One core plus 1000 ACTIVE_REDSTONE from the "soul" tank gives the redstone core for 1600
        // energy over 200 ticks, with no fluid output.
        entries.add(new ExtractorEntry(List.of(new ItemStack(Universe3090ModItems.THE_CORE_OF_THE_SPHERE.get())),
                Universe3090ModFluids.ACTIVE_REDSTONE.get(), 1000, new ItemStack(Universe3090ModItems.THE_CORE_OF_THE_SPHERE_REDSTONE.get()),
                null, 0, "soul", null, 1600, 200));
        // This is an item-only recipe: one LIFEKOLBA and 16 RING give WILL, with null tanks and a
        // fluid amount of 0 on both sides.
        entries.add(new ExtractorEntry(List.of(new ItemStack(Universe3090ModItems.LIFEKOLBA.get()),
                new ItemStack(Universe3090ModItems.RING.get(), 16)), null, 0,
                new ItemStack(Universe3090ModItems.WILL.get()), null, 0, null, null, 1000, 100));
        addFillRecipes(entries, Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get(), Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get(), Universe3090ModItems.EXTRACTLBSOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACTREDSOULFLUID.get(), Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET.get(), Universe3090ModItems.EXTRACTREDSOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID.get(), Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET.get(), Universe3090ModItems.EXTRACT_GREEN_SOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID.get(), Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET.get(), Universe3090ModItems.EXTRACT_YELLOW_SOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID.get(), Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET.get(), Universe3090ModItems.EXTRACTBLUESOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID.get(), Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET.get(), Universe3090ModItems.EXTRACTORANGESOUL.get());
        addFillRecipes(entries, Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID.get(), Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET.get(), Universe3090ModItems.EXTRACT_PURPLE_SOUL.get());
        // The null flask item skips the KOLBA entry, so ACTIVE_REDSTONE gets only a bucket fill.
        addFillRecipes(entries, Universe3090ModFluids.ACTIVE_REDSTONE.get(), Universe3090ModItems.ACTIVE_REDSTONE_BUCKET.get(), null);
        return entries;
    }

    /**
     * Every soul entry uses the same numbers: 10 input items plus 1000 of Fluids.f_76193_ from the
     * "water" tank give 1000 of the soul fluid into the "soul" tank, for 800 energy over 100
     * ticks.
     */
    private static void addSoul(List<ExtractorEntry> entries, Item input, Fluid outputFluid) {
        entries.add(new ExtractorEntry(List.of(new ItemStack(input, 10)), Fluids.f_76193_, 1000, ItemStack.f_41583_,
                outputFluid, 1000, "water", "soul", 800, 100));
    }

    /**
     * This adds up to two entries, and each draws 1000 of the fluid from the "soul" tank: one
     * fills the bucket item from Items.f_42446_, the other fills a KOLBA. Both entries list 0
     * energy and 0 ticks.
     */
    private static void addFillRecipes(List<ExtractorEntry> entries, Fluid fluid, Item bucket, Item itemOutput) {
        if (bucket != null) {
            entries.add(new ExtractorEntry(List.of(new ItemStack(Items.f_42446_)), fluid, 1000, new ItemStack(bucket),
                    null, 0, "soul", null, 0, 0));
        }
        // The flask entry is skipped when the item is null or is Items.f_41852_, and only the
        // bucket entry remains in either case.
        if (itemOutput != null && itemOutput != Items.f_41852_) {
            entries.add(new ExtractorEntry(List.of(new ItemStack(Universe3090ModItems.KOLBA.get())), fluid, 1000,
                    new ItemStack(itemOutput), null, 0, "soul", null, 0, 0));
        }
    }

    /**
     * Every entry costs 5050 energy over 100 ticks. The coloured pieces and BERILLIUM_CRYSTAL take
     * 4 items per result, while the plates take one, and GOLD_PLASTINE yields 2 RING.
     */
    public static List<ItemEntry> emeraldCombiner() {
        return List.of(
                new ItemEntry(new ItemStack(Universe3090ModItems.RED_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.REDEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.BLUE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.BLUEEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.WHITE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.WHITEEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.YELLOW_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.YELLOWEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.LIGHT_BLUE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.LIGHTBLUEEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.PURPLE_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.PURPLEEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.GREEN_EMERALD_PIECE.get(), 4), new ItemStack(Universe3090ModItems.GREENEMERALD.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.GOLD_PLASTINE.get()), new ItemStack(Universe3090ModItems.RING.get(), 2), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.COPPERPLATE.get()), new ItemStack(Universe3090ModItems.COPPERMASS_1.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.IRONPLASTINEWOWA.get()), new ItemStack(Universe3090ModItems.IRONMASS_1.get()), 5050, 100),
                new ItemEntry(new ItemStack(Universe3090ModItems.BERILLIUM_CRYSTAL.get(), 4), new ItemStack(Universe3090ModItems.MIRROR_COMPONENTBERILLIUM.get()), 5050, 100));
    }

    /**
     * This is the only charger entry: nine REDSTONE_9X stacks, one per input slot, become one
     * REDSTONE_9X_ENERGIZED for 50000 energy.
     */
    public static List<ChargerEntry> charger() {
        return List.of(new ChargerEntry(List.of(
                new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()), new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()),
                new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()), new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()),
                new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()), new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()),
                new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()), new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get()),
                new ItemStack(Universe3090ModBlocks.REDSTONE_9X.get())), new ItemStack(Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get()), 50000));
    }

    /**
     * Each ingredient is given as slot numbers from 0 to 14, and slots merges these groups into
     * the grid. For the chestplate, mim fills 0, 3, 4, 5, 9, 10, 11 and 12, core goes to 6, soul
     * to 7 and Items.f_42473_ to 8. That leaves 1, 2, 13 and 14 as placeholders.
     */
    public static List<CrafterEntry> crafterbroni() {
        // These template stacks never go into a grid themselves, because stack puts a copy of the
        // template into each slot.
        ItemStack mim = new ItemStack(Universe3090ModItems.MIMICTKANB.get());
        ItemStack soul = new ItemStack(Universe3090ModItems.SOULCORE.get());
        ItemStack core = new ItemStack(Universe3090ModItems.RED_BRONYA_CORE.get());
        ItemStack first = new ItemStack(Universe3090ModItems.FIRSTBRONYACOMPONENT.get());
        ItemStack pipe = new ItemStack(Universe3090ModItems.ENERGYPIPESUSC.get());
        ItemStack magicCore = new ItemStack(Universe3090ModItems.ELECTROMAGICCORE.get());
        return List.of(
                new CrafterEntry(slots(same(mim, 0, 3, 4, 5, 9, 10, 11, 12),
                        stack(core, 6), stack(soul, 7), stack(Items.f_42473_, 8)),
                        new ItemStack(Universe3090ModItems.WOWABRONYA_CHESTPLATE.get())),
                new CrafterEntry(slots(same(mim, 1, 3, 4, 6, 9, 10, 13),
                        stack(soul, 7), stack(Items.f_42472_, 8)),
                        new ItemStack(Universe3090ModItems.WOWABRONYA_HELMET.get())),
                new CrafterEntry(slots(same(mim, 2, 3, 4, 5, 6, 9, 10, 11, 14),
                        stack(soul, 7), stack(Items.f_42474_, 8)),
                        new ItemStack(Universe3090ModItems.WOWABRONYA_LEGGINGS.get())),
                new CrafterEntry(slots(same(mim, 1, 2, 4, 5, 6, 9, 10, 11, 13, 14),
                        stack(soul, 7), stack(Items.f_42475_, 8)),
                        new ItemStack(Universe3090ModItems.WOWABRONYA_BOOTS.get())),
                new CrafterEntry(slots(stack(Items.f_42484_, 0, 1, 2, 12, 13, 14),
                        stack(Universe3090ModItems.SOULSVAZIVATEL.get(), 3, 5, 9, 11), stack(LazyBlockItems.SCULK_CATALYST, 4, 10),
                        stack(Items.f_42393_, 6), stack(Universe3090ModItems.NETHERSTARSWORD.get(), 7), stack(Universe3090ModItems.SUPERPALKA.get(), 8)),
                        new ItemStack(Universe3090ModItems.SHADOWBLADE.get())),
                new CrafterEntry(slots(stack(first, 0, 1, 2, 5, 8, 11, 12, 13, 14), stack(pipe, 4, 10), stack(magicCore, 7)),
                        new ItemStack(Universe3090ModItems.ELISSAARMOR_CHESTPLATE.get())),
                new CrafterEntry(slots(stack(first, 0, 1, 3, 9, 12, 13), stack(pipe, 4, 10), stack(magicCore, 7)),
                        new ItemStack(Universe3090ModItems.ELISSAARMOR_HELMET.get())),
                new CrafterEntry(slots(stack(first, 0, 1, 2, 3, 9, 12, 13, 14), stack(pipe, 4, 10), stack(magicCore, 7)),
                        new ItemStack(Universe3090ModItems.ELISSAARMOR_LEGGINGS.get())),
                new CrafterEntry(slots(stack(first, 0, 1, 2, 12, 13, 14), stack(pipe, 4, 10), stack(magicCore, 7)),
                        new ItemStack(Universe3090ModItems.ELISSAARMOR_BOOTS.get())),
                new CrafterEntry(slots(stack(Universe3090ModItems.WILL.get(), 0, 2, 12, 14), stack(Universe3090ModItems.MIRROR_COMPONENTBERILLIUM.get(), 1, 13), stack(Universe3090ModItems.KOLBA.get(), 3),
                        stack(Universe3090ModItems.EXTRACT_PURPLE_SOUL.get(), 4), stack(Universe3090ModItems.EXTRACTBLUESOUL.get(), 5), stack(Universe3090ModItems.EXTRACTREDSOUL.get(), 6),
                        stack(Universe3090ModItems.CLEARETHERIUMLIGHT.get(), 7), stack(Universe3090ModItems.EXTRACTLBSOUL.get(), 8), stack(Universe3090ModItems.EXTRACTORANGESOUL.get(), 9),
                        stack(Universe3090ModItems.EXTRACT_YELLOW_SOUL.get(), 10), stack(Universe3090ModItems.EXTRACT_GREEN_SOUL.get(), 11)),
                        new ItemStack(Universe3090ModItems.SOULCOMBINE.get())));
    }

    /**
     * This is an alias of stack, used where one item repeats across many slots.
     */
    private static List<ItemStack> same(ItemStack stack, int... slots) {
        return stack(stack, slots);
    }

    /**
     * The list is only as long as the highest slot number plus one, for example 8 entries for
     * slots 3 and 7. An empty slots argument yields an empty list, a duplicate number just writes
     * another copy, and a negative number makes set throw.
     */
    private static List<ItemStack> stack(ItemStack stack, int... slots) {
        List<ItemStack> result = new ArrayList<>();
        for (int slot : slots) {
            // Pads the list with placeholders until index slot exists.
            while (result.size() <= slot) {
                result.add(ItemStack.f_41583_);
            }
            // Each position gets its own copy, so changing one grid stack never touches the
            // template or any other slot.
            result.set(slot, stack.m_41777_());
        }
        return result;
    }

    /**
     * Wraps the item in a stack with a count of one before delegating.
     */
    private static List<ItemStack> stack(Item item, int... slots) {
        return stack(new ItemStack(item), slots);
    }

    /** Builds a 15-slot grid; later groups overwrite earlier ones where they hold an item. */
    @SafeVarargs
    private static List<ItemStack> slots(List<ItemStack>... groups) {
        // The result always has exactly 15 entries, matching the crafter slots 0 to 14 used by
        // JeiTransferInfos. Any group entry past index 14 is dropped.
        List<ItemStack> result = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            result.add(ItemStack.f_41583_);
        }
        for (List<ItemStack> group : groups) {
            for (int i = 0; i < group.size() && i < result.size(); i++) {
                // Because placeholders are skipped, a group's padding cannot erase an item that an
                // earlier group placed.
                if (!group.get(i).m_41619_()) {
                    result.set(i, group.get(i));
                }
            }
        }
        return result;
    }

    /**
     * The item from Blocks.f_220857_ is held in a nested class, so the Java class-initialization
     * rules delay m_5456_ until crafterbroni first reads this field.
     */
    private static final class LazyBlockItems {
        private static final Item SCULK_CATALYST = Blocks.f_220857_.m_5456_();
    }

    /**
     * The constructor has a single example, whose input list has 20 positional entries with
     * placeholders at indexes 0 and 16. WOWASWORDOSNOVA goes in the separate port slot, and the
     * SHADOWBLADE result from the crafter is one of the inputs.
     */
    public static ConstructorEntry constructor() {
        return new ConstructorEntry(List.of(
                ItemStack.f_41583_,
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Items.f_42436_),
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Items.f_42545_),
                new ItemStack(Universe3090ModItems.RAINBOWEMERALD.get()),
                new ItemStack(Items.f_42545_),
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Universe3090ModItems.SOULCORE.get()),
                new ItemStack(Universe3090ModItems.SHADOWBLADE.get()),
                new ItemStack(Items.f_42747_),
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Items.f_42545_),
                new ItemStack(Universe3090ModItems.RAINBOWEMERALD.get()),
                new ItemStack(Items.f_42545_),
                ItemStack.f_41583_,
                new ItemStack(Universe3090ModItems.MIMICTKANB.get()),
                new ItemStack(Items.f_42436_),
                new ItemStack(Universe3090ModItems.MIMICTKANB.get())),
                new ItemStack(Universe3090ModItems.WOWASWORDOSNOVA.get()),
                new ItemStack(Universe3090ModItems.WOWASWORD.get()));
    }
}
