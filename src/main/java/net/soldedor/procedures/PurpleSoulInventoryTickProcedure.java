/*
 * Once per 20-tick item cooldown, a Player holding this item has m_6756_(1) called on it; the
 * cooldown is set first, and non-Players are left unchanged.
 */
package net.soldedor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PurpleSoulInventoryTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof Player _plrCldCheck && _plrCldCheck.m_36335_().m_41519_(itemstack.m_41720_()))) {
			if (entity instanceof Player _player)
				_player.m_36335_().m_41524_(itemstack.m_41720_(), 20);
			if (entity instanceof Player _player)
				_player.m_6756_(1);
		}
	}
}
