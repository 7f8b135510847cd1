/*
 * Defines a one-per-stack drinkable food that restores 4 hunger with 0.2 saturation. When it is
 * finished, it flags the server player for a pending tea teleport and hands back an empty mug.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.soldedor.init.Universe3090ModItems;

public class TravelerteaItem extends Item {
	public TravelerteaItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)
				.m_41489_((new FoodProperties.Builder()).m_38760_(4).m_38758_(0.2f).m_38765_().m_38767_()));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		// Uses the drinking animation instead of the default eating one.
		return UseAnim.DRINK;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The mug is created before super consumes the drink, so it is ready for both return
		// paths.
		ItemStack retval = new ItemStack(Universe3090ModItems.MUGCUP.get());
		super.m_5922_(itemstack, world, entity);
		
		// Server-side logic for persistence
		if (!world.m_5776_() && entity instanceof ServerPlayer player) {
			// The flag is set only on the server and in the player's persistent data, so it is
			// stored with the player rather than with the mug or the stack.
			player.getPersistentData().m_128379_("PendingTeaTeleport", true);
		}
		
		// With a maximum stack of one, finishing normally empties the stack, and the mug takes its
		// place in the hand.
		if (itemstack.m_41619_()) {
			return new ItemStack(Universe3090ModItems.MUGCUP.get());
		} else {
			if (entity instanceof Player player) {
				// If the stack is still not empty, the mug goes to the inventory instead; a full
				// inventory drops it, and players with the instant-build ability get no mug.
				if (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(retval)) {
					player.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}
}
