// Stand-in for Minecraft's NBT Tag (host not available here): a typed value with its type id.
package net.minecraft.nbt;

public interface Tag {
    /** getId: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    byte getId();

    /** copy */
    Tag copy();
}
