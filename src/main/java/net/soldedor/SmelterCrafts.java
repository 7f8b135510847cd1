/*
 * Registers the smelter's menu type when Forge fires the menu registry event, and holds the shared
 * recipe list with its record type. SMELTER_MENU is created when the class loads and must be
 * registered before any SmelterMenu is built, because the menu passes it to its superclass.
 */
package net.soldedor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The smelter's menu type and its recipes: x, y and z are used up, the catalyst stays. No recipe
 * is named anywhere yet, so the list starts empty.
 */
@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SmelterCrafts {
    public static MenuType<SmelterMenu> SMELTER_MENU = IForgeMenuType.create(SmelterMenu::new);

    /**
     * A plain ArrayList that any code can add to; readers see new recipes from then on.
     */
    public static final List<SmelterRecipe> RECIPES = new ArrayList<>();

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once for each registry; registering under the MENU_TYPES key runs
        // the lambda only for the menu registry.
        event.register(ForgeRegistries.Keys.MENU_TYPES, helper ->
                helper.register(new ResourceLocation("universe3090", "smelter_menu"), SMELTER_MENU));
    }

    public static class SmelterRecipe {
        /**
         * The ingredients are matching rules rather than stacks; output is the stack a match
         * yields.
         */
        public final Ingredient x, y, z, catalyst;
        public final ItemStack output;
        public final int energyCost, processTime;

        public SmelterRecipe(Ingredient x, Ingredient y, Ingredient z, Ingredient catalyst, ItemStack output, int energyCost, int processTime) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.catalyst = catalyst;
            this.output = output;
            this.energyCost = energyCost;
            this.processTime = processTime;
        }
    }
}
