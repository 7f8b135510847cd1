/*
 * Backs a 9-slot container block with the same storage, syncing and automation wiring as the
 * constructor interface block entity. Reads and writes pass through the inherited m_59631_ and
 * m_59634_ checks before ContainerHelper moves the stacks list to or from NBT. Item-handler
 * capabilities come from one unsided InvWrapper plus one wrapper per Direction, and they are
 * invalidated as a group. Any item fits any slot from any side, and the menu it opens is a
 * PortConstructoraMenu that receives the block's position.
 */
package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.world.inventory.PortConstructoraMenu;

public class PortconstructorBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {

    /**
     * Nine slots; m_6643_ takes the count from this list, and load keeps that count when it
     * reallocates.
     */
    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(9, ItemStack.f_41583_);

    /**
     * Indexed by facing.ordinal(), which matches the Direction.values() order used to create it.
     */
    private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

    /**
     * Used when a capability query has no side; the InvWrapper is created on first access.
     */
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> new InvWrapper(this));

    public PortconstructorBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.PORTCONSTRUCTOR.get(), position, state);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // If m_59631_ returns false, every slot is cleared first, so anything not in compound does
        // not survive the load.
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // The stacks are saved only when m_59634_ returns false.
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The payload comes from m_5995_.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        // Stops at the first non-empty stack; an all-empty inventory counts as empty.
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("portconstructor");
    }

    @Override
    public int m_6893_() {
        // Maximum stack size per slot.
        return 64;
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // The new buffer holds just f_58858_, the block's position, which the menu constructor
        // reads.
        return new PortConstructoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Порт конструктора");
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.stacks;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        // No slot restricts its contents; m_7155_ delegates here, so side inserts are also
        // unrestricted.
        return true;
    }

    @Override
    public int[] m_7071_(Direction side) {
        // Each side sees all slots, 0 to 8.
        return IntStream.range(0, this.m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction direction) {
        // Any slot can be emptied from any side.
        return true;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Item handlers are returned only while f_58859_ is false; otherwise, or for any other
        // capability, the parent decides.
        if (!this.f_58859_ && capability == ForgeCapabilities.ITEM_HANDLER)
            return (facing == null ? itemHandler : handlers[facing.ordinal()]).cast();
        return super.getCapability(capability, facing);
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        // Invalidating the unsided wrapper and every sided one tells cached holders that these
        // handlers are gone.
        itemHandler.invalidate();
        for (LazyOptional<? extends IItemHandler> handler : handlers)
            handler.invalidate();
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
