/*
 * Each method takes the level and decides by side: the strike needs a server level, while the
 * empowerment splits its work between client and server.
 */
package net.soldedor.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The STBH sword's abilities: a lightning strike on every hit and an empowerment on use.
 */
public class STBHAbilities {

	/**
	 * Calls a lightning bolt down on the struck target (server only), caused by the attacker.
	 */
	public static void executeHeavenlyStrike(Level level, LivingEntity target, LivingEntity source) {
		if (!(level instanceof ServerLevel serverLevel)) return;
		// Creating the bolt may return null, and the strike is then skipped.
		LightningBolt bolt = EntityType.f_20465_.m_20615_(serverLevel);
		if (bolt == null) return;
		bolt.m_20219_(target.m_20182_());
		// Only a server player is named as the bolt's cause; other attackers leave it without one.
		if (source instanceof ServerPlayer player) bolt.m_20879_(player);
		serverLevel.m_7967_(bolt);
	}

	/**
	 * Strength II and Speed II for 200 ticks, then the sword rests for 600 ticks. The cooldown
	 * is set on both sides; the effects are given by the server.
	 */
	public static void executeEmpowerment(Level level, Player player, ItemStack stack) {
		// While the item is on cooldown the call does nothing, so the effects cannot be renewed
		// early.
		if (player.m_36335_().m_41519_(stack.m_41720_())) return;
		if (!level.m_5776_()) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 1));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
		}
		// The cooldown is per item type, so every stack of this sword rests at the same time.
		player.m_36335_().m_41524_(stack.m_41720_(), 600);
	}
}
