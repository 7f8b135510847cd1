// Stand-in for Minecraft's CraftingContainer (host not available here): the slots of a crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * The game's interface also extends Container and gives grid width and height.
 */
public interface CraftingContainer {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);
}
