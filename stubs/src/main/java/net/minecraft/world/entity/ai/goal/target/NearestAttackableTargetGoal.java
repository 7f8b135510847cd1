// Stand-in for Minecraft's NearestAttackableTargetGoal (host not available here): every randomInterval ticks on average, targets the nearest entity of the class within follow range that passes the test (and is in sight, if it must see).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;
    private final boolean mustSee;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) {
        this(mob, type, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        // mustReach is ignored, where Minecraft then also requires a path to the target.
        this.mob = mob;
        this.mustSee = mustSee;
        this.type = type;
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double followRange() {
        return mob.m_21133_(Attributes.f_22277_);
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0)
            return false;
        double range = followRange();
        found = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82377_(range, 4.0, range)).stream()
                .filter(e -> e != mob && e.m_6084_() && mob.m_20270_(e) <= range && (!mustSee || mob.m_21574_().m_148306_(e)) && (selector == null || selector.test(e)))
                .min((a, b) -> Double.compare(a.m_20280_(mob), b.m_20280_(mob))).orElse(null);
        return found != null;
    }

    @Override
    public boolean m_8045_() {
        // Minecraft also drops a target on the same team, an invulnerable player, or, when it must
        // see, one unseen too long.
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_() && mob.m_20270_(t) <= followRange();
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(found);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        found = null;
    }
}
