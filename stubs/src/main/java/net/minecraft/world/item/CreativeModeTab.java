// Stand-in for Minecraft's CreativeModeTab (host not available here).
package net.minecraft.world.item;

public class CreativeModeTab {
}
