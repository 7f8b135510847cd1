// Stand-in for Minecraft's AbstractContainerMenu (host not available here).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
