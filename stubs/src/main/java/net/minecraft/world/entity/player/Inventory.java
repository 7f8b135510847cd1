// Stand-in for Minecraft's Inventory (host not available here): 36 main slots, 4 armour, 1 offhand, numbered 0-35, 36-39, 40.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** items, armor, offhand */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_), f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_),
            f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) {
        f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35974_.get(f_35977_);
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public boolean m_7983_() {
        return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_));
    }

    private NonNullList<ItemStack> listOf(int[] slot) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot[0] < l.size())
                return l;
            slot[0] -= l.size();
        }
        return null;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> l = listOf(s);
        return l == null ? ItemStack.f_41583_ : l.get(s[0]);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        NonNullList<ItemStack> l = listOf(s);
        if (l != null)
            l.set(s[0], stack);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    /**
     * Empty here, while the game counts each change.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        // The game also accepts other players within eight blocks, and rejects a removed owner;
        // here only the owner itself passes.
        return player == f_35978_;
    }

    @Override
    public void m_6211_() {
        compartments.forEach(NonNullList::clear);
    }

    /** getFreeSlot */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++)
            if (f_35974_.get(i).m_41619_())
                return i;
        return -1;
    }

    /** add: fills matching stacks (the selected slot first), then empty slots; the stack shrinks by what went in; true if it all went in */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_())
            return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = -1; n < f_35974_.size() && !stack.m_41619_(); n++) {
                // The game also tops up a matching offhand stack right after the selected slot;
                // add here never touches the offhand.
                int i = n < 0 ? f_35977_ : n;
                ItemStack in = f_35974_.get(i);
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41753_()) {
                    int moved = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && n >= 0 && in.m_41619_()) {
                    f_35974_.set(i, stack.m_41620_(stack.m_41741_()));
                }
            }
        }
        return stack.m_41619_();
    }

    /** placeItemBackInInventory: adds, and drops what does not fit */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack) && !stack.m_41619_())
            f_35978_.m_36176_(stack, false);
    }

    /** dropAll */
    public void m_36071_() {
        for (NonNullList<ItemStack> l : compartments)
            for (int i = 0; i < l.size(); i++) {
                if (!l.get(i).m_41619_())
                    f_35978_.m_36176_(l.get(i), true);
                l.set(i, ItemStack.f_41583_);
            }
    }

    /** tick: each stack's inventoryTick, with its index within its compartment */
    public void m_36068_() {
        // The game passes selected == index for every compartment, not just the main slots, and
        // ticks through the stack.
        for (NonNullList<ItemStack> l : compartments)
            for (int i = 0; i < l.size(); i++)
                if (!l.get(i).m_41619_())
                    l.get(i).m_41720_().m_6883_(l.get(i), f_35978_.m_9236_(), f_35978_, i, l == f_35974_ && f_35977_ == i);
    }
}
