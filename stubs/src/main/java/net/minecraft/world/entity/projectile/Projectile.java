// Stand-in for Minecraft's Projectile (host not available here): an entity with an owner, launched along a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    /** getOwner */
    public Entity m_19749_() {
        return owner;
    }

    /** shoot: the direction normalised, spread by the inaccuracy, scaled to the velocity */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Sets only the motion; the game's shoot also turns the projectile's yaw and pitch to face
        // it.
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(m_217043_().m_188583_() * 0.0075 * inaccuracy,
                m_217043_().m_188583_() * 0.0075 * inaccuracy, m_217043_().m_188583_() * 0.0075 * inaccuracy);
        m_20256_(dir.m_82490_(velocity));
    }
}
