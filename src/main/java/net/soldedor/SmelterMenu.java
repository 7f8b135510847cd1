/*
 * Menu for the smelter on both server and client. Both sides build the same 41 slots over the
 * smelter block entity at the position read from the buffer, and the four data values are synced
 * through addDataSlots. getScaledProgress and getEnergy turn those synced values into a progress
 * bar width and a full int energy value.
 */
package net.soldedor;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.soldedor.block.entity.SmelterblockBlockEntity;

/**
 * Slots 0 to 3 are x, y, z and the catalyst, 4 the output; the player inventory follows from 5.
 * Data: 0 progress, 1 max progress, 2 and 3 the energy's low and high 16 bits.
 */
public class SmelterMenu extends AbstractContainerMenu {
    public final ContainerData data;
    private final Container container;

    public SmelterMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // The factory's path: the data starts as four zeros and is filled in by sync from the
        // server's copy.
        this(id, inventory, extraData, new SimpleContainerData(4));
    }

    public SmelterMenu(int id, Inventory inventory, FriendlyByteBuf extraData, ContainerData data) {
        super(SmelterCrafts.SMELTER_MENU, id);
        this.data = data;
        BlockPos pos = extraData.m_130135_();
        // If no smelter is found there, a blank 5-slot container keeps the slot indices valid, so
        // the menu still opens.
        container = inventory.f_35978_.m_9236_().m_7702_(pos) instanceof SmelterblockBlockEntity smelter ? smelter : new SimpleContainer(5);
        m_38897_(new Slot(container, 0, 26, 17));
        m_38897_(new Slot(container, 1, 44, 17));
        m_38897_(new Slot(container, 2, 26, 35));
        m_38897_(new Slot(container, 3, 44, 35));
        // The output slot refuses placement, so neither clicks nor shift-clicks can put items into
        // it.
        m_38897_(new Slot(container, 4, 116, 21) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        // The main inventory rows use inventory indices 9 to 35 and the hotbar uses 0 to 8, at
        // 18-pixel spacing.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                m_38897_(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; ++col)
            m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        // Without this the data values never reach the client, and both getters would read zeros.
        m_38884_(data);
    }

    /**
     * Progress bar width in pixels, 24 when done.
     */
    public int getScaledProgress() {
        int progress = data.m_6413_(0);
        int maxProgress = data.m_6413_(1);
        // Example: progress 50 of 200 gives 50 * 24 / 200 = 6 pixels; checking for a zero max
        // avoids dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * 24 / maxProgress : 0;
    }

    public int getEnergy() {
        // Data slots sync as 16-bit values, so the energy travels in two halves. Example: 100000
        // splits into 34464 and 1; 34464 arrives as -31072, the mask restores 34464, and 34464 | 1
        // << 16 gives back 100000.
        return (data.m_6413_(2) & 0xFFFF) | ((data.m_6413_(3) & 0xFFFF) << 16);
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click: a machine slot's stack goes to the inventory (the last 36 slots), an inventory
        // stack into the machine slots that take it.
        int machine = this.f_38839_.size() - 36;
        Slot slot = this.f_38839_.get(index);
        ItemStack stack = slot.m_7993_(), moved = stack.m_41777_();
        // machine is 5: slots 0 to 4 move into 5 to 40, filled from the end, and inventory slots
        // move into 0 to 4, where the output slot refuses them. Returning empty tells the caller
        // that nothing moved.
        if (stack.m_41619_() || !(index < machine ? this.m_38903_(stack, machine, this.f_38839_.size(), true) : this.m_38903_(stack, 0, machine, false)))
            return ItemStack.f_41583_;
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return moved;
    }
}
