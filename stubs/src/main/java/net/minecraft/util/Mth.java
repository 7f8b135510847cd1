// Stand-in for Minecraft's Mth (host not available here): plain maths helpers.
package net.minecraft.util;

public class Mth {
    /** clamp(int) */
    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    /** clamp(float) */
    public static float m_14036_(float v, float min, float max) {
        return Math.min(Math.max(v, min), max);
    }

    /** sin */
    public static float m_14031_(float v) {
        // This is exact Math.sin; vanilla's sin and cos read a lookup table, so their values
        // differ slightly.
        return (float) Math.sin(v);
    }

    /** cos */
    public static float m_14089_(float v) {
        return (float) Math.cos(v);
    }

    /** lerp(float) */
    public static float m_14179_(float t, float a, float b) {
        return a + t * (b - a);
    }

    /** nextDouble(random, min, max) */
    public static double m_216263_(RandomSource r, double min, double max) {
        return min >= max ? min : r.m_188500_() * (max - min) + min;
    }

}
