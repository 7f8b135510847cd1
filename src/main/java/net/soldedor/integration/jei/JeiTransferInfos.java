/*
 * Registers JEI recipe-transfer handlers for four of the mod's machine menus. Each handler is a
 * SlotInfo that records the menu class and type, the JEI category, a function that picks which
 * menu slot indexes receive ingredients, and the index where the player's inventory slots begin.
 * The slots picked must match the entry layouts in JeiRecipeData, such as the four smelter inputs
 * and the 15-slot crafter grid.
 */
package net.soldedor.integration.jei;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;
import net.soldedor.SmelterCrafts;
import net.soldedor.SmelterMenu;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModMenus;
import net.soldedor.world.inventory.ECIMenu;
import net.soldedor.world.inventory.ExtractorintefaceMenu;
import net.soldedor.world.inventory.WowabronyacraftringMenu;

final class JeiTransferInfos {
    private JeiTransferInfos() {
    }

    static void register(IRecipeTransferRegistration registration) {
        // Smelter ingredients go to slots 0 to 3 and the inventory starts at 5, so slot 4 is in
        // neither list.
        registration.addRecipeTransferHandler(new SlotInfo<>(SmelterMenu.class, SmelterCrafts.SMELTER_MENU, JeiCategories.SMELTER,
                (container, recipe) -> List.of(0, 1, 2, 3), 5));
        registration.addRecipeTransferHandler(new SlotInfo<>(ExtractorintefaceMenu.class, Universe3090ModMenus.EXTRACTORINTEFACE.get(), JeiCategories.EXTRACTOR,
                (container, recipe) -> {
                    // Bucket and flask fills only use the container slot
                    if (recipe.itemInputs().size() == 1
                            && (recipe.itemInputs().get(0).m_150930_(Items.f_42446_) || recipe.itemInputs().get(0).m_150930_(Universe3090ModItems.KOLBA.get()))) {
                        // This matches the single-input entries built by addFillRecipes.
                        return List.of(2);
                    }
                    // Every other extractor entry uses slots 0 and 2, including the soul pieces
                    // and the two-item WILL recipe.
                    return List.of(0, 2);
                }, 5));
        // The combiner takes its ingredient in slot 1 only, and the inventory starts at 2, so slot
        // 0 is in neither list.
        registration.addRecipeTransferHandler(new SlotInfo<>(ECIMenu.class, Universe3090ModMenus.ECI.get(), JeiCategories.EMERALD_COMBINER,
                (container, recipe) -> List.of(1), 2));
        // The grid occupies slots 0 to 14 and the inventory begins at 16, so slot 15 is skipped.
        registration.addRecipeTransferHandler(new SlotInfo<>(WowabronyacraftringMenu.class, Universe3090ModMenus.WOWABRONYACRAFTRING.get(), JeiCategories.CRAFTER,
                (container, recipe) -> range(0, 15), 16));
    }

    /**
     * Returns count consecutive integers starting at start, so range(0, 15) gives 0 through 14.
     */
    private static List<Integer> range(int start, int count) {
        List<Integer> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            result.add(start + i);
        }
        return result;
    }

    /**
     * Implements IRecipeTransferInfo from plain values, so each menu needs only one constructor
     * call in register.
     */
    private record SlotInfo<C extends AbstractContainerMenu, R>(Class<C> containerClass, MenuType<C> menuType,
            RecipeType<R> recipeType, BiFunction<C, R, List<Integer>> recipeIndexes,
            int inventoryStart) implements IRecipeTransferInfo<C, R> {
        public Class<C> getContainerClass() {
            return containerClass;
        }

        public Optional<MenuType<C>> getMenuType() {
            return Optional.of(menuType);
        }

        public RecipeType<R> getRecipeType() {
            return recipeType;
        }

        /**
         * Accepts every recipe and leaves the choice of slots entirely to recipeIndexes.
         */
        public boolean canHandle(C container, R recipe) {
            return true;
        }

        public List<Slot> getRecipeSlots(C container, R recipe) {
            // Each chosen index is looked up in the menu's f_38839_ list, so an index past its end
            // throws.
            return recipeIndexes.apply(container, recipe).stream().map(index -> container.f_38839_.get(index)).toList();
        }

        public List<Slot> getInventorySlots(C container, R recipe) {
            // The subList is a view from inventoryStart to the current end of f_38839_, offered as
            // the source of ingredients.
            return container.f_38839_.subList(inventoryStart, container.f_38839_.size());
        }
    }
}
