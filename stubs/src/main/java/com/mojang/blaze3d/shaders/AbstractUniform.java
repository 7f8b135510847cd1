// Stand-in for Mojang's AbstractUniform (host not available here): a shader uniform that keeps the values set on it.
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
    private float[] values = new float[0];

    /** set(float, float, float) */
    public void m_5889_(float x, float y, float z) {
        // Mojang's AbstractUniform ignores this call; here the values are kept.
        values = new float[] {x, y, z};
    }

    public float[] getValues() {
        return values;
    }
}
