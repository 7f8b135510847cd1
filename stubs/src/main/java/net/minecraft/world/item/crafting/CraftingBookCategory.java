// Stand-in for Minecraft's CraftingBookCategory (host not available here).
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC
}
