/*
 * A menu for a 21-slot block inventory plus the player's 36 slots. The constructor reads the block
 * position from the open buffer and binds the slots to the block entity there. When there is none,
 * it uses a fresh empty container, so the menu can always be built. Both the validity check and
 * shift-click transfers depend on this layout.
 */
package net.soldedor.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.soldedor.block.entity.InterfaceconstructorBlockEntity;
import net.soldedor.init.Universe3090ModMenus;

/**
 * The constructor interface's 21 slots, then the player inventory from index 21.
 */
public class ConstructorinterfaceMenu extends AbstractContainerMenu {
	private final Container container;

	public ConstructorinterfaceMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(Universe3090ModMenus.CONSTRUCTORINTERFACE.get(), id);
		BlockPos pos = extraData.m_130135_();
		container = inv.f_35978_.m_9236_().m_7702_(pos) instanceof InterfaceconstructorBlockEntity blockEntity ? blockEntity : new SimpleContainer(21);
		for (int si = 0; si < 21; ++si)
			this.m_38897_(new Slot(container, si, 26 + (si % 7) * 18, 17 + (si / 7) * 18));
		// Inventory indices 9 to 35 fill the three main rows, and the hotbar, indices 0 to 8, sits
		// on its own row below.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// Validity is left to the bound container.
		return container.m_6542_(player);
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Shift-click: a machine slot's stack goes to the inventory (the last 36 slots), an inventory
		// stack into the machine slots that take it.
		int machine = this.f_38839_.size() - 36;
		Slot slot = this.f_38839_.get(index);
		ItemStack stack = slot.m_7993_(), moved = stack.m_41777_();
		// Machine stacks move in reverse order, filling the hotbar end first. When nothing moves,
		// an empty stack is returned and the transfer ends.
		if (stack.m_41619_() || !(index < machine ? this.m_38903_(stack, machine, this.f_38839_.size(), true) : this.m_38903_(stack, 0, machine, false)))
			return ItemStack.f_41583_;
		// The slot keeps whatever did not fit, and the pre-move copy is returned.
		slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
		return moved;
	}
}
