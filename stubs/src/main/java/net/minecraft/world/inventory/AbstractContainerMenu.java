// Stand-in for Minecraft's AbstractContainerMenu (host not available here): a menu's slots and synced data; in-process, the server menu copies its data and stacks to the client's menu (its remote) on each broadcast.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    /** Host side: the other side's menu and player (client menu for a server menu, and back). */
    public AbstractContainerMenu remote;
    public Player remotePlayer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null)
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** removed */
    public void m_6877_(Player player) {
    }

    /** broadcastChanges: data values go as shorts, changed stacks as copies, to the remote menu */
    public void m_38946_() {
        if (remote == null)
            return;
        for (int d = 0; d < dataSlots.size() && d < remote.dataSlots.size(); d++)
            for (int i = 0; i < dataSlots.get(d).m_6499_(); i++)
                remote.dataSlots.get(d).m_8050_(i, (short) dataSlots.get(d).m_6413_(i));
        for (int i = 0; i < f_38839_.size() && i < remote.f_38839_.size(); i++) {
            ItemStack mine = f_38839_.get(i).m_7993_();
            Slot other = remote.f_38839_.get(i);
            if (other.m_7993_() != mine && !ItemStack.m_41728_(other.m_7993_(), mine))
                other.m_5852_(mine.m_41777_());
        }
    }

    /** Host side: closing one side's menu closes the other side's too. */
    public void closeRemote() {
        AbstractContainerMenu other = remote;
        Player otherPlayer = remotePlayer;
        remote = null;
        if (other != null) {
            other.remote = null;
            if (otherPlayer != null && otherPlayer.f_36096_ == other)
                otherPlayer.m_6915_();
        }
    }

    /** getRedstoneSignalFromContainer */
    public static int m_38938_(Container container) {
        if (container == null)
            return 0;
        float fill = 0;
        int used = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                fill += (float) stack.m_41613_() / Math.min(container.m_6893_(), stack.m_41741_());
                used++;
            }
        }
        fill /= container.m_6643_();
        return (int) Math.floor(fill * 14.0F) + (used > 0 ? 1 : 0);
    }
}
