/*
 * Defines a portal block that moves entities between the level keyed
 * universe3090:white_noise_dimension and the level at Level.f_46428_, building on the vanilla
 * nether portal block. Players must stand in it for 80 counted ticks, which are tracked in their
 * persistent data under WN_LastPortalTick and WN_PortalTime; other entities cross at once. Both
 * paths stop early while the portal cooldown is active, and both hand the move to
 * WhiteNoiseDimensionTeleporter. portalSpawn fills an empty frame through
 * WhiteNoiseDimensionPortalShape, and the shape-update override uses that shape's completeness
 * check to decide whether a portal block stays. On the client, the block plays sounds and emits
 * particles.
 */
package net.soldedor.block;

import java.util.Optional;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherPortalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.soldedor.world.teleporter.WhiteNoiseDimensionPortalShape;
import net.soldedor.world.teleporter.WhiteNoiseDimensionTeleporter;

public class WhiteNoiseDimensionPortalBlock extends NetherPortalBlock {

    /**
     * The current level key is compared with this key by reference to pick the destination, so
     * travel in both directions depends on this one key.
     */
    private static final ResourceKey<Level> DIMENSION_KEY = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("universe3090:white_noise_dimension"));

    public WhiteNoiseDimensionPortalBlock() {
        // PushReaction.BLOCK keeps pistons from moving the block, and the lambda gives every state
        // a light level of 12.
        super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_278166_(PushReaction.BLOCK)
                .m_60978_(-1.0F).m_60918_(SoundType.f_56744_).m_60953_(state -> 12).m_222994_());
    }

    /**
     * An X-axis frame is searched for first, then a Z-axis one. If no empty frame is found at
     * pos, nothing is placed and nothing is reported.
     */
    public static void portalSpawn(Level world, BlockPos pos) {
        // Only the X axis is passed here. An empty Optional means no empty frame was found, and
        // the method then returns without effect.
        Optional<WhiteNoiseDimensionPortalShape> shape = WhiteNoiseDimensionPortalShape.findEmptyPortalShape(world,
                pos, Direction.Axis.X);
        if (shape.isPresent()) {
            shape.get().createPortalBlocks();
        }
    }

    @Override
    public void m_213898_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        // Случайные тики портала ничего не делают
    }

    /**
     * Called when the neighbour on side facing changes. The block becomes the default state of
     * Blocks.f_50016_ only when three things hold: facesOutOfPlane is false, the neighbour is not
     * this block, and a fresh shape built at currentPos on the block's own axis is incomplete. In
     * every other case the parent's result is returned.
     */
    @Override
    public net.minecraft.world.level.block.state.BlockState m_7417_(BlockState state, Direction facing,
                                                                net.minecraft.world.level.block.state.BlockState facingState, net.minecraft.world.level.LevelAccessor world,
                                                                BlockPos currentPos, BlockPos facingPos) {
        Direction.Axis facingAxis = facing.m_122434_();
        Direction.Axis axis = state.m_61143_(f_54904_);
        // True for a horizontal side that is off the portal's axis, which is a face of the portal
        // plane itself. A neighbour on such a side never triggers removal.
        boolean facesOutOfPlane = axis != facingAxis && facingAxis.m_122479_();
        return !facesOutOfPlane && !facingState.m_60713_(this)
                && !new WhiteNoiseDimensionPortalShape(world, currentPos, axis).isComplete()
                ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        // The pattern match supplies the ClientLevel needed for the particle calls. Each call has
        // a 1/40 chance of one sound and a 1/80 chance of another, both played at the block
        // centre.
        if (world instanceof ClientLevel clientLevel) {
            // Редкие звуки портала
            if (random.m_188503_(40) == 0) world.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_11737_, SoundSource.BLOCKS, 0.8F, 0.5F, false);
            if (random.m_188503_(80) == 0) world.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_144243_, SoundSource.BLOCKS, 1.2F, 1.0F, false);

            // 1. Частицы по всему объему блока
            if (random.m_188499_()) {
                // About half the calls add one particle at a random point inside the block,
                // drifting upward at 0.03.
                clientLevel.m_6493_(ParticleTypes.f_123810_, true, pos.m_123341_() + random.m_188500_(), pos.m_123342_() + random.m_188500_(), pos.m_123343_() + random.m_188500_(), 0.0D, 0.03D, 0.0D);
            }

            // 2. Частицы, вылетающие из плоскости портала
            Direction.Axis axis = state.m_61143_(NetherPortalBlock.f_54904_);
            // Four particles per call are thrown out of the plane, each on an independently chosen
            // side. For axis X the plane spans x and y, so the particles leave along z.
            for(int i = 0; i < 4; i++) {
                double side = random.m_188499_() ? 1.0D : -1.0D;
                double x = pos.m_123341_() + random.m_188500_();
                double y = pos.m_123342_() + random.m_188500_();
                double z = pos.m_123343_() + random.m_188500_();
                double vx = 0.0D;
                double vy = (random.m_188500_() - 0.5D) * 0.1D;
                double vz = 0.0D;

                if (axis == Direction.Axis.X) {
                    // Starts 0.6 from the block centre on a random side, at
                    // +1.1 or -0.1 from the block corner. Outward speed is 0.2 to 0.8, or 0.3 to
                    // 1.2 after the 1.5 scale below. vy stays within ±0.05.
                    z = pos.m_123343_() + 0.5D + 0.6D * side;
                    vz = (random.m_188500_() * 0.6D + 0.2D) * side;
                    // The sideways jitter along the plane stays within ±0.1, which becomes ±0.15
                    // after the scale below.
                    vx = (random.m_188500_() - 0.5D) * 0.2D;
                } else {
                    // Same as the X branch but along x.
                    x = pos.m_123341_() + 0.5D + 0.6D * side;
                    vx = (random.m_188500_() * 0.6D + 0.2D) * side;
                    vz = (random.m_188500_() - 0.5D) * 0.2D;
                }
                // Only the horizontal velocity is scaled by 1.5; vy is passed unchanged. Example
                // along z with side = -1 and a random draw of 0.5: vz = (0.3 + 0.2) * -1 = -0.5,
                // which is sent as -0.75.
                clientLevel.m_6493_(ParticleTypes.f_123790_, true, x, y, z, vx * 1.5D, vy, vz * 1.5D);

                // Иногда добавляем обратные частицы портала
                if (random.m_188501_() < 0.3f) {
                    // About 30% of these particles also get a second particle at the same spot,
                    // using the unscaled velocity.
                    clientLevel.m_6493_(ParticleTypes.f_175821_, true, x, y, z, vx, vy, vz);
                }
            }
        }

    }

    /**
     * Runs only on the server, and only for entities that pass the m_6072_ check. An entity still
     * on portal cooldown has its cooldown renewed and nothing else happens, so an entity that
     * keeps touching the portal after arriving is not sent back.
     */
    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (entity.m_6072_() && world.m_5776_() == false) { // Логика только на сервере

            if (entity.m_20092_()) { // Сущность ещё на перезарядке портала — продлеваем её и выходим
                entity.m_20091_();
                return;
            }

            if (entity instanceof Player player) { // Игрок должен простоять в портале 80 тиков
                // Several portal blocks can call this in the same tick for one player, so the
                // equality test counts each game tick only once. A missing WN_LastPortalTick reads
                // as 0.
                long currentTick = world.m_46467_();
                long lastTick = player.getPersistentData().m_128454_("WN_LastPortalTick");
                if (currentTick == lastTick) return; // в этом тике уже обработано

                int timeInPortal = player.getPersistentData().m_128451_("WN_PortalTime");
                // A gap of more than 3 ticks since the last counted tick restarts the count and
                // removes nausea. Example: with lastTick 100, currentTick 103 keeps the count,
                // while currentTick 104 resets it to 0 and the increment below makes it 1.
                if (currentTick - lastTick > 3) { // Вышли из портала, таймер сброшен
                    timeInPortal = 0;
                    player.m_21195_(MobEffects.f_19604_);
                }

                timeInPortal++;
                player.getPersistentData().m_128356_("WN_LastPortalTick", currentTick);
                player.getPersistentData().m_128405_("WN_PortalTime", timeInPortal);

                // Reapplied on every counted tick with a 90-tick duration, longer than the 80-tick
                // wait, so it does not lapse while the player stays inside.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 90, 0, false, false, false));

                // Эффекты входа в портал
                if (timeInPortal == 1) { // Первый тик в портале
                    world.m_5594_(null, pos, SoundEvents.f_12286_, SoundSource.BLOCKS, 0.8F, 1.5F);
                } else if (timeInPortal % 10 == 0) {
                    // "Тик" как у таймера (0.6 в самом начале и до 1.4 на финише)
                    float pitch = 0.6F + (timeInPortal / 80.0F) * 0.8F;
                    // Example: at timeInPortal 40 the pitch is 0.6 + 0.5 * 0.8 = 1.0. At 80 this
                    // sound plays in the same tick as the teleport sound below.
                    world.m_5594_(null, pos, SoundEvents.f_12288_, SoundSource.BLOCKS, 0.5F, pitch);
                }

                // Телепортация
                if (timeInPortal >= 80) {
                    player.getPersistentData().m_128405_("WN_PortalTime", 0); // Сбрасываем таймер сразу

                    world.m_5594_(null, pos, SoundEvents.f_12052_, SoundSource.BLOCKS, 1.0F, 0.7F);

                    player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, false));
                    // Забираем эффект тошноты
                    player.m_21195_(MobEffects.f_19604_);

                    // Leaving the white noise level goes to Level.f_46428_. From any other level
                    // the target is the white noise level.
                    ResourceKey<Level> dest = world.m_46472_() == DIMENSION_KEY ? Level.f_46428_ : DIMENSION_KEY;
                    entity.m_20091_(); // обновляем перезарядку портала
                    // If the server has no level for dest, no transfer happens, but the timer
                    // reset and the cooldown set above still stand.
                    ServerLevel destLevel = entity.m_20194_().m_129880_(dest);
                    if (destLevel != null) entity.changeDimension(destLevel, new WhiteNoiseDimensionTeleporter(destLevel, pos));
                }
            } else {
                // Для мобов сразу переходим без задержек
                ResourceKey<Level> dest = world.m_46472_() == DIMENSION_KEY ? Level.f_46428_ : DIMENSION_KEY;
                entity.m_20091_();
                ServerLevel destLevel = entity.m_20194_().m_129880_(dest);
                if (destLevel != null) entity.changeDimension(destLevel, new WhiteNoiseDimensionTeleporter(destLevel, pos));
            }

        }
    }
}
