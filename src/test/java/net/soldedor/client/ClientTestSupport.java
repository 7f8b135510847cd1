/*
 * Gives the client tests one route to the booted host, its server levels and the client instance.
 * It also provides helpers that move the server player, push network packets to the client, and
 * undo the client-side state the tests change. The tests rely on repeated StandInLauncher.boot()
 * calls returning the same host, because state set through one call is read back through another.
 */
package net.soldedor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.PacketDistributor;
import net.soldedor.events.WarmthEventHandler;

/** Shared set-up for the client tests: the booted host, positions in the 4000-4999 x band, the client's own data reset. */
final class ClientTestSupport {
    /**
     * These are the persistent-data keys that reset removes from the client player, so a value
     * synced in one test cannot carry into the next.
     */
    static final String[] CLIENT_TAGS = {"InnerWarmth", "PerceptionStability", "ChromaState", "ChromaTicks", "AcousticNoise", "VacuumProgress"};

    private ClientTestSupport() {
    }

    static StandInLauncher host() {
        return StandInLauncher.boot();
    }

    static Minecraft mc() {
        // Booting first makes sure the client exists before Minecraft.m_91087_() is asked for it.
        host();
        return Minecraft.m_91087_();
    }

    static ServerLevel level(String id) {
        return host().server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
    }

    static ServerLevel whiteNoise() {
        return level("universe3090:white_noise_dimension");
    }

    /** Puts the server player at (x, 64, z) of the level and lets the client follow with one client tick. */
    static void placePlayer(ServerLevel level, double x, double z) {
        host().player.m_8999_(level, x, 64, z, 0, 0);
        host().clientTick(1);
    }

    /** Sends a warmth, sanity or chroma packet to the client, as the server's pulse does. */
    static void sync(Object packet) {
        WarmthEventHandler.NETWORK.send(PacketDistributor.PLAYER.with(() -> host().player), packet);
    }

    /** Back to the overworld, with the client's persistent data and input cleared. */
    static void reset() {
        Minecraft mc = mc();
        for (String tag : CLIENT_TAGS)
            mc.f_91074_.getPersistentData().m_128473_(tag);
        // Both movement-input fields are zeroed so a value a test set, such as the input held in
        // cli22, does not keep acting in later ticks.
        mc.movementKeys.f_108566_ = mc.movementKeys.f_108567_ = 0;
        mc.m_91152_(null);
        placePlayer(host().server.m_129880_(Level.f_46428_), 0, 0);
    }
}
