/*
 * Helpers shared by the server tests. Each level accessor boots the host again and reads its
 * server, so every test works against one booted world. scripted builds a RandomSource that
 * returns prepared numbers in order, with fixed fallbacks once they run out.
 */
package net.soldedor.server;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.loading.StandInLauncher;

/** Shared bits of the server-side tests: the booted host, the white noise level and a scripted random. */
final class ServerTestSupport {
    /**
     * The key for the universe3090 white noise dimension. whiteNoise looks the level up on the
     * host's server by this key.
     */
    static final ResourceKey<net.minecraft.world.level.Level> WN = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090:white_noise_dimension"));

    private ServerTestSupport() {
    }

    /**
     * The other helpers call this on every use. Repeated calls must therefore yield the same host,
     * or the identity comparisons between levels in the tests would not hold.
     */
    static StandInLauncher host() {
        return StandInLauncher.boot();
    }

    static ServerLevel overworld() {
        return host().server.overworld();
    }

    static ServerLevel whiteNoise() {
        return host().server.m_129880_(WN);
    }

    /** A random that answers from the given floats and ints, in order. */
    static RandomSource scripted(List<Float> floats, List<Integer> ints) {
        // The lists are copied into deques, so the caller's lists stay as they were. Each answer
        // pops one element, so every scripted value is used once.
        Deque<Float> f = new ArrayDeque<>(floats);
        Deque<Integer> i = new ArrayDeque<>(ints);
        return new RandomSource() {
            public int m_188503_(int bound) {
                // The bound is ignored, so a scripted int can lie outside it. Once the int queue
                // is empty, every call returns 0.
                return i.isEmpty() ? 0 : i.pop();
            }

            public float m_188501_() {
                // After the floats run out this returns 0.99f. The double method below pops from
                // the same queue, so float and double calls consume one shared sequence.
                return f.isEmpty() ? 0.99f : f.pop();
            }

            public double m_188500_() {
                return f.isEmpty() ? 0.5 : f.pop();
            }
        };
    }
}
