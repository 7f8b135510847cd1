/*
 * A homing projectile. Each tick it ages, steers its current velocity toward the centre of its
 * target at unchanged speed, and moves itself. On the server it damages the first living entity
 * other than its owner that it touches, then vanishes. Flags and the damage multiplier are saved;
 * the target is not.
 */
package net.soldedor.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.init.Universe3090ModEntities;

/**
 * The energy ball of the Wowa armour's ability: flies at its target, keeping its speed, and
 * hurts the first living entity it touches.
 */
public class EnergyBallEntity extends Projectile {
    /**
     * Multiplied by damageMult at the hit: a multiplier of 1.5 deals 15.
     */
    private static final float BASE_DAMAGE = 10.0F;
    /** A ball that has hit nothing by then is removed. */
    private static final int MAX_LIFE = 200;

    /**
     * Held only in memory, so after a reload the ball keeps its last velocity and flies straight.
     */
    @Nullable
    private LivingEntity target;
    private int flags;
    private float damageMult = 1.0F;

    public EnergyBallEntity(EntityType<? extends EnergyBallEntity> type, Level level) {
        super(type, level);
    }

    public EnergyBallEntity(Level level, ServerPlayer owner, @Nullable LivingEntity target, int flags, float damageMult) {
        this(Universe3090ModEntities.ENERGY_BALL.get(), level);
        // The owner is excluded from hits and named, with the ball, in the damage source.
        this.m_5602_(owner);
        this.target = target;
        this.flags = flags;
        this.damageMult = damageMult;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked before moving: once the age exceeds MAX_LIFE, the ball is removed without moving
        // again.
        if (this.f_19797_ > MAX_LIFE) {
            this.m_146870_();
            return;
        }

        Vec3 motion = this.m_20184_();
        // Самонаведение: поворачиваем скорость к центру цели, не меняя её величину
        if (target != null && target.m_6084_()) {
            Vec3 toTarget = target.m_20191_().m_82399_().m_82546_(this.m_20182_());
            // Speed 0.8 toward a target +3 on x and +4 on y gives (0.48, 0.64, 0); a ball with
            // zero speed stays still.
            motion = toTarget.m_82541_().m_82490_(motion.m_82553_());
            this.m_20256_(motion);
        }
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);

        // The client moves the ball too, but only the server checks for hits.
        if (this.m_9236_().m_5776_()) return;
        Entity owner = this.m_19749_();
        // The box is grown by 0.3 each way; only the first match is hurt, then the ball is
        // removed.
        for (Entity hit : this.m_9236_().m_6249_(this, this.m_20191_().m_82400_(0.3), e -> e instanceof LivingEntity && e != owner && e.m_6084_())) {
            hit.m_6469_(this.m_269291_().m_269104_(this, owner), BASE_DAMAGE * damageMult);
            this.m_146870_();
            return;
        }
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        this.flags = compound.m_128451_("Flags");
        this.damageMult = compound.m_128457_("DamageMult");
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        compound.m_128405_("Flags", this.flags);
        compound.m_128350_("DamageMult", this.damageMult);
    }
}
