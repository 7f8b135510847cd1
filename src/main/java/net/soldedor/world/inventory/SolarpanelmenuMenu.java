/*
 * Carries a solar panel's position to its screen. The constructor copies the opening player, that
 * player's level and the block coordinates from the buffer into public fields. The validity check
 * looks the coordinates up again on every call. guistate is a single static map shared by every
 * instance and every player.
 */
package net.soldedor.world.inventory;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldedor.block.entity.SolarpanelgeneratorwBlockEntity;
import net.soldedor.init.Universe3090ModMenus;

/**
 * The solar panel's menu: no slots; the screen reads the panel at x, y, z.
 */
public class SolarpanelmenuMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	/**
	 * Set once in the constructor from the buffer's position; nothing here changes them
	 * afterwards.
	 */
	public int x, y, z;

	public SolarpanelmenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(Universe3090ModMenus.SOLARPANELMENU.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
	}

	@Override
	public boolean m_6875_(Player player) {
		// Fails as soon as the block entity at x, y, z is no longer a
		// SolarpanelgeneratorwBlockEntity, or the player is beyond the 64.0 limit measured to the
		// block's centre (+0.5 on each axis).
		return world.m_7702_(new BlockPos(x, y, z)) instanceof SolarpanelgeneratorwBlockEntity && player.m_20275_(x + 0.5, y + 0.5, z + 0.5) <= 64.0;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// With no slots there is nothing to move, so every index gets f_41583_.
		return ItemStack.f_41583_;
	}
}
