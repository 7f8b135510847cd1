// Stand-in for Minecraft's AbstractContainerMenu (host not available here): a menu's slots and synced data; in-process, the server menu copies its data and stacks to the client's menu (its remote) on each broadcast.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * No carried stack, clicks or quick crafting here; the game's menu handles those.
 */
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

    /**
     * moveItemStackTo: merges the stack into the stacks of the same item in slots start to end - 1
     * (from the end if reverse), then puts what is left into the first empty slot that may take it.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = stack.m_41753_() ? 0 : 1; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.m_7993_();
                int room = Math.min(slot.m_6641_(), stack.m_41741_()) - there.m_41613_();
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there) && room > 0) {
                    int take = Math.min(room, stack.m_41613_());
                    there.m_41769_(take);
                    stack.m_41774_(take);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_())));
                    return true;
                }
            }
        }
        return moved;
    }

    /** broadcastChanges: data values go as shorts, changed stacks as copies, to the remote menu */
    public void m_38946_() {
        // The game sends packets to a listening player and tracks what it last sent; here values
        // go straight into the remote menu.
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
