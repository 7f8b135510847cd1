/*
 * Adds a fixed 12 to a living target's m_21223_ value, capped at its m_21233_ value, then plays a
 * sound and spawns particles; all of this runs only on a ServerLevel. For a Player caller, a
 * 16-unit ray along its look vector picks another living entity. If nothing is hit, or the caller
 * is not a Player, a living caller targets itself. Nothing changes, and no durability is spent,
 * unless the target's current value is below its maximum. Healing someone else also draws a dotted
 * particle line from the caller to the target.
 */
package net.soldedor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class GreensoulRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// Константы
			float HEAL_AMOUNT = 12.0f;
			// RADIUS is the ray length along the look vector, and its square, 256, is the distance
			// limit passed to the entity hit search.
			double RADIUS = 16.0;

			// Поиск цели
			LivingEntity target = null;

			// 1. Проверяем, на кого смотрит игрок (если это Player)
			if (entity instanceof Player player) {
				Vec3 startPos = player.m_20299_(1.0F);
				Vec3 lookVec = player.m_20252_(1.0F);
				Vec3 endPos = startPos.m_82520_(lookVec.f_82479_ * RADIUS, lookVec.f_82480_ * RADIUS, lookVec.f_82481_ * RADIUS);
				AABB searchArea = player.m_20191_().m_82369_(lookVec.m_82490_(RADIUS)).m_82400_(1.0);

				// The filter rejects the caster, so a Player caller can only pick another living
				// entity here.
				EntityHitResult hitResult = ProjectileUtil.m_37287_(player, startPos, endPos, searchArea,
						e -> e instanceof LivingEntity && e != player, RADIUS * RADIUS);

				if (hitResult != null && hitResult.m_82443_() instanceof LivingEntity foundEntity) {
					target = foundEntity;
				}
			}

			// 2. Если не нашли, хилим самого себя (если это LivingEntity)
			if (target == null && entity instanceof LivingEntity livingEntity) {
				target = livingEntity;
			}

			// Выполняем лечение, если есть цель и она раненая
			if (target != null && target.m_21223_() < target.m_21233_()) {
				// Example: a current value of 15 with a maximum of 20 gives min(27, 20) = 20, so
				// the cap absorbs the excess.
				float newHealth = Math.min(target.m_21223_() + HEAL_AMOUNT, target.m_21233_());
				target.m_21153_(newHealth);

				// Звук исцеления
				world.m_5594_(null, BlockPos.m_274446_(target.m_20182_()),
						SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.2f);

				// Базовый эффект исцеления
				_level.m_8767_(ParticleTypes.f_123750_, target.m_20185_(),
						target.m_20186_() + target.m_20206_() + 0.3, target.m_20189_(), 7, 0.3, 0.2, 0.3, 0.05);

				// Частицы вокруг тела цели
				_level.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + target.m_20206_() / 2, target.m_20189_(), 30,
						target.m_20205_() / 2, target.m_20206_() / 2, target.m_20205_() / 2, 0.1);

				// Луч для хила другого
				if (!target.equals(entity)) {
					// Эффект вокруг цели
					_level.m_8767_(ParticleTypes.f_123748_, target.m_20185_(), target.m_20186_() + target.m_20206_() / 2, target.m_20189_(), 15, 0.5, 0.5, 0.5,
							0);

					// Линия лечения
					Vec3 start = entity.m_20299_(1.0F).m_82492_(0, 0.2, 0);
					Vec3 end = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
					Vec3 direction = end.m_82546_(start);

					int particles = 15;
					// The loop runs for i = 0..15, which is sixteen points, so progress goes 0,
					// 1/15, ... 1 and both ends of the line get a particle.
					for (int i = 0; i <= particles; i++) {
						double progress = (double) i / particles;
						Vec3 pos = start.m_82549_(direction.m_82490_(progress));
						_level.m_8767_(ParticleTypes.f_175830_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
					}
				}

				// Уменьшаем прочность (только для игроков в неcreative режиме)
				if (entity instanceof Player player && !player.m_7500_()) {
					// Durability is charged 1 only per successful heal, because this sits inside
					// the wounded-target branch.
					itemstack.m_41622_(1, player, (p) -> p.m_21190_(p.m_7655_()));
				}
			}
		}
	}
}
