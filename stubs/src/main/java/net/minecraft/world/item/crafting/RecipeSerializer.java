// Stand-in for Minecraft's RecipeSerializer (host not available here).
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
