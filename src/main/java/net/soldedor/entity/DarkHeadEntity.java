/*
 * A hostile mob with vanilla melee, wander and look goals that targets players it can see, with
 * its own health, speed and attack numbers on top of the monster base attributes.
 */
package net.soldedor.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarkHeadEntity extends Monster {
	public DarkHeadEntity(EntityType<DarkHeadEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * The plainest hostile mob's goals: hit the nearest player, wander, look at players.
	 */
	@Override
	protected void m_8099_() {
		// Lower numbers take precedence: the attack at 2 interrupts strolling at 7 and looking at
		// 8.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		// Targeting is a separate list; true requires the mob to see a player before choosing it.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 20D)
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 4D);
	}
}
