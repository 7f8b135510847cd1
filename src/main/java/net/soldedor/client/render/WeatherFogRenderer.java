/*
 * Client-side weather effects for the "universe3090:white_noise_dimension" dimension, subscribed
 * to Forge client events. Each end-of-tick keeps one looping wind sound alive and spawns blizzard
 * particles outdoors. It also picks target fog distances from the player's ChromaState, shelter,
 * nearby active lamps or InnerWarmth, and eases static current values toward them. onRenderFog
 * then interpolates those values by partial tick and applies them, while onComputeFogColor picks
 * the fog colour from the same ChromaState and shelter tests. The fog fields and the sound
 * reference are static state shared by these handlers.
 */
package net.soldedor.client.render;

import com.mojang.blaze3d.shaders.FogShape;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.item.EtheriumluminolampItem;
import net.soldedor.item.UpgradedEtheriumluminoLampItem;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT)
public class WeatherFogRenderer {

    /**
     * Each handler compares this with the current level's dimension id as a string. Outside that
     * dimension, fog and colour are left untouched and the sound is stopped or faded.
     */
    private static final String DIMENSION_ID = "universe3090:white_noise_dimension";
    
    /**
     * Previous and current fog distances, stepped once per tick and blended every frame. The
     * starting 32 and 96 equal the indoor target.
     */
    private static float prevFogStart = 32.0f;
    private static float currentFogStart = 32.0f;
    private static float prevFogEnd = 96.0f;
    private static float currentFogEnd = 96.0f;

    /**
     * The single wind sound started in the dimension, or null when none is playing.
     */
    private static BlizzardWindSoundInstance activeWindSound = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so the easing below advances once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        Level level = mc.f_91073_;

        if (player == null || level == null) return;

        // Leaving the dimension stops the sound at once and clears the reference, so re-entering
        // starts a fresh instance.
        if (!level.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
            if (activeWindSound != null) {
                activeWindSound.stopSound();
                activeWindSound = null;
            }
            return;
        }

        // An instance that reports m_7801_ is dropped, so the next check plays a new one.
        if (activeWindSound != null && activeWindSound.m_7801_()) {
            activeWindSound = null;
        }

        if (activeWindSound == null) {
            activeWindSound = new BlizzardWindSoundInstance();
            mc.m_91106_().m_120367_(activeWindSound);
        }

        boolean indoor = isIndoor(player, level);
        int chromaState = player.getPersistentData().m_128451_("ChromaState"); // 0=White, 1=Chroma, 2=Black

        if (!indoor && chromaState != 2) {
            spawnBlizzardParticles(level);
        }

        float targetStart;
        float targetEnd;

        // Targets are chosen by priority: black state outdoors (0 to 3), chroma state (24 to 80),
        // shelter or a lit lamp nearby (32 to 96), then warmth. A black-state player indoors falls
        // through to the later branches.
        if (chromaState == 2 && !indoor) {
            targetStart = 0.0f;
            targetEnd = 3.0f;
        } else if (chromaState == 1) {
            // Chroma state: uniform, dense fog
            targetStart = 24.0f;
            targetEnd = 80.0f;
        } else if (indoor || isLampActiveNearby(player)) {
            targetStart = 32.0f;
            targetEnd = 96.0f;
        } else {
            // Tie dynamic baseline fog to the InnerWarmth meter (0-100)
            float warmth = player.getPersistentData().m_128441_("InnerWarmth")
                    ? player.getPersistentData().m_128457_("InnerWarmth")
                    : 100.0f;
            // Warmth is clamped to 0 to 1; a missing key counts as 100, so the factor is 1.
            float warmthFactor = Math.max(0.0f, Math.min(1.0f, warmth / 100.0f));
            
            // Start goes from 2 to 8 and end from 8 to 24 as warmth rises; at warmth 50 the factor
            // is 0.5, giving start 5 and end 16.
            targetStart = 2.0f + (warmthFactor * (8.0f - 2.0f));
            targetEnd = 8.0f + (warmthFactor * (24.0f - 8.0f));
        }

        // Ease current values towards the targets
        prevFogStart = currentFogStart;
        currentFogStart += (targetStart - currentFogStart) * 0.05f;
        prevFogEnd = currentFogEnd;
        currentFogEnd += (targetEnd - currentFogEnd) * 0.05f;
    }

    /**
     * Spawns 45 particles per call around the camera, all with the same wind velocity, and does
     * nothing outside a client level or without a camera.
     */
    private static void spawnBlizzardParticles(Level level) {
        if (!(level instanceof ClientLevel clientLevel)) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91063_.m_109153_() == null) return;

        Camera camera = mc.f_91063_.m_109153_();
        Vec3 cPos = camera.m_90583_();

        double windX = -0.9;
        double windY = -0.15;
        double windZ = -0.7;

        int density = 45;

        for (int i = 0; i < density; i++) {
            // Each random value is scaled by 40 and shifted down 10; for a draw between 0 and 1
            // that is an offset from −10 to 30 on x and z, mostly on the upwind side of the
            // negative x/z velocity, and −10 to 10 on y.
            double rx = cPos.f_82479_ + (level.f_46441_.m_188500_() * 40.0 - 10.0);
            double ry = cPos.f_82480_ + (level.f_46441_.m_188500_() * 20.0 - 10.0);
            double rz = cPos.f_82481_ + (level.f_46441_.m_188500_() * 40.0 - 10.0);

            // About 15% of the particles use the first type and the rest the second.
            boolean useGlow = level.f_46441_.m_188501_() < 0.15f;
            ParticleOptions type = useGlow ? ParticleTypes.f_123810_ : ParticleTypes.f_175821_;

            clientLevel.m_6493_(type, true, rx, ry, rz, windX, windY, windZ);
        }
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (!mc.f_91073_.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) return;

        if (event.getMode() != FogRenderer.FogMode.FOG_TERRAIN) return;

        float lerpedStart = Mth.m_14179_((float) event.getPartialTick(), prevFogStart, currentFogStart);
        float lerpedEnd = Mth.m_14179_((float) event.getPartialTick(), prevFogEnd, currentFogEnd);

        event.setNearPlaneDistance(lerpedStart);
        event.setFarPlaneDistance(lerpedEnd);
        event.setFogShape(FogShape.SPHERE);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        if (mc.f_91073_.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
            int chromaState = mc.f_91074_.getPersistentData().m_128451_("ChromaState");
            boolean indoor = isIndoor(mc.f_91074_, mc.f_91073_);

            if (chromaState == 1) {
                // Chroma state: colour shifts slowly over time
                float time = (mc.f_91073_.m_46467_() % 360L) * 0.05f;
                float r = (Mth.m_14031_(time) + 1.0f) * 0.5f;
                float g = (Mth.m_14089_(time * 0.7f) + 1.0f) * 0.5f;
                float b = (Mth.m_14031_(time * 1.3f) + 1.0f) * 0.5f;
                event.setRed(Mth.m_14036_(r, 0.50f, 1.0f));
                event.setGreen(Mth.m_14036_(g, 0.20f, 0.8f));
                event.setBlue(Mth.m_14036_(b, 0.60f, 1.0f));
            } else if (chromaState == 2 && !indoor) {
                // Black state: pure black fog
                event.setRed(0.0f);
                event.setGreen(0.0f);
                event.setBlue(0.0f);
            } else {
                // Standard white frost color
                event.setRed(0.8627451f);
                event.setGreen(0.9019608f);
                event.setBlue(0.92156863f);
            }
        }
    }

    /**
     * Treats the player as sheltered when at least 3 of 5 height samples rise above m_20188_ plus
     * one. The samples are the player's own column and the columns two blocks away along ±x and
     * ±z. A null player or level counts as outdoors.
     */
    public static boolean isIndoor(Player player, Level level) {
        if (player == null || level == null) return false;
        
        BlockPos pos = player.m_20183_();
        int r = 2;
        
        double threshold = player.m_20188_() + 1.0;
        
        int h1 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
        int h2 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_() + r, pos.m_123343_());
        int h3 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_() - r, pos.m_123343_());
        int h4 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_() + r);
        int h5 = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_() - r);
        
        int roofCountLocal = 0;
        if (h1 > threshold) roofCountLocal++;
        if (h2 > threshold) roofCountLocal++;
        if (h3 > threshold) roofCountLocal++;
        if (h4 > threshold) roofCountLocal++;
        if (h5 > threshold) roofCountLocal++;
        
        // For example, a roof over the player's column and two of the neighbours gives 3, which
        // counts as indoors, while only the player's column and one neighbour gives 2, which does
        // not.
        return roofCountLocal >= 3;
    }

    /**
     * Checks every player, including this one, whose box lies within 6 blocks of this player's
     * bounding box. It returns true as soon as anyone holds either lamp item in either hand with
     * the tag IsActive set.
     */
    private static boolean isLampActiveNearby(Player player) {
        if (player == null || player.m_9236_() == null) return false;
        AABB area = player.m_20191_().m_82400_(6.0);
        List<Player> players = player.m_9236_().m_45976_(Player.class, area);
        
        for (Player p : players) {
            ItemStack main = p.m_21205_();
            ItemStack off = p.m_21206_();
            
            if (!main.m_41619_() && main.m_41720_() instanceof EtheriumluminolampItem && main.m_41784_().m_128471_("IsActive") ||
                !off.m_41619_() && off.m_41720_() instanceof EtheriumluminolampItem && off.m_41784_().m_128471_("IsActive")) {
                return true;
            }
            
            if (!main.m_41619_() && main.m_41720_() instanceof UpgradedEtheriumluminoLampItem && main.m_41784_().m_128471_("IsActive") ||
                !off.m_41619_() && off.m_41720_() instanceof UpgradedEtheriumluminoLampItem && off.m_41784_().m_128471_("IsActive")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The looping, non-directional blizzard wind. Its volume fades toward a target each tick, and
     * it stops itself when the player is gone or has left the dimension and faded out.
     */
    private static class BlizzardWindSoundInstance extends AbstractTickableSoundInstance {
        
        /**
         * Uses the mod's "blizzard_wind" sound when it is registered; otherwise it falls back to a
         * vanilla sound event, so construction always gets a non-null sound.
         */
        private static SoundEvent getSafeSound() {
            ResourceLocation loc = new ResourceLocation("universe3090", "blizzard_wind");
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(loc);
            if (sound == null) {
                sound = SoundEvents.f_11886_;
            }
            return sound;
        }

        public BlizzardWindSoundInstance() {
            super(getSafeSound(), SoundSource.WEATHER, SoundInstance.m_235150_());
            this.f_119578_ = true;
            this.f_119579_ = 0;
            // The volume starts almost silent, and the tick fade raises it.
            this.f_119573_ = 0.001f;
            this.f_119574_ = 0.62f; // Pitch
            this.f_119580_ = SoundInstance.Attenuation.NONE; // Flat, non-spatial/non-directional
            this.f_119582_ = true;
        }

        public void stopSound() {
            m_119609_();
        }

        /**
         * Stops at once when there is no player or level, or the player is removed.
         */
        @Override
        public void m_7788_() {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91074_.m_213877_()) {
                m_119609_();
                return;
            }

            // Outside the dimension the volume drops by 0.05 per tick until it reaches zero; from
            // the outdoor level of 2.0 that takes 40 ticks.
            if (!mc.f_91073_.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
                f_119573_ -= 0.05f;
                if (f_119573_ <= 0) m_119609_();
                return;
            }

            float targetVolume = 0.0f;
            int chromaState = mc.f_91074_.getPersistentData().m_128451_("ChromaState");
            // Inside the dimension the target is 0.05 in the black state, 2.0 outdoors and 0.35
            // indoors, and the volume moves 5% of the gap each tick. For example, from 0.001
            // toward 2.0 the first tick gives about 0.101.
            if (chromaState == 2) {
                // Black state: nearly silent
                targetVolume = 0.05f;
            } else if (!isIndoor(mc.f_91074_, mc.f_91073_)) {
                // Outdoor: full wind
                targetVolume = 2.0f;
            } else {
                // Indoor: quiet rustle
                targetVolume = 0.35f;
            }

            // Smoothly fade in/out
            f_119573_ += (targetVolume - f_119573_) * 0.05f;
        }
    }
}
