// Stand-in for Minecraft's LookAtPlayerGoal (host not available here): now and then looks at the nearest entity of a kind within range.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float range;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) {
        this.mob = mob;
        this.type = type;
        this.range = range;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02f)
            return false;
        lookAt = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(range)).stream().filter(e -> e != mob)
                .min((a, b) -> Double.compare(a.m_20280_(mob), b.m_20280_(mob))).orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        // Never continues, so the mob looks for just one tick, where Minecraft keeps looking for
        // 40 to 79 ticks.
        return false;
    }

    @Override
    public void m_8056_() {
        mob.m_21563_().m_24960_(lookAt, 10f, 10f);
    }
}
