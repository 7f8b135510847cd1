/*
 * A hostile mob that lingers near players, watches whether one of them looks at it, and once
 * looked at long enough turns aggressive and chases that player. Each server-side update counts
 * its unaggroed lifetime, picks a player within 64 blocks, and measures that player's gaze with a
 * dot product and a sight check. Touch then zeroes that player's "InnerWarmth" value and removes
 * the mob. All normal damage is refused, and pushing is disabled both ways.
 */
package net.soldedor.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EchoEntity extends Monster {

    /**
     * Rises by 1 for each update spent looking and falls by 2 otherwise, never below 0. Example:
     * 40 looking updates then 10 away leaves 20.
     */
    private int stareCounter = 0;
    /**
     * Never set back to false here, so once aggroed the lifetime stops counting and the chase runs
     * every update.
     */
    private boolean isAggroed = false;
    /**
     * Replaced only when null or when m_6084_ returns false for it.
     */
    private Player targetPlayer = null;
    private int lifetimeTicks = 0;

    public EchoEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_274367_(2.0f); // Can step up two blocks
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Chains three attribute values (1000, 0.35, 1.0) onto the base monster builder.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true); // Allow opening doors
        return nav;
    }

    @Override
    public void m_7601_(BlockState state, Vec3 multiplier) {
        // Never gets stuck or slowed inside blocks
    }

    @Override
    protected float m_6041_() {
        return 1.0F; // Ignore block speed factors
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Invincible to normal attacks
        if (source.m_276093_(DamageTypes.f_268724_)) {
            // Only sources matching DamageTypes.f_268724_ reach the superclass; every other source
            // returns false without being applied.
            return super.m_6469_(source, amount);
        }
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false; // Cannot be pushed
    }

    @Override
    protected void m_7324_(Entity entity) {
        // Never pushes other entities
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The whole update body, like the touch handler below, runs only when the level's f_46443_
        // flag is false.
        if (!this.m_9236_().f_46443_) {
            if (!isAggroed) {
                lifetimeTicks++;
                // Vanish after 2 minutes (2400 ticks) if not aggroed
                if (lifetimeTicks > 2400) {
                    this.m_146870_(); // Despawn
                    return;
                }
            }

            // Find target player if we don't have one
            if (targetPlayer == null || !targetPlayer.m_6084_()) {
                // The search may return null, so every later use checks for null first.
                targetPlayer = this.m_9236_().m_45930_(this, 64.0D); // Look within 64 blocks for a player
            }

            if (targetPlayer != null && !isAggroed) {
                // Approximate looking check
                Vec3 playerLookVec = targetPlayer.m_20252_(1.0F).m_82541_();
                // Points from the player to this mob, using eye heights for y, so that after
                // normalizing it can be compared with the look vector.
                Vec3 toEchoVec = new Vec3(this.m_20185_() - targetPlayer.m_20185_(),
                                          this.m_20188_() - targetPlayer.m_20188_(), // eye level
                                          this.m_20189_() - targetPlayer.m_20189_());
                double distance = toEchoVec.m_82553_();
                
                if (distance < 64.0) {
                    toEchoVec = toEchoVec.m_82541_();
                    double dotProduct = playerLookVec.m_82526_(toEchoVec);
                    
                    // Line of sight check so we aren't looking through walls
                    boolean isLooking = dotProduct > 0.85 && targetPlayer.m_142582_(this);

                    if (isLooking) {
                        stareCounter++;
                        // The sound plays once, because setting isAggroed skips this whole block
                        // on later updates.
                        if (stareCounter >= 60) { // 3 seconds of staring
                            isAggroed = true;
                            // Play ominous sound
                            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215762_, SoundSource.HOSTILE, 2.0F, 0.5F);
                        }
                    } else {
                        // Decays twice as fast as it builds, so brief glances never add up to
                        // aggro.
                        stareCounter = Math.max(0, stareCounter - 2);
                    }
                }
            }

            // If aggroed, force navigation towards target
            if (isAggroed && targetPlayer != null) {
                // Reissued every update at speed 1.2, so the path keeps following a moving player.
                this.m_21573_().m_5624_(targetPlayer, 1.2D);
            }
        }
    }

    @Override
    public void m_6123_(Player player) {
        // Touching an aggroed Echo drains the player's inner warmth
        if (!this.m_9236_().f_46443_ && isAggroed && !player.m_7500_()) {
            // Any player touching an aggroed mob loses the value, unless m_7500_ is true for that
            // player.
            player.getPersistentData().m_128350_("InnerWarmth", 0f);
            
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 1.0F, 0.8F);
            
            // Despawn echo
            this.m_146870_();
        }
    }
}
