// Stand-in for Minecraft's Recipe (host not available here).
package net.minecraft.world.item.crafting;

public interface Recipe<C> {
}
