// Stand-in for Minecraft's MapColor (host not available here): the colour a block shows on maps.
package net.minecraft.world.level.material;

public class MapColor {
    /** ICE */
    public static final MapColor f_283828_ = new MapColor(0xA0A0FF);

    public final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
