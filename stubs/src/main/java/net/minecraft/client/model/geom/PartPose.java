// Stand-in for Minecraft's PartPose (host not available here): where a model part sits relative to its parent, in model pixels.
package net.minecraft.client.model.geom;

/**
 * No rotation is held, unlike the game's pose.
 */
public record PartPose(float x, float y, float z) {
    /** offset */
    public static PartPose m_171419_(float x, float y, float z) {
        return new PartPose(x, y, z);
    }
}
