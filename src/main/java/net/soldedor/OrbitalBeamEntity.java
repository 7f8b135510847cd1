/*
 * Drives a timed strike entity: every call to m_8119_ advances a life counter, and once the
 * counter reaches WARMUP the side where f_46443_ is false applies area damage through
 * OrbitalBeamDamageController, carves the ground with scorchEarth and plays two sounds, while the
 * side where f_46443_ is true shows burst particles. After that, the f_46443_-true side shows
 * sparse lingering particles until MAX_LIFE, and the f_46443_-false side removes the entity once
 * life passes MAX_LIFE. The radius lives in synced entity data so both sides read the same value.
 * Life, radius, damage multiplier and ignite flag are written to and read back from NBT.
 */
package net.soldedor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class OrbitalBeamEntity extends Entity {
    /**
     * Synced float radius, read by the damage call, scorchEarth and both particle methods, so both
     * sides size their effects from one value.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(OrbitalBeamEntity.class, EntityDataSerializers.f_135029_);

    private int life;
    public static final int WARMUP = 20; // No particles
    public static final int PEAK = 5;
    public static final int FADE = 15;
    /**
     * Totals 40: the strike lands at life 20, lingering particles cover lives 21 to 39, and
     * removal comes later.
     */
    public static final int MAX_LIFE = WARMUP + PEAK + FADE; 
    
    public static final float BASE_DAMAGE = 120.0f;
    /**
     * Multiplies BASE_DAMAGE, so a multiplier of 1.5 gives 180 base damage.
     */
    private float damageMult = 1.0f;
    private boolean ignite = false;

    public OrbitalBeamEntity(EntityType<?> entityType, Level world) {
        super(entityType, world);
    }

    public OrbitalBeamEntity(EntityType<?> entityType, Level world, double x, double y, double z, float radius, float damageMult, boolean ignite) {
        this(entityType, world);
        this.m_6034_(x, y, z);
        this.setBeamRadius(radius);
        this.damageMult = damageMult;
        this.ignite = ignite;
        this.life = 0;
    }

    @Override
    protected void m_8097_() {
        // Default radius of 6.0, kept by any entity that is never given a radius, including one
        // loaded from NBT without a "Radius" key.
        this.f_19804_.m_135372_(DATA_RADIUS, 6.0F);
    }

    public float getBeamRadius() {
        return this.f_19804_.m_135370_(DATA_RADIUS);
    }

    public void setBeamRadius(float radius) {
        this.f_19804_.m_135381_(DATA_RADIUS, radius);
    }

    public int getLife() {
        return this.life;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so the entity is created on the client through Forge's
        // hooks.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Incremented before any check, so the first call sees 1 and the strike fires on the 20th
        // call; because the test is equality, an entity reloaded with life already past 20 never
        // strikes again.
        this.life++;

        // Trigger Explosion Logic at the END of warmup, exactly when visuals start
        if (this.life == WARMUP) {
            if (!m_9236_().f_46443_) {
                // The profile uses 120 × damageMult as its base, with a 0.3 minimum factor and
                // linear falloff; the controller applies these values.
                var profile = OrbitalBeamDamageController.DamageProfile.builder()
                    .baseDamage(BASE_DAMAGE * damageMult)
                    .minDamageFactor(0.3f)
                    .distanceFalloff(OrbitalBeamDamageController.FalloffType.LINEAR)
                    .knockback(true)
                    .knockbackStrength(0.8f)
                    .iframesTicks(10)
                    .allowFriendlyFire(false)
                    .requireLineOfSight(false)
                    .build();

                OrbitalBeamDamageController.lightningStrike(m_9236_(), this, new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_()), getBeamRadius(), profile);
                // The cast is valid only because this branch runs where f_46443_ is false.
                scorchEarth((ServerLevel) m_9236_(), m_20183_(), getBeamRadius(), this.ignite);
                
                // Pre-fade Sounds: BOOM + Siren
                m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 2f, 1.0f);
                m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_11913_, SoundSource.BLOCKS, 1.5f, 0.9f);
            } else {
                // Detonation Particles (Client)
                spawnExplosionParticles();
            }
        }

        // Covers lives 21 through 39, the PEAK plus FADE window, and only where f_46443_ is true.
        if (this.life > WARMUP && this.life < MAX_LIFE && m_9236_().f_46443_) {
             spawnLingeringParticles();
        }

        if (this.life > MAX_LIFE) {
             // Removal needs life above 40, so it happens on the 41st call and only where f_46443_
             // is false.
             if (!m_9236_().f_46443_) this.m_146870_();
        }
    }

    private void scorchEarth(ServerLevel level, net.minecraft.core.BlockPos center, float radius, boolean allowIgnite) {
        // r bounds the square loop and rSq the circle test; radius 6.5 gives r = 7 and rSq = 42,
        // because 42.25 is truncated.
        int r = (int) Math.ceil(radius);
        int rSq = (int) (radius * radius);
        
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                // Keeps only columns inside the disc: with rSq 36, the offset (6,0) passes and
                // (5,4) fails, since 41 > 36.
                if (x * x + z * z > rSq) continue;
                
                int worldX = center.m_123341_() + x;
                int worldZ = center.m_123343_() + z;
                
                // Melting logic: each column gets a random solid depth
                int solidsDestroyed = 0;
                // m_188503_(3) yields 0 to 2, so each column removes one to three counted blocks
                // before stopping.
                int maxSolids = level.f_46441_.m_188503_(3) + 1; // 1 to 3 blocks deep

                // Scan from 30 blocks above down to 5 blocks below
                for (int y = center.m_123342_() + 30; y >= center.m_123342_() - 5; y--) {
                    net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(worldX, y, worldZ);
                    net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
                    
                    if (state.m_60795_()) continue;
                    // States whose fluid part is not empty are cleared without counting toward
                    // depth, with a 10% chance of a sound.
                    if (!state.m_60819_().m_76178_()) {
                        level.m_46597_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
                        if (level.f_46441_.m_188501_() < 0.1f) level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5f, 2.0f + level.f_46441_.m_188501_());
                        continue;
                    }

                    // Rule 1: Monument Protection (Indestructible Hardness)
                    if (state.m_60800_(level, pos) < 0.0f) {
                        break; // Blast doesn't penetrate unbreakable blocks
                    }

                    // Rule 2: Tagged or replaceable blocks vanish without using up depth
                    if (state.m_204336_(BlockTags.f_13035_) || state.m_204336_(BlockTags.f_13106_) || state.m_247087_() || state.m_204336_(BlockTags.f_13041_)) {
                        level.m_46597_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
                    } else {
                        // For other solids, vaporize but clamped by depth
                        if (solidsDestroyed >= maxSolids) {
                            // Ignition: If we've reached our depth limit, try to light the space above
                            if (allowIgnite && level.f_46441_.m_188501_() < 0.3f) {
                                net.minecraft.core.BlockPos nextPos = pos.m_7494_();
                                if (level.m_8055_(nextPos).m_60795_()) {
                                    level.m_46597_(nextPos, net.minecraft.world.level.block.Blocks.f_50083_.m_49966_());
                                }
                            }
                            break; // Beam loses energy
                        }
                        level.m_46597_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
                        // Counted only after the block is cleared, so the limit check on the next
                        // solid compares finished removals.
                        solidsDestroyed = solidsDestroyed + 1;
                    }
                }

            }
        }
    }

    private void spawnExplosionParticles() {
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        float radius = getBeamRadius();

        // Get local ground material for the "dirt dust" look
        net.minecraft.world.level.block.state.BlockState groundState = level.m_8055_(m_20183_().m_7495_());
        // Falls back to Blocks.f_50493_ when the sampled state is m_60795_, so the dust particle
        // always has a block to show.
        if (groundState.m_60795_()) groundState = net.minecraft.world.level.block.Blocks.f_50493_.m_49966_();

        // 1. MASSIVE ASH & DIRT CLOUD
        // We spawn particles across the whole radius to simulate the blast wave
        for (int i = 0; i < 200; i++) {
            double angle = Math.random() * 2 * Math.PI;
            // The ash starts anywhere out to 80% of the radius, and its outward speed is 0.5 to
            // 3.0 along the same angle.
            double distance = Math.random() * radius * 0.8;
            double speed = 0.5 + Math.random() * 2.5;
            double vx = Math.cos(angle) * speed;
            double vz = Math.sin(angle) * speed;
            double vy = 0.1 + Math.random() * 0.4;

            // Hot ash/soot cloud
            level.m_7106_(ParticleTypes.f_123777_, x + Math.cos(angle) * distance, y + 0.2, z + Math.sin(angle) * distance, vx, vy, vz);
            
            // Weightier dirt dust (High spread)
            if (i % 3 == 0) {
                level.m_7106_(new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.f_123794_, groundState), 
                    x, y + 0.5, z, vx * 1.5, vy * 2.0, vz * 1.5);
            }
            
            // Cinderflake grit
            if (i % 4 == 0) {
                level.m_7106_(ParticleTypes.f_175830_, x + Math.cos(angle) * distance, y + 0.5, z + Math.sin(angle) * distance, vx * 1.2, vy * 0.8, vz * 1.2);
            }
        }

        // 2. DEEP DETONATION GLOW
        // Core lighting for dark conditions
        for (int i = 0; i < 30; i++) {
            // Thirty particles within one block of the centre horizontally and up to 15 blocks
            // high, with no velocity.
            level.m_7106_(ParticleTypes.f_123747_, x + (Math.random()-0.5)*2, y + Math.random()*15, z + (Math.random()-0.5)*2, 0, 0, 0);
        }
    }


    private void spawnLingeringParticles() {
        Level level = m_9236_();
        float radius = getBeamRadius();
        // Much fewer particles
        for (int i = 0; i < 3; i++) {
            double angle = Math.random() * 2 * Math.PI;
            double distance = Math.random() * radius;
            level.m_7106_(ParticleTypes.f_123762_, 
                m_20185_() + Math.cos(angle) * distance, 
                m_20186_() + 0.1, 
                m_20189_() + Math.sin(angle) * distance,
                0, 0.05 + Math.random()*0.1, 0);
        }
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // A missing "Life" key reads as zero, which restarts the warmup.
        this.life = compound.m_128451_("Life");
        // A missing "Dmg" key falls back to 1.0, the same value as the field's default.
        this.damageMult = compound.m_128441_("Dmg") ? compound.m_128457_("Dmg") : 1.0f;
        this.ignite = compound.m_128471_("Ignite");
        // Without a "Radius" key the synced default of 6.0 stays in place.
        if (compound.m_128441_("Radius")) this.setBeamRadius(compound.m_128457_("Radius"));
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("Life", this.life);
        compound.m_128350_("Radius", this.getBeamRadius());
        compound.m_128350_("Dmg", this.damageMult);
        compound.m_128379_("Ignite", this.ignite);
    }
}
