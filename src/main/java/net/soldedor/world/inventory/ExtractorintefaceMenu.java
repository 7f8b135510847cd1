/*
 * Binds the extractor's item handler and synced counters to a screen. The three-argument
 * constructor starts with seven blank values that server updates fill in, and the four-argument
 * one takes live data. Either way, addDataSlots ties the data to the menu. The getters read those
 * values by index, rebuilding energy from its two halves.
 */
package net.soldedor.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;
import net.soldedor.block.entity.ExtractorBlockEntity;
import net.soldedor.init.Universe3090ModMenus;

/**
 * The extractor's five slots, then the player inventory from index 5. Menu index 2 is the
 * container slot (block entity slot 1) and index 1 the output (slot 2), as the JEI transfer expects.
 * Data as ExtractorBlockEntity.dataAccess: progress, max progress, energy in two 16-bit halves,
 * soul fluid amount and id (-1 empty), water amount.
 */
public class ExtractorintefaceMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	private final ContainerData data;
	private final BlockPos pos;

	public ExtractorintefaceMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		this(id, inv, extraData, new SimpleContainerData(7));
	}

	public ExtractorintefaceMenu(int id, Inventory inv, FriendlyByteBuf extraData, ContainerData data) {
		super(Universe3090ModMenus.EXTRACTORINTEFACE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		this.data = data;
		this.pos = extraData.m_130135_();
		// With no extractor at the position, no machine slots are added, so the player inventory
		// starts at index 0.
		if (world.m_7702_(pos) instanceof ExtractorBlockEntity extractor) {
			this.m_38897_(new SlotItemHandler(extractor.itemHandler, 0, 77, 35));
			this.m_38897_(new SlotItemHandler(extractor.itemHandler, 2, 148, 35));
			this.m_38897_(new SlotItemHandler(extractor.itemHandler, 1, 112, 58));
			this.m_38897_(new SlotItemHandler(extractor.itemHandler, 3, 36, 15));
			this.m_38897_(new SlotItemHandler(extractor.itemHandler, 4, 168, 15));
		}
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 22 + 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 22 + 8 + si * 18, 142));
		// Without this call the client would never receive the counter values.
		this.m_38884_(data);
	}

	public int getProgress() {
		return data.m_6413_(0);
	}

	public int getMaxProgress() {
		return data.m_6413_(1);
	}

	public int getEnergy() {
		// Data slots travel as 16-bit values, hence the split, and masking drops sign extension.
		// Energy 70000 arrives as 4464 and 1, and 4464 | 1 << 16 gives 70000 again.
		return (data.m_6413_(2) & 0xFFFF) | ((data.m_6413_(3) & 0xFFFF) << 16);
	}

	public int getFluidAmount() {
		return data.m_6413_(4);
	}

	public int getFluidId() {
		return data.m_6413_(5);
	}

	public int getWaterAmount() {
		return data.m_6413_(6);
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu stays valid while the extractor stands and the player is within 8 blocks of its
		// centre, since 64 is 8 squared.
		return world.m_7702_(pos) instanceof ExtractorBlockEntity && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		// Shift-click: a machine slot's stack goes to the inventory (the last 36 slots), an inventory
		// stack into the machine slots that take it.
		int machine = this.f_38839_.size() - 36;
		Slot slot = this.f_38839_.get(index);
		ItemStack stack = slot.m_7993_(), moved = stack.m_41777_();
		// Machine stacks fill the inventory from the hotbar end; inventory stacks try the machine
		// slots in order.
		if (stack.m_41619_() || !(index < machine ? this.m_38903_(stack, machine, this.f_38839_.size(), true) : this.m_38903_(stack, 0, machine, false)))
			return ItemStack.f_41583_;
		slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
		return moved;
	}
}
