// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal (host not available here): when idle, now and then flies to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends RandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    public boolean m_8036_() {
        return mob.m_21573_().m_26571_() && super.m_8036_();
    }

    @Override
    public void m_8056_() {
        var r = mob.m_217043_();
        // Neither avoids water nor checks the spot, unlike Minecraft's version.
        mob.m_21573_().m_26519_(mob.m_20185_() + r.m_188503_(21) - 10, mob.m_20186_() + r.m_188503_(7) - 3, mob.m_20189_() + r.m_188503_(21) - 10, speed);
    }
}
