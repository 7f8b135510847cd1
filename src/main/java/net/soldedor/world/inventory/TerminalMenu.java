/*
 * Opens the terminal screen for one block. TYPE's factory reads the position from the buffer and
 * hands it to the constructor, which keeps it for getBlockPos and for the validity check. The menu
 * holds no items.
 */
package net.soldedor.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;

/**
 * The terminal's menu: no slots, only the terminal's position for the screen.
 */
public class TerminalMenu extends AbstractContainerMenu {
	/**
	 * Built at class load, so it exists before the menu registry event registers it.
	 */
	public static final MenuType<TerminalMenu> TYPE = IForgeMenuType.create((id, inv, buf) -> new TerminalMenu(id, inv, buf.m_130135_()));

	private final BlockPos blockPos;

	public TerminalMenu(int id, Inventory inventory, BlockPos pos) {
		// super receives TYPE, so TYPE is already set by the time any instance is built.
		super(TYPE, id);
		this.blockPos = pos;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	@Override
	public boolean m_6875_(Player player) {
		// Looked up in the player's own level on each call: the menu is valid only while a
		// TerminalStaticVoidDimensionBlockEntity stays at blockPos and the player is within the
		// 64.0 limit of its centre.
		return player.m_9236_().m_7702_(blockPos) instanceof TerminalStaticVoidDimensionBlockEntity
				&& player.m_20275_(blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5) <= 64.0;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}
}
