/*
 * Checks that the ChromaWorldData of the universe3090 white_noise_dimension level keeps what the
 * chroma zero command set, through a save, 500 server ticks and a restart, then puts the earlier
 * values back.
 */
package net.soldedor.worlddata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInLauncher;

class ChromaWorldDataTest {
    @Test
    void world18_chromaStateIsKeptAcrossARestart() throws Exception {
        StandInLauncher host = StandInLauncher.boot();
        ResourceKey<net.minecraft.world.level.Level> wn = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090", "white_noise_dimension"));
        ServerLevel level = host.server.m_129880_(wn);
        ChromaWorldData data = ChromaWorldData.get(level);
        // These are read before the player moves or the command runs, and they are what the end of
        // the test writes back.
        int oldState = data.state, oldTicks = data.ticksRemaining;
        host.server.overworld().entities().remove(host.player);
        level.m_7967_(host.player);
        assertEquals(1, host.runCommand("chroma zero"));
        host.server.saveAll(); // the game's autosave
        host.tick(500);
        host.restartServer();
        ChromaWorldData reloaded = ChromaWorldData.get(host.server.m_129880_(wn));
        assertEquals(2, reloaded.state);
        assertEquals(1900, reloaded.ticksRemaining);
        // The old values go back on the reloaded data, so the command's effect does not remain
        // once the test ends.
        reloaded.state = oldState;
        reloaded.ticksRemaining = oldTicks;
        reloaded.m_77762_();
    }
}
