// Stand-in for Minecraft's MenuType (host not available here).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
