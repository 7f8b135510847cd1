// Stand-in for Minecraft's RandomSource (host not available here): a source of random numbers; create() wraps java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();

    /** nextBoolean */
    default boolean m_188499_() {
        return m_188503_(2) == 0;
    }

    /** nextGaussian */
    default double m_188583_() {
        // Vanilla leaves nextGaussian abstract; this default seeds a new java.util.Random on each
        // call.
        return new Random(m_188503_(Integer.MAX_VALUE)).nextGaussian();
    }

    /** create */
    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) {
                return r.nextInt(bound);
            }

            public float m_188501_() {
                return r.nextFloat();
            }

            public double m_188500_() {
                return r.nextDouble();
            }

            public double m_188583_() {
                return r.nextGaussian();
            }
        };
    }
}
