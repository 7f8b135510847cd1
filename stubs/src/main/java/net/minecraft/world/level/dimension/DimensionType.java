// Stand-in for Minecraft's DimensionType (host not available here): the part of a dimension type file the mod reads.
package net.minecraft.world.level.dimension;

/** f_63856_: hasCeiling, the file's has_ceiling */
public record DimensionType(boolean f_63856_) {
}
