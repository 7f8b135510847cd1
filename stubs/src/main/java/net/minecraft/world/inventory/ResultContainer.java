// Stand-in for Minecraft's ResultContainer (host not available here): the one output slot of a crafting menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultContainer implements Container {
    private ItemStack result = ItemStack.f_41583_;

    public int m_6643_() {
        return 1;
    }

    public boolean m_7983_() {
        return result.m_41619_();
    }

    public ItemStack m_8020_(int slot) {
        // The game ignores the index and always returns slot 0; here other indexes give empty.
        return slot == 0 ? result : ItemStack.f_41583_;
    }

    public ItemStack m_8016_(int slot) {
        ItemStack r = m_8020_(slot);
        if (slot == 0)
            result = ItemStack.f_41583_;
        return r;
    }

    public void m_6836_(int slot, ItemStack stack) {
        if (slot == 0)
            result = stack;
    }

    public void m_6596_() {
    }

    public boolean m_6542_(Player player) {
        return true;
    }

    public void m_6211_() {
        result = ItemStack.f_41583_;
    }
}
