// Stand-in for Minecraft's ProjectileUtil (host not available here): finds the nearest entity whose box the segment crosses.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** getEntityHitResult: the closest entity (within sqrt(maxDistSqr)) in the box hit by from-to, or null */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        double best = maxDistSqr;
        Entity found = null;
        Vec3 where = null;
        for (Entity e : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            // The game inflates each box by the entity's pick radius, not a fixed 0.3, and treats
            // entities sharing the shooter's root vehicle apart.
            AABB eb = e.m_20191_().m_82400_(0.3);
            var hit = eb.m_82390_(from) ? java.util.Optional.of(from) : eb.m_82371_(from, to);
            if (hit.isPresent()) {
                double d = from.m_82557_(hit.get());
                if (d < best || best == 0) {
                    best = d;
                    found = e;
                    where = hit.get();
                }
            }
        }
        return found == null ? null : new EntityHitResult(found, where);
    }
}
