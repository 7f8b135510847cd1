// Stand-in for Minecraft's Mob (host not available here): goals, targets, navigation and look/move controls, stepped each server tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /** goalSelector, targetSelector */
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    /** moveControl */
    protected MoveControl f_21342_;
    /** lookControl */
    protected LookControl f_21365_;
    /** navigation */
    protected PathNavigation f_21344_;
    private final Sensing sensing;
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21365_ = new LookControl(this);
        f_21344_ = m_6037_(level);
        sensing = new Sensing(this);
        if (level != null && !level.m_5776_())
            m_8099_();
    }

    /** isAggressive */
    public boolean m_5912_() {
        return aggressive;
    }

    /** setAggressive */
    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        // Minecraft's version also adds attack knockback here, but this stub adds only follow
        // range on top of the living attributes.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    /** getLookControl */
    public LookControl m_21563_() {
        return f_21365_;
    }

    /** getSensing */
    public Sensing m_21574_() {
        return sensing;
    }

    /** getTarget */
    public LivingEntity m_5448_() {
        return target;
    }

    /** setTarget */
    public void m_6710_(LivingEntity t) {
        target = t;
    }

    /** doHurtTarget: a mob attack for the mob's attack damage */
    public boolean m_7327_(Entity target) {
        // Only deals attack damage, where Minecraft's version also adds the enchantment bonus,
        // knockback and fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** aiStep on the server: target goals, goals, navigation, the walk animation (its speed eases by 0.4 toward 4 x the step just walked, at most 1; its position adds the speed up), look */
    @Override
    public void m_8107_() {
        // Unlike Minecraft, this never runs LivingEntity's own aiStep and never ticks sensing, the
        // move control or jumping.
        if (m_9236_().m_5776_() || !m_6084_())
            return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        walkSpeed += (Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4f, 1f) - walkSpeed) * 0.4f;
        walkPosition += walkSpeed;
        f_21365_.m_8128_();
    }
}
