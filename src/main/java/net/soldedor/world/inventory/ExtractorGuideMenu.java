/*
 * A slotless menu used for reading a guide screen.
 */
package net.soldedor.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.soldedor.init.Universe3090ModMenus;

/**
 * The extractor guide: no slots, opened at the reader's position.
 */
public class ExtractorGuideMenu extends AbstractContainerMenu {
	/**
	 * The open buffer is not read.
	 */
	public ExtractorGuideMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(Universe3090ModMenus.EXTRACTOR_GUIDE.get(), id);
	}

	@Override
	public boolean m_6875_(Player player) {
		// It is always valid, so distance never closes it.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Shift-click moves nothing.
		return ItemStack.f_41583_;
	}
}
