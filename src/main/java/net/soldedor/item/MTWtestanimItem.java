/*
 * Emitter item whose client-side use sends either a strike point for an orbital beam or the id of
 * a living entity hit by a laser. The static getters read the stack's tag and fall back to fixed
 * values. raycast finds the block under the crosshair. m_7203_ picks a branch from the Mode value,
 * then sends SpawnOrbitalBeamPacket or DealLaserDamagePacket through PacketHandler.
 */
package net.soldedor.item;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.soldedor.network.DealLaserDamagePacket;
import net.soldedor.network.PacketHandler;
import net.soldedor.network.SpawnOrbitalBeamPacket;

/**
 * The emitter keeps its settings in the stack tag: LaserDmg, OrbDmg, OrbRad (float), Ignite
 * (boolean) and Mode (0 laser, 1 orbital). Use on the client sends the matching packet; the
 * server reads the settings back from the held stack.
 */
public class MTWtestanimItem extends Item {
	public MTWtestanimItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Defaults sit inside the config screen's slider ranges.
	 */
	public static float getLaserDamage(ItemStack stack) {
		// The fallback is used only when there is no tag or no LaserDmg key; a stored 0 comes back
		// as 0.
		return stack.m_41782_() && stack.m_41783_().m_128441_("LaserDmg") ? stack.m_41783_().m_128457_("LaserDmg") : 10.0f;
	}

	public static float getOrbitalDamage(ItemStack stack) {
		// The same pattern applies: a missing tag or key gives 1.0, otherwise the stored float is
		// returned.
		return stack.m_41782_() && stack.m_41783_().m_128441_("OrbDmg") ? stack.m_41783_().m_128457_("OrbDmg") : 1.0f;
	}

	public static float getOrbitalRadius(ItemStack stack) {
		return stack.m_41782_() && stack.m_41783_().m_128441_("OrbRad") ? stack.m_41783_().m_128457_("OrbRad") : 1.0f;
	}

	public static boolean getIgnite(ItemStack stack) {
		// Without a tag this is false; otherwise the tag's Ignite entry decides.
		return stack.m_41782_() && stack.m_41783_().m_128471_("Ignite");
	}

	/**
	 * The block the player looks at within range, or null when the ray hits nothing.
	 */
	@Nullable
	public static BlockHitResult raycast(Player player, Level level, double range, float partialTick) {
		Vec3 eyePos = player.m_20299_(partialTick);
		// The end point is the eye position plus the look vector scaled by range. For example,
		// with a unit vector pointing straight down, range 200 and eye height 70, it ends at
		// height -130.
		Vec3 end = eyePos.m_82549_(player.m_20252_(partialTick).m_82490_(range));
		// The ray uses OUTLINE shapes and ignores fluids, so it stops on block outlines and passes
		// through liquids.
		BlockHitResult hit = level.m_45547_(new ClipContext(eyePos, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		return hit.m_6662_() == HitResult.Type.MISS ? null : hit;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Only the client acts here; the server hears of the use only through the packets below.
		if (level.f_46443_) {
			// A stack with no tag, or any Mode value other than 1, takes the laser branch.
			int mode = stack.m_41782_() ? stack.m_41783_().m_128451_("Mode") : 0;
			if (mode == 1) {
				// Orbital: the strike lands where the ring is drawn (AreaRendererMTW, range 200).
				BlockHitResult hit = raycast(player, level, 200.0, 1.0f);
				// When the ray hits nothing within 200, no packet is sent.
				if (hit != null) {
					Vec3 pos = hit.m_82450_();
					PacketHandler.INSTANCE.sendToServer(new SpawnOrbitalBeamPacket(pos.f_82479_, pos.f_82480_, pos.f_82481_));
				}
			} else {
				// Laser: the nearest living entity on the line of sight, stopped by blocks.
				Vec3 eyePos = player.m_20299_(1.0f);
				Vec3 end = eyePos.m_82549_(player.m_20252_(1.0f).m_82490_(64.0));
				// The COLLIDER clip shortens the beam to the first solid block, so entities behind
				// it cannot be picked.
				BlockHitResult blockHit = level.m_45547_(new ClipContext(eyePos, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
				if (blockHit.m_6662_() != HitResult.Type.MISS) end = blockHit.m_82450_();
				Entity target = null;
				// The search starts from the squared distance to the beam end, so only entity hits
				// nearer than the end can win; squared values keep the same order as real
				// distances.
				double closest = eyePos.m_82557_(end);
				// The search box spans the beam grown by 1 block, skips the player passed as the
				// first argument, and keeps only living entities.
				for (Entity entity : level.m_6249_(player, new AABB(eyePos, end).m_82400_(1.0), e -> e instanceof LivingEntity)) {
					// Each entity box grows by 0.3 before the segment clip, so a beam passing just
					// beside a target still counts.
					var entityHit = entity.m_20191_().m_82400_(0.3).m_82371_(eyePos, end);
					if (entityHit.isPresent() && eyePos.m_82557_(entityHit.get()) < closest) {
						closest = eyePos.m_82557_(entityHit.get());
						target = entity;
					}
				}
				if (target != null) {
					// Only the entity id is sent, and nothing at all is sent when no entity lies
					// on the beam.
					PacketHandler.INSTANCE.sendToServer(new DealLaserDamagePacket(target.m_19879_()));
				}
			}
		}
		// The same stack is returned with level.f_46443_ as the flag, so the result differs
		// between client and server.
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}
}
