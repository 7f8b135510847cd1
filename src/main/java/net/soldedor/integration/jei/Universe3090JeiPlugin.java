/*
 * Plugs the mod's machines into JEI: the plugin is found through the @JeiPlugin annotation and
 * identified by a fixed id. JEI calls its hooks to register categories, recipe lists, catalysts
 * and transfer handlers. Category objects come from JeiCategories and recipe lists from
 * JeiRecipeData, so each recipe list must match the type of the category it is added to.
 */
package net.soldedor.integration.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.soldedor.init.Universe3090ModBlocks;

@JeiPlugin
public final class Universe3090JeiPlugin implements IModPlugin {
    /**
     * Fixed id under the universe3090 namespace; it is built once and the same instance is
     * returned on every call.
     */
    private static final ResourceLocation UID = new ResourceLocation("universe3090", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        JeiCategories.register(registration);
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each category key is paired with its own data supplier, and the keys used here must be
        // the ones that JeiCategories.register adds.
        registration.addRecipes(JeiCategories.SMELTER, JeiRecipeData.smelter());
        registration.addRecipes(JeiCategories.EXTRACTOR, JeiRecipeData.extractor());
        registration.addRecipes(JeiCategories.EMERALD_COMBINER, JeiRecipeData.emeraldCombiner());
        registration.addRecipes(JeiCategories.CRAFTER, JeiRecipeData.crafterbroni());
        // constructor() yields a single recipe, so it is wrapped in an immutable one-element list;
        // List.of throws on a null element.
        registration.addRecipes(JeiCategories.CONSTRUCTOR, List.of(JeiRecipeData.constructor()));
        registration.addRecipes(JeiCategories.CHARGER, JeiRecipeData.charger());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.SMELTERBLOCK.get()), JeiCategories.SMELTER);
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.EXTRACTOR.get()), JeiCategories.EXTRACTOR);
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.EMERALD_COMBINER.get()), JeiCategories.EMERALD_COMBINER);
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.CRAFTERBRONI.get()), JeiCategories.CRAFTER);
        // INTERFACECONSTRUCTOR here and PORTCONSTRUCTOR on the next line are both catalysts for
        // the one CONSTRUCTOR category, so either block shows the same recipes.
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()), JeiCategories.CONSTRUCTOR);
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.PORTCONSTRUCTOR.get()), JeiCategories.CONSTRUCTOR);
        registration.addRecipeCatalyst(new net.minecraft.world.item.ItemStack(Universe3090ModBlocks.CHARGER.get()), JeiCategories.CHARGER);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        JeiTransferInfos.register(registration);
    }
}
