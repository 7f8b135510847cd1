/*
 * Applies one burst of area damage from an orbital beam. lightningStrike collects the living
 * entities in a cube around the centre and keeps those inside the sphere that pass the profile's
 * checks. It then hurts each one, sets its invulnerability and may knock it back. DamageProfile is
 * a fixed set of settings built through its Builder, so one profile can be reused across strikes.
 */
package net.soldedor;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Area damage for the orbital beam: every living entity within the radius of the centre takes the
 * profile's base damage scaled by distance, is knocked away from the centre and keeps the
 * profile's invulnerability ticks.
 */
public class OrbitalBeamDamageController {

    /**
     * NONE deals the full base damage at any distance; LINEAR lowers it toward the edge but never
     * below minDamageFactor.
     */
    public enum FalloffType {
        NONE,
        LINEAR
    }

    public static class DamageProfile {
        private final float baseDamage;
        private final float minDamageFactor;
        private final FalloffType distanceFalloff;
        private final boolean knockback;
        private final float knockbackStrength;
        private final int iframesTicks;
        private final boolean allowFriendlyFire;
        private final boolean requireLineOfSight;

        private DamageProfile(Builder b) {
            this.baseDamage = b.baseDamage;
            this.minDamageFactor = b.minDamageFactor;
            this.distanceFalloff = b.distanceFalloff;
            this.knockback = b.knockback;
            this.knockbackStrength = b.knockbackStrength;
            this.iframesTicks = b.iframesTicks;
            this.allowFriendlyFire = b.allowFriendlyFire;
            this.requireLineOfSight = b.requireLineOfSight;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Fields left unset stay zero or false, with NONE falloff, so such a profile deals no
         * damage, gives no knockback and leaves no invulnerability.
         */
        public static class Builder {
            private float baseDamage;
            private float minDamageFactor;
            private FalloffType distanceFalloff = FalloffType.NONE;
            private boolean knockback;
            private float knockbackStrength;
            private int iframesTicks;
            private boolean allowFriendlyFire;
            private boolean requireLineOfSight;

            public Builder baseDamage(float v) { this.baseDamage = v; return this; }
            public Builder minDamageFactor(float v) { this.minDamageFactor = v; return this; }
            public Builder distanceFalloff(FalloffType v) { this.distanceFalloff = v; return this; }
            public Builder knockback(boolean v) { this.knockback = v; return this; }
            public Builder knockbackStrength(float v) { this.knockbackStrength = v; return this; }
            public Builder iframesTicks(int v) { this.iframesTicks = v; return this; }
            public Builder allowFriendlyFire(boolean v) { this.allowFriendlyFire = v; return this; }
            public Builder requireLineOfSight(boolean v) { this.requireLineOfSight = v; return this; }

            /**
             * The values are copied into the profile, so changing the builder afterwards does not
             * change profiles already built.
             */
            public DamageProfile build() {
                return new DamageProfile(this);
            }
        }
    }

    /**
     * Hurts every living entity within radius of center and returns how many were hit. With
     * LINEAR falloff the damage is base * max(minDamageFactor, 1 - d / radius).
     */
    public static int lightningStrike(Level level, Entity source, Vec3 center, float radius, DamageProfile profile) {
        int hits = 0;
        // The box reaches radius in every direction; the distance check below trims its corners to
        // a sphere, measured from each target's feet position.
        AABB area = new AABB(center, center).m_82400_(radius);
        for (LivingEntity target : level.m_6443_(LivingEntity.class, area, e -> e.m_6084_())) {
            double dist = target.m_20182_().m_82554_(center);
            if (dist > radius) continue;
            // Without friendly fire the beam never hurts the entity that casts it.
            if (!profile.allowFriendlyFire && target == source) continue;
            // The ray runs from the centre to the target's eyes and ignores fluids; any block
            // collider in between skips the target entirely.
            if (profile.requireLineOfSight && level.m_45547_(new ClipContext(center, target.m_146892_(),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, source)).m_6662_() != HitResult.Type.MISS) continue;

            // Example: radius 8, target 6 away, minDamageFactor 0.25 gives 1 - 6/8 = 0.25, so
            // factor 0.25 and a base of 20 deals 5; at 2 away the factor is 0.75 and it deals 15.
            float factor = profile.distanceFalloff == FalloffType.LINEAR
                    ? Math.max(profile.minDamageFactor, 1.0f - (float) (dist / radius))
                    : 1.0f;
            // Only hits that hurt accepts are counted, so a target that is still invulnerable or
            // otherwise immune is left out of the total.
            if (target.m_6469_(source.m_269291_().m_269104_(source, source), profile.baseDamage * factor)) {
                hits++;
            }
            // Set after hurt so that it replaces the invulnerability hurt has just given; set
            // before hurt, it could make hurt refuse the hit. It is set even when the hit was
            // refused.
            target.f_19802_ = profile.iframesTicks;

            if (profile.knockback) {
                // The push is horizontal and away from the centre, scaled by the same factor as
                // the damage, with 0.4 of the strength upward; a target straight above the centre
                // gets only the upward part.
                Vec3 dir = new Vec3(target.m_20185_() - center.f_82479_, 0, target.m_20189_() - center.f_82481_).m_82541_();
                float strength = profile.knockbackStrength * factor;
                target.m_5997_(dir.f_82479_ * strength, 0.4 * strength, dir.f_82481_ * strength);
            }
        }
        return hits;
    }
}
