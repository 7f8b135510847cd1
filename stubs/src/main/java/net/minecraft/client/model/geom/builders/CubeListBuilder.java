// Stand-in for Minecraft's CubeListBuilder (host not available here): the boxes of a model part; boxes are not drawn here, so none is kept.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** addBox: origin and size */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        return this;
    }
}
