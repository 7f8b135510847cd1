/*
 * Implements a held-use tool that drains nearby glint entities. While the use button is held, each
 * use tick casts a 5.5-block ray from the player's eyes and picks the closest glint whose slightly
 * enlarged box the ray crosses. It then advances a VacuumProgress counter kept in the player's
 * persistent data. At 60 the server damages the tool, plays sounds, drops glint dust and removes
 * the glint; losing the target makes the counter decay, and releasing use clears it. A GeckoLib
 * renderer draws the item, switching between use and idle loops from the local player's use state.
 */
package net.soldedor.item;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.entity.GlintEntity;
import net.soldedor.item.renderer.ResonatorgunItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ResonatorgunItem extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";

	public ResonatorgunItem() {
		// Single-item stack, uncommon rarity and a durability of 256, which the per-glint damage
		// below uses up.
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.UNCOMMON).m_41499_(256));
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
		// Re-equip animation plays only when the slot changes or the item type differs, so
		// durability loss and tag edits during use do not make the held model bounce.
		return slotChanged || oldStack.m_41720_() != newStack.m_41720_();
	}

	@Override
	public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
		// Returning true tells Forge the swing is handled, which suppresses the normal arm swing
		// for this item.
		return true;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// The use duration is very long, so use keeps ticking until the player releases the button
		// instead of finishing by itself.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.NONE;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// Only starts using the item; all the work happens in the per-tick handler below, so the
		// stack is returned unchanged.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int count) {
		if (livingEntity instanceof Player player) {
			// The ray runs from the eye position along the look vector for range blocks, so with
			// range 5.5 the end point is 5.5 blocks ahead.
			double range = 5.5D; 
			Vec3 eyePos = player.m_146892_();
			Vec3 lookVec = player.m_20252_(1.0F);
			Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(range));

			// Candidates come from the player's box grown by range in every direction, a cheap
			// prefilter before the exact ray test.
			AABB searchBox = player.m_20191_().m_82400_(range);
			
			GlintEntity targetGlint = null;
			// Distances are compared squared, so the starting bound is range squared (30.25) and
			// no hit past the ray's end can win.
			double closestDist = range * range;

			for (GlintEntity glint : level.m_45976_(GlintEntity.class, searchBox)) {
				// Each glint's box is grown by 0.5 so the ray need not touch its exact hitbox; the
				// hit point is compared with the best so far, keeping the nearest glint.
				AABB glintBox = glint.m_20191_().m_82400_(0.5D);
				Optional<Vec3> hit = glintBox.m_82371_(eyePos, endPos);
				if (hit.isPresent()) {
					double dist = eyePos.m_82557_(hit.get());
					if (dist < closestDist) {
						closestDist = dist;
						targetGlint = glint;
					}
				}
			}

			if (targetGlint != null) {
				// The counter lives on the player, not the stack, and runs on both sides; it is
				// not tied to one glint, so switching targets mid-charge keeps the progress.
				int progress = player.getPersistentData().m_128451_("VacuumProgress");
				progress++;
				player.getPersistentData().m_128405_("VacuumProgress", progress);

				if (!level.f_46443_ && progress % 10 == 0) {
					// The server plays a charging sound every 10 ticks with rising pitch: at
					// progress 10 the pitch is 0.5 + 10/60 ≈ 0.67, at 30 it is 1.0 and at 60 it is
					// 1.5.
					float pitch = 0.5F + (progress / 60.0F); 
					level.m_5594_(null, targetGlint.m_20183_(), SoundEvents.f_11768_, SoundSource.PLAYERS, 0.8F, pitch);
				}

				if (progress >= 60) { 
					if (!level.f_46443_) {
						// The completion path is server-only: it costs one durability point and,
						// if the stack breaks, announces the break for the hand the player is
						// using.
						stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
						
						level.m_5594_(null, targetGlint.m_20183_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 1.5F, 0.8F);
						level.m_5594_(null, targetGlint.m_20183_(), SoundEvents.f_144242_, SoundSource.PLAYERS, 1.0F, 1.2F);

						// Spawn Glint Dust
						int dustAmount = 2 + level.f_46441_.m_188503_(3);
						// The dust item is looked up by registry name; if it is absent no dust
						// drops but the glint is still removed. dustAmount is 2 plus a random 0 to
						// 2, so 2 to 4 single items drop at the glint.
						Item glintDust = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "glintdust"));
						if (glintDust != null) {
							for (int i = 0; i < dustAmount; i++) {
								targetGlint.m_19998_(glintDust);
							}
						}
						
						((ServerLevel) level).m_8767_(ParticleTypes.f_123747_, targetGlint.m_20185_(), targetGlint.m_20186_() + 0.5D, targetGlint.m_20189_(), 1, 0, 0, 0, 0);
						// The level is cast to ServerLevel for the particles, which holds because
						// this block runs only when the level is not client-side; the glint is
						// then discarded.
						targetGlint.m_146870_();
					}
					// The reset runs on both sides, so the client's copy of the counter starts
					// over along with the server's.
					player.getPersistentData().m_128405_("VacuumProgress", 0);
				}
			} else {
				// With no target this tick, progress falls by 2 per tick and stops at 0, so a
				// charge of 40 drains fully in 20 ticks of looking away.
				int progress = player.getPersistentData().m_128451_("VacuumProgress");
				if (progress > 0) {
					player.getPersistentData().m_128405_("VacuumProgress", Math.max(0, progress - 2));
				}
			}
		}
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (entity instanceof Player player) {
			// Releasing the use button always discards any partial charge.
			player.getPersistentData().m_128405_("VacuumProgress", 0);
		}
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// One renderer instance is created when the client extension is registered and is
			// reused for every render of this item.
			private final BlockEntityWithoutLevelRenderer renderer = new ResonatorgunItemRenderer();

			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	private PlayState animPredicate(AnimationState<ResonatorgunItem> event) {
		Player player = Minecraft.m_91087_().f_91074_;
		// Reads the client's own player: the use loop plays only while that player is using an
		// item of this type, and the idle loop plays otherwise.
		boolean isUsing = player != null && player.m_6117_() && player.m_21211_().m_41720_() == this;
		
		if (isUsing) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.model.use"));
		}
		return event.setAndContinue(RawAnimation.begin().thenLoop("animation.model.idle"));
	}

	@Override
	public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
		// A single controller with zero transition ticks, so switching between idle and use is
		// immediate.
		data.add(new AnimationController<>(this, "controller", 0, this::animPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
