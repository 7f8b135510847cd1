// Stand-in for Minecraft's Direction (host not available here): the six axis directions.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST

}
