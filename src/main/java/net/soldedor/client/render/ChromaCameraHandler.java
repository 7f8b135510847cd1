/*
 * Client-side Forge handlers that shake the local player's camera and disturb their movement
 * input. They act only in the DIMENSION_ID dimension, while persistent ChromaState is 1 and
 * PerceptionStability is below 100. Both handlers read the same two keys, and PerceptionStability
 * defaults to 100 when it is absent. Both scale their effects by (100 - stability) / 100, so
 * nothing happens at 100 and the effect peaks at 0. Stability below 0 is not clamped, which pushes
 * the amplitudes past the maxima named here.
 */
package net.soldedor.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT)
public class ChromaCameraHandler {

    /**
     * Compared against the string form of the current level's dimension location.
     */
    private static final String DIMENSION_ID = "universe3090:white_noise_dimension";

    // Intentional instability effect for ChromaState perception stability.
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null)
            return;

        // Only apply inside the white noise dimension
        if (!mc.f_91073_.m_46472_().m_135782_().toString().equals(DIMENSION_ID))
            return;

        // CompoundTag's int getter returns 0 for a missing key, so a player without ChromaState
        // gets no effect.
        int state = player.getPersistentData().m_128451_("ChromaState");
        float stability = player.getPersistentData().m_128441_("PerceptionStability")
                ? player.getPersistentData().m_128457_("PerceptionStability") : 100f;

        // Only when ChromaState is active and stability < 100
        if (state == 1 && stability < 100f) {
            float partialTick = (float) event.getPartialTick();
            // Adding the partial tick keeps the motion smooth between ticks; for example, world
            // time 100 at partial tick 0.5 gives age 10.05.
            float age = (mc.f_91073_.m_46467_() + partialTick) * 0.1f;

            // For example, stability 40 gives 0.6, which caps roll at 15, pitch at 6 and yaw at
            // 7.2 degrees.
            float invStability = (100f - stability) / 100f;

            // Roll Jitter
            float rollEffect = Mth.m_14031_(age) * 25.0f * invStability;
            // Pitch Jitter
            float pitchEffect = Mth.m_14089_(age * 0.7f) * 10.0f * invStability;
            // Yaw Jitter
            float yawEffect = Mth.m_14031_(age * 0.5f) * 12.0f * invStability;

            // Extra random shake for extreme breakdown
            if (stability < 30f) {
                // Random values lie in [0,1), so the shake is centred on zero; at stability 15,
                // extreme is 0.5, which adds up to ±2 roll and ±1.25 pitch.
                float extreme = (30f - stability) / 30f;
                rollEffect += (player.m_217043_().m_188501_() - 0.5f) * 8.0f * extreme;
                pitchEffect += (player.m_217043_().m_188501_() - 0.5f) * 5.0f * extreme;
            }

            // The offsets are added to the event's current angles rather than replacing them, so
            // earlier adjustments are kept.
            event.setRoll(event.getRoll() + rollEffect);
            event.setPitch(event.getPitch() + pitchEffect);
            event.setYaw(event.getYaw() + yawEffect);
        }
    }

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null)
            return;

        if (!mc.f_91073_.m_46472_().m_135782_().toString().equals(DIMENSION_ID))
            return;

        int state = player.getPersistentData().m_128451_("ChromaState");
        float stability = player.getPersistentData().m_128441_("PerceptionStability")
                ? player.getPersistentData().m_128457_("PerceptionStability") : 100f;

        // Same gate as the camera handler; the negated comparison also stops a NaN stability.
        if (state != 1 || !(stability < 100f))
            return;

        float instability = (100f - stability) / 100f;
        // No partial tick here, since input is updated once per tick.
        float time = mc.f_91073_.m_46467_() * 0.15f;
        Input input = event.getInput();

        // Directional wobble and intermittent loss of forward control.
        if (input.f_108567_ != 0.0f || input.f_108566_ != 0.0f) {
            float lateralNoise = Mth.m_14031_(time) * 0.85f * instability;
            // The lateral push is clamped to the normal input range [-1, 1].
            input.f_108566_ = Mth.m_14036_(input.f_108566_ + lateralNoise, -1.0f, 1.0f);

            // Wave is remapped into [0,1]; at instability 0.6 the threshold is 0.21, so the 0.25
            // cut only hits near the cosine's troughs.
            float wave = (Mth.m_14089_(time * 1.7f) + 1.0f) * 0.5f;
            if (wave < 0.35f * instability) {
                input.f_108567_ *= 0.25f;
            }
        }

        // At low stability, random jumps happen as reflex response.
        if (stability < 25f && player.m_217043_().m_188501_() < 0.08f * instability) {
            input.f_108572_ = true;
        }
    }
}
