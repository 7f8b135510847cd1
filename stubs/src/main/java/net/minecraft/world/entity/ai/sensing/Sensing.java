// Stand-in for Minecraft's Sensing (host not available here): line-of-sight checks for a mob.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /** hasLineOfSight */
    public boolean m_148306_(Entity entity) {
        // Checks afresh on every call, without Minecraft's per-tick cache of seen and unseen
        // entities.
        return mob.m_142582_(entity);
    }
}
