// Stand-in for Forge's InvWrapper (host not available here): a vanilla container seen as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Forge's InvWrapper also has extractItem, and there SidedInvWrapper is a separate class, not a
 * subclass built on the slot and canInsert hooks used here.
 */
public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    /** The container slot behind a handler slot. */
    protected int slot(int slot) {
        return slot;
    }

    protected boolean canInsert(int slot, ItemStack stack) {
        return inv.m_7013_(slot(slot), stack);
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(slot(slot));
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.m_6836_(slot(slot), stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !canInsert(slot, stack))
            return stack;
        ItemStack present = getStackInSlot(slot);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!present.m_41619_() && !ItemStack.m_150942_(present, stack))
            return stack;
        int room = limit - present.m_41613_();
        if (room <= 0)
            return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            if (present.m_41619_())
                setStackInSlot(slot, stack.m_255036_(moved));
            else
                present.m_41769_(moved);
            inv.m_6596_();
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.m_7013_(slot(slot), stack);
    }
}
