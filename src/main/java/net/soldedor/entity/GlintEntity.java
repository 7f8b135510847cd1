/*
 * Defines a hovering hostile monster that hunts players by noise or sight, drains values kept in
 * their persistent data while close, and backs off from players holding an active lamp item. Each
 * server tick it copies its prismatic flag from ChromaWorldData, counts down its lamp-fear
 * cooldown and fade timer, thins out crowded groups and runs the drain pulse. The targeting rule
 * and the two custom goals share the synced prismatic flag and the public lampFearCooldown field:
 * the hesitate goal sets the cooldown and clears the target, and while it runs the targeting rule
 * skips every player unless the entity is prismatic.
 */
package net.soldedor.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.item.EtheriumluminolampItem;
import net.soldedor.worlddata.ChromaWorldData;

public class GlintEntity extends Monster {

	/**
	 * Synced values are read on both sides; the fade counter starts at zero, meaning not fading,
	 * and any positive value counts down to removal.
	 */
	private static final EntityDataAccessor<Integer> FADE_TICKS = SynchedEntityData.m_135353_(GlintEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> IS_PRISMATIC = SynchedEntityData.m_135353_(GlintEntity.class, EntityDataSerializers.f_135035_);

	// Cooldown tracking the 5-minute fear state after hesitating at a lit Luminolamp
	public int lampFearCooldown = 0;

	public GlintEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.m_20242_(true);
		this.f_21342_ = new FlyingMoveControl(this, 20, true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 15.0D)
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22280_, 0.45D)
				.m_22268_(Attributes.f_22277_, 32.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Both keys must be registered here with their defaults before the getters below can read
		// them.
		this.f_19804_.m_135372_(FADE_TICKS, 0);
		this.f_19804_.m_135372_(IS_PRISMATIC, false);
	}

	public int getFadeTicks() { return this.f_19804_.m_135370_(FADE_TICKS); }
	public void setFadeTicks(int ticks) { this.f_19804_.m_135381_(FADE_TICKS, ticks); }
	public boolean isPrismatic() { return this.f_19804_.m_135370_(IS_PRISMATIC); }
	public void setPrismatic(boolean prismatic) { this.f_19804_.m_135381_(IS_PRISMATIC, prismatic); }

	@Override
	public boolean m_6094_() { return false; } // Cannot be pushed by other entities

	@Override
	protected void m_7324_(Entity entityIn) {}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {} // Immune to fall injuries!

	@Override
	public void m_5997_(double x, double y, double z) {} // Ignores external pushes

	@Override
	protected PathNavigation m_6037_(Level level) {
		FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
		nav.m_26440_(false);
		nav.m_7008_(true);
		nav.m_26443_(true);
		return nav;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Both custom goals claim MOVE and LOOK, so the hesitate goal at priority 2 takes over
		// from the chase goal at priority 3 whenever it can run.
		this.f_21345_.m_25352_(2, new GlintHesitateLampGoal(this));
		this.f_21345_.m_25352_(3, new GlintFlyToTargetGoal(this));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

		// Targets players that are heard (noise > 30) or seen within 16 blocks
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 2, false, false, entity -> {
			if (!(entity instanceof Player player)) return false;
			// Prismatic entities skip the cooldown, noise and sight checks, so only distance
			// decides.
			if (this.isPrismatic()) return this.m_20270_(player) < 32.0; // 32 block hunting range!
			if (this.lampFearCooldown > 0) return false; // Ignores players while the lamp fear cooldown runs
			int noise = player.getPersistentData().m_128451_("AcousticNoise");
			boolean canHearPlayer = noise > 30;
			boolean canSeePlayer = this.m_20270_(player) < 16.0 && this.m_21574_().m_148306_(player);
			return canHearPlayer || canSeePlayer;
		}));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_9236_().m_5776_() && this.m_6084_()) {
			// Dynamically sync Prismatic state from ChromaWorldData
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				ChromaWorldData chromaData = ChromaWorldData.get(serverLevel);
				// Only the state value 1 makes the entity prismatic; the flag is written only when
				// it differs, so unchanged ticks send no update.
				boolean shouldBePrismatic = chromaData.state == 1;
				if (this.isPrismatic() != shouldBePrismatic) {
					this.setPrismatic(shouldBePrismatic);
				}
			}

			// Decrement them cooldown
			if (this.lampFearCooldown > 0) lampFearCooldown--;

			int fade = this.getFadeTicks();
			if (fade > 0) {
				fade--;
				this.setFadeTicks(fade);
				// Set to 40 by the swarm check, the counter reaches zero 40 ticks later, and the
				// entity is removed before the drain pulse runs.
				if (fade <= 0) {
					this.m_146870_(); // despawn clean!
					return;
				}
			} else {
				// Cap nearby swarm to 2; the youngest extras fade out
				if (this.f_19797_ % 40 == 0) {
					List<GlintEntity> glints = new ArrayList<>(this.m_9236_().m_45976_(GlintEntity.class, this.m_20191_().m_82400_(16.0D)));
					if (glints.size() > 2) {
						// Sorting by descending tick count puts the two longest-lived entities
						// first; with ages 500, 300, 120 and 40 in range, the 120 and 40 ones
						// start fading.
						glints.sort((g1, g2) -> Integer.compare(g2.f_19797_, g1.f_19797_));
						int myIndex = glints.indexOf(this);
						if (myIndex >= 2) {
							this.setFadeTicks(40); // Fade out smoothly over 2 seconds!
						}
					}
				}
			}

			// Drain perception stability / inner warmth if close (<4 blocks)
			if (this.f_19797_ % 10 == 0 && fade <= 0) {
				AABB aura = this.m_20191_().m_82400_(3.5D);
				for (Player nearby : this.m_9236_().m_45976_(Player.class, aura)) {
					if (nearby.m_7500_() || nearby.m_5833_()) continue;
					if (this.isPrismatic()) {
						// A missing key counts as 100, so the first pulse on a fresh player stores
						// 95; twenty pulses, 200 ticks, bring it to the 0 floor.
						float stability = nearby.getPersistentData().m_128441_("PerceptionStability") ? nearby.getPersistentData().m_128457_("PerceptionStability") : 100.0f;
						nearby.getPersistentData().m_128350_("PerceptionStability", Math.max(0.0f, stability - 5.0f)); // rapid drain
					} else if (hasActiveLamp(nearby) && this.m_20270_(nearby) > 1.5) {
						continue; // Lamp shields against standard normal Glint drain!
					}
					// Every 10 ticks warmth drops by 2 from a default of 100, reaching 0 after 50
					// pulses, which is 500 ticks.
					float warmth = nearby.getPersistentData().m_128441_("InnerWarmth") ? nearby.getPersistentData().m_128457_("InnerWarmth") : 100.0f;
					warmth = Math.max(0.0f, warmth - 2.0f); // Draining slow and sinister (2 per interaction)
					nearby.getPersistentData().m_128350_("InnerWarmth", warmth);
				}
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage is accepted only for this one damage type or when the source entity is a player;
		// everything else is ignored and reports false.
		if (source.m_276093_(DamageTypes.f_268724_)) return super.m_6469_(source, amount);
		if (source.m_7639_() instanceof Player) return super.m_6469_(source, amount);
		return false;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// Drops happen only for a recent player kill; prismatic ones drop a different item, and a
		// failed registry lookup drops nothing.
		if (recentlyHit && source.m_7639_() instanceof Player) {
			if (this.isPrismatic()) {
				Item lightConcentrate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "light_concentrate"));
				if (lightConcentrate != null && lightConcentrate != Items.f_41852_) this.m_19998_(lightConcentrate);
			} else {
				Item glintdust = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "glintdust"));
				if (glintdust != null && glintdust != Items.f_41852_) this.m_19998_(glintdust);
			}
		}
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
		return false; // immune!
	}

	/**
	 * Checks both hands and reads the IsActive flag from the stack tag; an empty stack is skipped
	 * before its item or tag is touched.
	 */
	public static boolean hasActiveLamp(Player player) {
		ItemStack main = player.m_21205_();
		ItemStack off  = player.m_21206_();
		return (!main.m_41619_() && main.m_41720_() instanceof EtheriumluminolampItem && main.m_41784_().m_128471_("IsActive"))
				|| (!off.m_41619_() && off.m_41720_() instanceof EtheriumluminolampItem && off.m_41784_().m_128471_("IsActive"));
	}

	// Specialized hesitating hover orbit leash around lit lamps

	static class GlintHesitateLampGoal extends Goal {
		private final GlintEntity glint;
		private Player targetPlayer;
		private int hesitateTimer;
		private boolean clockwise;
		private int pathDelay;

		public GlintHesitateLampGoal(GlintEntity glint) {
			this.glint = glint;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (glint.isPrismatic()) return false;
			if (glint.m_5448_() instanceof Player player) {
				// Starts under 14 blocks but continues up to 16, so small movements at the edge
				// don't toggle the goal.
				return hasActiveLamp(player) && glint.m_20270_(player) < 14.0F;
			}
			return false;
		}

		@Override
		public void m_8056_() {
			this.targetPlayer = (Player) glint.m_5448_();
			// The random bound of 40 gives 60 to 99 ticks of hesitation.
			this.hesitateTimer = 60 + glint.m_217043_().m_188503_(40); // orbiting for 3 to 5 seconds!
			this.clockwise = glint.m_217043_().m_188499_();
			this.pathDelay = 0;
		}

		@Override
		public boolean m_8045_() {
			return this.hesitateTimer > 0 && this.targetPlayer != null
					&& this.targetPlayer.m_6084_()
					&& hasActiveLamp(this.targetPlayer)
					&& glint.m_20270_(this.targetPlayer) < 16.0F;
		}

		@Override
		public void m_8037_() {
			// The timer counts down on every tick, even the ones where the path update below is
			// skipped.
			hesitateTimer--;
			if (this.targetPlayer == null) return;

			// Lock gaze on target smoothly
			glint.m_21563_().m_24960_(this.targetPlayer, 30.0F, 30.0F);

			// pathDelay starts at 0, so the first tick drops it to -1 and sets a path; after that
			// the path is refreshed every 10 ticks.
			if (--this.pathDelay > 0) return;
			this.pathDelay = 10;

			double dist = glint.m_20270_(this.targetPlayer);
			Vec3 selfPos = glint.m_20182_();
			// Aims one block above the player's position. The retreat and the orbit turn about
			// that point, while the distance bands below use the player's own position.
			Vec3 aimPoint = this.targetPlayer.m_20182_().m_82520_(0, 1.0, 0);

			// Distances under 4 blocks retreat, over 6 blocks approach, and 4 to 6 blocks orbit.
			if (dist < 4.0) {
				// Too close to the lamp! Retreat 3 blocks away from it
				Vec3 away = selfPos.m_82546_(aimPoint).m_82541_().m_82490_(3.0);
				glint.m_21573_().m_26519_(selfPos.f_82479_ + away.f_82479_, selfPos.f_82480_ + away.f_82480_, selfPos.f_82481_ + away.f_82481_, 1.5);
			} else if (dist > 6.0) {
				// Inch gently back towards sweet spot radius
				glint.m_21573_().m_5624_(this.targetPlayer, 1.2);
			} else {
				// Arrived at gorgeous 4.0-6.0 block stand-off orbiting radius!
				Vec3 toPlayer = aimPoint.m_82546_(selfPos).m_82541_();
				// Crossing with the vertical axis gives a horizontal direction at right angles to
				// the player, and the sign from clockwise fixes the direction of travel.
				Vec3 tangent = toPlayer.m_82537_(new Vec3(0, 1, 0)).m_82541_();
				if (!this.clockwise) tangent = tangent.m_82490_(-1.0);

				// Step sideways along the orbit for continuous hovering!
				Vec3 orbitStep = selfPos.m_82549_(tangent.m_82490_(3.0));
				glint.m_21573_().m_26519_(orbitStep.f_82479_, orbitStep.f_82480_, orbitStep.f_82481_, 1.0);
			}
		}

		@Override
		public void m_8041_() {
			// Only a timer run to zero sets the cooldown and clears the target; if the lamp goes
			// out, the player dies or moves beyond 16 blocks, the target is kept and the chase
			// goal resumes.
			if (this.hesitateTimer <= 0) {
				// Give up, disperse and enforce 5 minutes cooldown!
				glint.lampFearCooldown = 6000; // 5 Minutes!
				glint.m_6710_(null);
			}
			this.targetPlayer = null;
		}
	}

	/**
	 * Chases whatever target is set, re-pathing to a point 1.2 blocks above its feet every 10
	 * ticks while looking at it each tick.
	 */
	static class GlintFlyToTargetGoal extends Goal {
		private final GlintEntity glint;
		private int pathDelay;

		public GlintFlyToTargetGoal(GlintEntity glint) {
			this.glint = glint;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			// Has no continue check of its own, so it runs as long as a target exists and the
			// hesitate goal doesn't hold its flags.
			return glint.m_5448_() != null;
		}

		@Override
		public void m_8056_() {
			this.pathDelay = 0;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = glint.m_5448_();
			if (target == null) return;

			glint.m_21563_().m_24960_(target, 30.0F, 30.0F);

			if (--this.pathDelay > 0) return;
			this.pathDelay = 10;

			// Fly relentlessly after target (Prismatic individuals fly faster)!
			double speed = glint.isPrismatic() ? 1.6 : 1.3;
			glint.m_21573_().m_26519_(target.m_20185_(), target.m_20186_() + 1.2, target.m_20189_(), speed);
		}
	}
}
