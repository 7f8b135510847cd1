// Stand-in for Minecraft's Item (host not available here).
package net.minecraft.world.item;

public class Item {
}
