/*
 * Drives the charged energy-ball ability through one packet type used in both directions. The
 * client sends 0 to start charging and 1 to fire. The server checks the player, updates
 * EnergyCapability and answers with the same id, which the client turns into
 * ElissClawsSuperAbility.charging. Firing searches for the nearest living target, spawns one
 * EnergyBallEntity and, if a flag is set, 3 to 5 fragments, then plays a sound. Emerald flags are
 * snapshotted when charging starts and read when firing, so gear changes during a charge do not
 * alter the shot.
 */
package net.soldedor.network;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.soldedor.ElissClawsSuperAbility;
import net.soldedor.capability.EnergyCapability;
import net.soldedor.core.AbilityConfig;
import net.soldedor.entity.EnergyBallEntity;

public class EnergyActionPacket {

    /**
     * On the server, values other than 0 and 1 do nothing; on the client, any value other than 0
     * clears charging.
     */
    private final int actionId; // 0 = начать зарядку, 1 = выстрелить

    public EnergyActionPacket(int actionId) {
        this.actionId = actionId;
    }

    public EnergyActionPacket(FriendlyByteBuf buf) {
        this.actionId = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(actionId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                // On the client: the server's answer, 0 a charge runs, 1 none does.
                ElissClawsSuperAbility.charging = actionId == 0;
                return;
            }

            if (actionId == 0) {
                // Начало зарядки
                if (!player.m_21120_(InteractionHand.OFF_HAND).m_41619_()) return;
                if (!AbilityConfig.hasWowaArmor(player)) return;

                // Reply 0 is sent only inside ifPresent, so a player without the capability never
                // sees charging start; the timer is reset so each new charge counts from zero.
                player.getCapability(EnergyCapability.ENERGY_CAPABILITY).ifPresent(energy -> {
                    energy.setCharging(true);
                    energy.setChargeTimer(0);
                    // Снимаем снимок изумрудов на момент начала зарядки
                    energy.setEmeraldFlags(AbilityConfig.getEmeraldFlags(player));
                    PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new EnergyActionPacket(0));
                });

            } else if (actionId == 1) {
                // Выстрел
                player.getCapability(EnergyCapability.ENERGY_CAPABILITY).ifPresent(energy -> {
                    // Firing without a running charge does nothing, which also keeps a repeated 1
                    // from shooting twice.
                    if (!energy.isCharging()) return;

                    fireBall(player, energy);

                    energy.setCharging(false);
                    energy.setChargeTimer(0);
                });
                // Reply 1 is sent even when nothing was fired or the capability is missing, so the
                // client always leaves its charging state after asking to fire.
                PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new EnergyActionPacket(1));
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Picks the target by clipping each candidate's box against the segment from `from` to endPos
     * and keeping the closest hit; if nothing is hit, target stays null and is passed to
     * EnergyBallEntity as it is.
     */
    private void fireBall(ServerPlayer player, EnergyCapability energy) {
        int flags = energy.getEmeraldFlags();

        // Ищем ближайшую мишень вдоль взгляда в пределах 256 блоков
        LivingEntity target = null;
        Vec3 from = player.m_146892_();
        Vec3 dir = player.m_20154_();
        double range = 256.0;

        Vec3 endPos = from.m_82549_(dir.m_82490_(range));
        // The search box is the player's box stretched along the whole 256-block ray and grown by
        // 2, so candidates off the line are weeded out only by the clip test below.
        AABB searchBox = player.m_20191_().m_82369_(dir.m_82490_(range)).m_82400_(2.0);
        List<Entity> entitiesInPath = player.m_9236_().m_6249_(
                player,
                searchBox,
                e -> e instanceof LivingEntity && !e.m_5833_() && e.m_6087_()
        );

        // Starts at range * range, 65536, so only hits whose m_82557_ value is below that replace
        // the current target; on equal values the first one found is kept.
        double minDist = range * range;
        for (Entity candidate : entitiesInPath) {
            // Each candidate box is grown by 1.5 before clipping, so a ray that passes within that
            // margin still counts as a hit.
            var aabb = candidate.m_20191_().m_82400_(1.5);
            Optional<Vec3> hit = aabb.m_82371_(from, endPos);
            if (hit.isPresent()) {
                double dist = from.m_82557_(hit.get());
                if (dist < minDist) {
                    minDist = dist;
                    target = (LivingEntity) candidate;
                }
            }
        }

        // Скорость шара зависит от флагов изумрудов
        float baseSpeed = (flags & 4) != 0 ? 3.0F : 1.5F;

        // Запускаем основной шар
        createAndShoot(player, target, flags, baseSpeed,1.0f, 0.0f);

        // Разбиение на фрагменты
        if ((flags & 8) != 0) {
            // Fragments need flag bit 8. Each flies at 0.9 of the base speed, which is 1.35, or
            // 2.7 when bit 4 raises the base to 3.0, with a damage multiplier of 0.9 and
            // inaccuracy 0.3, and all aim at the same target as the main ball.
            int fragments = 3 + player.m_217043_().m_188503_(3); // 3-5 фрагментов
            for (int i = 0; i < fragments; i++) {
                // Фрагменты летят чуть в стороны с разбросом
                createAndShoot(player, target, flags, baseSpeed * 0.9F, 0.9F, 0.3F);
            }
        }

        // Звук выстрела
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11898_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * Places the ball at the player's x and z and at m_20186_() + m_20192_() - 0.5 in height, aims
     * it along dir at the given speed and adds it to the level; fireBall ignores the returned
     * ball.
     */
    private EnergyBallEntity createAndShoot(ServerPlayer player, LivingEntity target, int flags,
                                            float speed, float damageMult, float inaccuracy) {
        EnergyBallEntity ball = new EnergyBallEntity(
                player.m_9236_(), player, target, flags, damageMult
        );
        ball.m_6034_(player.m_20185_(), player.m_20186_() + player.m_20192_() - 0.5, player.m_20189_());

        Vec3 dir = player.m_20154_();
        // Добавляем небольшой разброс для фрагментов
        if (inaccuracy > 0.0F) {
            // Each axis gets (value - 0.5) * inaccuracy added, so with inaccuracy 0.3 a value of
            // 0.9 adds 0.12 and a value of 0.1 subtracts 0.12, keeping the spread centred on dir.
            dir = dir.m_82520_(
                    (player.m_217043_().m_188501_() - 0.5) * inaccuracy,
                    (player.m_217043_().m_188501_() - 0.5) * inaccuracy,
                    (player.m_217043_().m_188501_() - 0.5) * inaccuracy
            );
        }
        ball.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, speed, 0.0F);
        player.m_9236_().m_7967_(ball);
        return ball;
    }
}
