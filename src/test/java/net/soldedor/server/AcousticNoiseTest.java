/*
 * Checks the noise meter's rules on the host player while it is inside the white-noise level. The
 * handler is called directly ten times to measure the sprint gain, and a single jump is used to
 * measure the jump gain against the cap.
 */
package net.soldedor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The white-noise noise meter (player moved into WN for the test, then back). */
class AcousticNoiseTest {
    @Test
    void world10b_sprintAddsTwoPerTickAndJumpAddsTwentyFiveCapped() {
        ServerPlayer player = ServerTestSupport.host().player;
        ServerLevel from = (ServerLevel) player.m_9236_(), wn = ServerTestSupport.whiteNoise();
        var was = player.m_20182_();
        from.entities().remove(player);
        wn.m_7967_(player);
        try {
            player.m_6034_(3300.5, 100, 0.5);
            // The meter is set to 0 so that the value after ten calls comes from those calls
            // alone.
            player.getPersistentData().m_128405_("AcousticNoise", 0);
            player.m_6858_(true);
            // The handler's own share: the other noise writers (GAPS §3) add to the same tag.
            for (int i = 0; i < 10; i++)
                net.soldedor.events.AcousticNoiseHandler.onPlayerTick(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, player));
            // Ten calls at 2 each give exactly 20.
            assertEquals(20, player.getPersistentData().m_128451_("AcousticNoise"));
            player.m_6858_(false);
            // Starting at 80, a jump would add 25 to reach 105, and the cap cuts this to 100.
            player.getPersistentData().m_128405_("AcousticNoise", 80);
            player.m_6135_();
            assertEquals(100, player.getPersistentData().m_128451_("AcousticNoise"));
        } finally {
            // Sprinting is switched off and the tag removed before the player goes back, so the
            // old level never sees this test's noise.
            player.m_6858_(false);
            player.getPersistentData().m_128473_("AcousticNoise");
            wn.entities().remove(player);
            from.m_7967_(player);
            player.m_20219_(was);
        }
    }
}
