/*
 * Runs the chroma and souls commands through the shared booted host and checks the white-noise
 * level's ChromaWorldData, the client player's ChromaState and ChromaTicks tags, the player's
 * souls double tag and the last chat line. The chroma test moves the player into white noise and
 * restores both the event and the level in finally, because later tests reuse the same host. Souls
 * tests seed the tag first and remove the key at the end.
 */
package net.soldedor.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.worlddata.ChromaWorldData;

class CommandTest {
    private static ServerLevel whiteNoise(StandInLauncher host) {
        return host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090", "white_noise_dimension")));
    }

    /**
     * Newest chat message, taken from the end of the list; an empty chat throws, so it is only
     * read after a command that answers.
     */
    private static Component lastChat(StandInLauncher host) {
        return host.player.getChat().get(host.player.getChat().size() - 1);
    }

    @Test
    void cmd1_chromaFlareZeroStopSetTheEventInWhiteNoiseAndSyncTheClient() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel wn = whiteNoise(host);
        ServerLevel before = (ServerLevel) host.player.m_9236_();
        host.player.setLevel(wn);
        try {
            // Result 1 is success; flare sets state 1 with 6000 ticks and copies both values into
            // the client player's persistent data within the same command.
            assertEquals(1, host.runCommand("chroma flare"));
            ChromaWorldData data = ChromaWorldData.get(wn);
            assertEquals(1, data.state);
            assertEquals(6000, data.ticksRemaining);
            assertEquals("Статус ивента изменен на: ХРОМАТИЧЕСКАЯ ВСПЫШКА", lastChat(host).getString());
            assertTrue(((MutableComponent) lastChat(host)).getStyle().contains(ChatFormatting.GOLD));
            assertEquals(1, Minecraft.m_91087_().f_91074_.getPersistentData().m_128451_("ChromaState"));
            assertEquals(6000, Minecraft.m_91087_().f_91074_.getPersistentData().m_128451_("ChromaTicks"));

            // Zero may replace a running flare: state 2 with a fresh 2400 ticks, not whatever the
            // flare had left.
            assertEquals(1, host.runCommand("chroma zero"));
            assertEquals(2, data.state);
            assertEquals(2400, data.ticksRemaining);
            assertEquals("Статус ивента изменен на: АБСОЛЮТНЫЙ НОЛЬ", lastChat(host).getString());

            assertEquals(1, host.runCommand("chroma stop"));
            assertEquals(0, data.state);
            assertEquals(0, data.ticksRemaining);
            assertEquals(0, Minecraft.m_91087_().f_91074_.getPersistentData().m_128451_("ChromaState"));
        } finally {
            // Stop runs again even after a failed assertion, so the shared event state never leaks
            // into other tests.
            host.runCommand("chroma stop");
            host.player.setLevel(before);
        }
    }

    @Test
    void cmd2_chromaIsRefusedOutsideWhiteNoise() {
        StandInLauncher host = StandInLauncher.boot();
        ChromaWorldData data = ChromaWorldData.get(whiteNoise(host));
        int state = data.state;
        // The player is outside white noise here, so the command returns 0, answers in red naming
        // the dimension, and leaves the state untouched.
        assertEquals(0, host.runCommand("chroma flare"));
        assertEquals("Команда работает только в измерении universe3090:white_noise_dimension!", lastChat(host).getString());
        assertTrue(((MutableComponent) lastChat(host)).getStyle().contains(ChatFormatting.RED));
        assertEquals(state, data.state);
    }

    @Test
    void cmd3_soulsGetAddsTheArgumentToTheSoulCount() {
        StandInLauncher host = StandInLauncher.boot();
        // Souls is a double: from 0, get 5 gives 5.0 and get 2.5 gives 7.5. These commands are
        // expected to return 0, so their effect is checked through the tag.
        host.player.getPersistentData().m_128347_("souls", 0);
        assertEquals(0, host.runCommand("souls get 5"));
        assertEquals(5.0, host.player.getPersistentData().m_128459_("souls"));
        assertEquals(0, host.runCommand("souls get 2.5"));
        assertEquals(7.5, host.player.getPersistentData().m_128459_("souls"));
        host.player.getPersistentData().m_128473_("souls");
    }

    @Test
    void cmd4_soulsRemoveSubtractsAndRemoveAllEmpties() {
        StandInLauncher host = StandInLauncher.boot();
        host.player.getPersistentData().m_128347_("souls", 10);
        assertEquals(0, host.runCommand("souls remove 3"));
        assertEquals(7.0, host.player.getPersistentData().m_128459_("souls"));
        assertEquals(0, host.runCommand("souls remove all"));
        assertEquals(0.0, host.player.getPersistentData().m_128459_("souls"));
        host.player.getPersistentData().m_128473_("souls");
    }

    @Test
    void soulsFromTheConsoleGoToTheLevelsFakePlayer() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel overworld = host.server.overworld();
        // A source with no entity at permission 4 acts as the console; with no player behind it,
        // the souls go to the level's Minecraft fake player.
        var console = new net.minecraft.commands.CommandSourceStack(null, new net.minecraft.world.phys.Vec3(0, 64, 0), overworld, 4, host.server, c -> {});
        assertEquals(0, host.server.getCommands().performCommand(console, "souls get 4"));
        assertEquals(4.0, net.minecraftforge.common.util.FakePlayerFactory.getMinecraft(overworld).getPersistentData().m_128459_("souls"));
        host.server.getCommands().performCommand(console, "souls remove all");
    }

    @Test
    void soulsNeedsOperatorLevelFourAndAWellFormedLine() {
        StandInLauncher host = StandInLauncher.boot();
        var player2 = new net.minecraft.commands.CommandSourceStack(host.player, new net.minecraft.world.phys.Vec3(0, 64, 0), host.server.overworld(), 2, host.server, c -> {});
        host.player.getPersistentData().m_128347_("souls", 1);
        // Each of these must fail without touching the tag: the level-2 source lacks the needed
        // level, remove without an argument is incomplete, and NaN is rejected, so the seeded 1.0
        // stays.
        assertEquals(0, host.server.getCommands().performCommand(player2, "souls remove all"));
        assertEquals(0, host.runCommand("souls remove"));
        assertEquals(0, host.runCommand("souls get NaN"));
        assertEquals(1.0, host.player.getPersistentData().m_128459_("souls"));
        host.player.getPersistentData().m_128473_("souls");
    }
}
