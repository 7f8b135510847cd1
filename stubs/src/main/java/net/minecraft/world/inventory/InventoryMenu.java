// Stand-in for Minecraft's InventoryMenu (host not available here): only the block atlas location screens draw fluid sprites from.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

/**
 * The game's InventoryMenu is a full player crafting menu.
 */
public class InventoryMenu {
    /** BLOCK_ATLAS */
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
}
