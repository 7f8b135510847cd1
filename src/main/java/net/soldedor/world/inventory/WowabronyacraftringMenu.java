/*
 * Builds the armour crafter menu around its own 16-slot container, keeping the block position only
 * for the validity check. Slots 0 to 15 are also recorded in customSlots, so get() hands out the
 * same Slot objects the menu uses. Shift-click relies on the player inventory being the last 36
 * slots. When the menu closes, the server empties every internal slot into the player's inventory.
 */
package net.soldedor.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModMenus;

/**
 * The armour crafter: grid slots 0 to 14 (five columns of three), result slot 15, then the player
 * inventory from index 16. CraftingwowabronyaProcedure reads and writes the slots through get().
 * The grid belongs to the menu, so closing it gives the stacks back to the player.
 */
public class WowabronyacraftringMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Column x positions, indexed by si / 3; the gaps are 23, 23, 23 and 22 pixels.
	 */
	private static final int[] GRID_X = {8, 31, 54, 77, 99};
	/**
	 * Row y positions, indexed by si % 3.
	 */
	private static final int[] GRID_Y = {20, 41, 61};

	/**
	 * A new container per menu, so the grid and the result exist only while the menu is open.
	 */
	private final Container internal = new SimpleContainer(16);
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	private final BlockPos pos;

	public WowabronyacraftringMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(Universe3090ModMenus.WOWABRONYACRAFTRING.get(), id);
		this.pos = extraData.m_130135_();
		// Slots fill each column top to bottom: slot 7 is column 7 / 3 = 2 and row 7 % 3 = 1, at x
		// 54, y 41.
		for (int si = 0; si < 15; ++si)
			this.customSlots.put(si, this.m_38897_(new Slot(internal, si, GRID_X[si / 3], GRID_Y[si % 3])));
		// The result slot returns false from m_5857_ for every stack; only code that writes the
		// container puts items there.
		this.customSlots.put(15, this.m_38897_(new Slot(internal, 15, 141, 41) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		}));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// Checks the block at pos rather than a block entity: it must still be CRAFTERBRONI, and
		// the player must be within the 64.0 limit of its centre.
		return player.m_9236_().m_8055_(pos).m_60734_() == Universe3090ModBlocks.CRAFTERBRONI.get() && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Shift-click: a machine slot's stack goes to the inventory (the last 36 slots), an inventory
		// stack into the machine slots that take it.
		int machine = this.f_38839_.size() - 36;
		Slot slot = this.f_38839_.get(index);
		ItemStack stack = slot.m_7993_(), moved = stack.m_41777_();
		// Here machine is 52 - 36 = 16: slots 0 to 15, result included, move into 16 to 51;
		// inventory slots move into 0 to 15.
		if (stack.m_41619_() || !(index < machine ? this.m_38903_(stack, machine, this.f_38839_.size(), true) : this.m_38903_(stack, 0, machine, false)))
			return ItemStack.f_41583_;
		slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
		return moved;
	}

	@Override
	public void m_6877_(Player player) {
		// super runs first; then each internal slot is emptied with m_8016_ and its stack passed
		// to the player's inventory.
		super.m_6877_(player);
		// Only the server's copy of the grid is real.
		if (player instanceof ServerPlayer)
			for (int i = 0; i < internal.m_6643_(); i++)
				player.m_150109_().m_150079_(internal.m_8016_(i));
	}

	@Override
	public Map<Integer, Slot> get() {
		// Returns the live map, not a copy, so a caller changes the menu's own entries.
		return customSlots;
	}
}
