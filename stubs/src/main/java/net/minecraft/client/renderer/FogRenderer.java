// Stand-in for Minecraft's FogRenderer (host not available here): the fog modes.
package net.minecraft.client.renderer;

public class FogRenderer {
    /**
     * Lacks Minecraft's FOG_SKY.
     */
    public enum FogMode { FOG_TERRAIN }
}
