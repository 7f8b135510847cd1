/*
 * Holds the chest's slots in one list, which the inherited container code reads through m_7086_
 * and replaces through m_6520_, and writes that list to and from the block's tag. The
 * keepsContents flag is only stored and returned here. It is not written by m_183515_, so a
 * reloaded entity starts with it false again.
 */
package net.soldedor.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.init.Universe3090ModBlockEntities;

/**
 * 27-slot chest saved under "Items". keepsContents tells the block that the contents already
 * left with the dropped item, so they are not scattered again on removal.
 */
public class AeroChestBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Built with 27 entries, but m_6643_ reports this list's size, so a list passed to m_6520_
     * also changes the reported slot count.
     */
    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(27, ItemStack.f_41583_);
    private boolean keepsContents = false;

    public AeroChestBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.AERO_CHEST.get(), position, state);
    }

    public void setKeepsContents(boolean keepsContents) {
        this.keepsContents = keepsContents;
    }

    public boolean isKeepsContents() {
        return keepsContents;
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // Unless m_59631_ takes the tag, the list is rebuilt with m_6643_ fresh entries before
        // reading, so slots absent from the saved tag come back empty instead of keeping earlier
        // stacks.
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Slots are written only when m_59634_ returns false, so a tag it handles carries no item
        // list.
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Returns false at the first non-empty stack; a list of only empty stacks gives true.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("aero_chest");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }
}
