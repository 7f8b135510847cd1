// Stand-in for Minecraft's Block (host not available here).
package net.minecraft.world.level.block;

public class Block {
}
