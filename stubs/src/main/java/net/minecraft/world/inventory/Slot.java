// Stand-in for Minecraft's Slot (host not available here): one slot of a menu over a container index, at a screen position.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container */
    public final Container f_40218_;
    private final int slot;
    /** index (in the menu) */
    public int f_40219_;
    /** x, y */
    public final int f_40220_, f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    /** remove: takes up to amount items out of the slot */
    public ItemStack m_6201_(int amount) {
        // The game calls the container's removeItem, while this splits the stack directly.
        ItemStack taken = m_7993_().m_41620_(amount);
        m_6654_();
        return taken;
    }

    /** setChanged */
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    /** getMaxStackSize: the container's */
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

}
