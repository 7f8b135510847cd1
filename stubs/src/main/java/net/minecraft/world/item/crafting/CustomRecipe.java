// Stand-in for Minecraft's CustomRecipe (host not available here): a crafting recipe with code-defined matching.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class CustomRecipe implements CraftingRecipe {
    /**
     * Drops the id and category; Minecraft stores both.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
    }
}
