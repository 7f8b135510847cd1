// Stand-in for Mojang's BufferBuilder (host not available here): keeps the vertices it was given (position, colour, light) so they can be read back; draws nothing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One finished vertex: position after the pose, colour 0-255, packed light. */
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, int light) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    public VertexFormat.Mode mode;
    private float x, y, z;
    private int r = 255, g = 255, b = 255, a = 255, light;

    /** begin: starts a new batch */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /**
     * This, overlay and normal ignore their values; Mojang's builder writes each into the buffer.
     */
    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, r, g, b, a, light));
    }
}
