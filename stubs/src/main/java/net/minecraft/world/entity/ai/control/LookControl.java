// Stand-in for Minecraft's LookControl (host not available here): turns the mob to face what it was told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        lookAt = entity;
    }

    /** tick: faces the look target at once */
    public void m_8128_() {
        if (lookAt == null)
            return;
        double dx = lookAt.m_20185_() - mob.m_20185_(), dy = lookAt.m_20188_() - mob.m_20188_(), dz = lookAt.m_20189_() - mob.m_20189_();
        // Sets body yaw and pitch at once and ignores maxYaw and maxPitch, where Minecraft turns
        // the head gradually.
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        lookAt = null;
    }
}
