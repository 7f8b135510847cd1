// Stand-in for Minecraft's PathNavigation (host not available here): no path finding; each tick the mob goes straight toward its goal at speed × its movement speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    private Vec3 goal;
    private Entity goalEntity;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    /** Whether movement follows the goal's height (flyers) or stays level (walkers). */
    protected abstract boolean flies();

    /** moveTo a point */
    public boolean m_26519_(double x, double y, double z, double speed) {
        goal = new Vec3(x, y, z);
        goalEntity = null;
        this.speed = speed;
        // Always reports success, where Minecraft returns false when it finds no path.
        return true;
    }

    /** moveTo an entity (followed as it moves) */
    public boolean m_5624_(Entity entity, double speed) {
        goalEntity = entity;
        goal = entity.m_20182_();
        this.speed = speed;
        return true;
    }

    /** isDone */
    public boolean m_26571_() {
        return goal == null;
    }

    /** stop */
    public void m_26573_() {
        goal = null;
        goalEntity = null;
    }

    /** Host side: where the mob is heading, or null. */
    public Vec3 goal() {
        return goal;
    }

    /** tick */
    public void m_7638_() {
        if (goal == null)
            return;
        if (goalEntity != null)
            goal = goalEntity.m_20182_();
        Vec3 pos = mob.m_20182_();
        Vec3 to = goal.m_82546_(pos);
        if (!flies())
            to = new Vec3(to.f_82479_, 0, to.f_82481_);
        double dist = to.m_82553_();
        double step = speed * mob.m_21133_(flies() && mob.m_21051_(Attributes.f_22280_) != null ? Attributes.f_22280_ : Attributes.f_22279_);
        if (dist <= step || dist < 0.5) {
            mob.m_20219_(flies() ? goal : new Vec3(goal.f_82479_, pos.f_82480_, goal.f_82481_));
            // Following an entity never finishes, so isDone stays false until stop is called,
            // unlike Minecraft, whose path ends on arrival.
            if (goalEntity == null)
                goal = null;
        } else {
            // Places the mob directly and ignores blocks and gravity, where Minecraft steers it
            // through the move control.
            mob.m_20219_(pos.m_82549_(to.m_82490_(step / dist)));
        }
    }
}
