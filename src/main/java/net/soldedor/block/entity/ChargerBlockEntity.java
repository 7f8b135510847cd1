/*
 * Each server tick, serverTick first pours stored energy into every slot item that exposes a
 * receiving energy capability. It then counts REDSTONE_9X across all slots and, with nine or more,
 * moves energy onto the first dust stack's "Charge" tag. Once that tag reaches CRAFT_ENERGY and
 * putResult finds room, nine dust are removed in slot order and one REDSTONE_9X_ENERGIZED is
 * added. Every change goes through m_6596_, which here also sends a block update, so the client
 * gets the m_5995_ tag through m_58483_.
 */
package net.soldedor.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModBlocks;

/**
 * Nine slots and a 1,000,000 energy store. Each server tick the store charges the energy items in
 * the slots, and nine REDSTONE_9X collect 50000 energy as "Charge" on the first of their stacks
 * before becoming one REDSTONE_9X_ENERGIZED.
 */
public class ChargerBlockEntity extends RandomizableContainerBlockEntity {
    public static final int CRAFT_ENERGY = 50000;

    private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(9, ItemStack.f_41583_);

    public final EnergyStorage energyStorage = new EnergyStorage(1000000);

    /**
     * Never invalidated: the block's drops read the energy after the block entity was removed.
     */
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);

    public ChargerBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.CHARGER.get(), position, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ChargerBlockEntity be) {
        boolean changed = false;

        for (ItemStack stack : be.stacks) {
            // Skips empty stacks, and stops charging once the store is drained; the loop still
            // walks the remaining slots.
            if (stack.m_41619_() || be.energyStorage.getEnergyStored() <= 0)
                continue;
            IEnergyStorage itemEnergy = stack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
            if (itemEnergy != null && itemEnergy.canReceive()) {
                // Offers the whole stored amount, and the item reports what it actually took; only
                // that much is extracted. Example: with a store of 300 and an item with room for
                // 120, given is 120 and the store keeps 180.
                int given = itemEnergy.receiveEnergy(be.energyStorage.getEnergyStored(), false);
                if (given > 0) {
                    be.energyStorage.extractEnergy(given, false);
                    changed = true;
                }
            }
        }

        Item dust = Universe3090ModBlocks.REDSTONE_9X.get().m_5456_();
        Item energized = Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_();
        // first is the earliest dust stack in slot order. The charge lives on that one stack, even
        // when the nine dust span several stacks.
        int dustCount = 0;
        ItemStack first = ItemStack.f_41583_;
        for (ItemStack stack : be.stacks) {
            if (stack.m_41720_() == dust) {
                if (first.m_41619_())
                    first = stack;
                dustCount += stack.m_41613_();
            }
        }
        if (dustCount >= 9) {
            int charge = first.m_41784_().m_128451_("Charge");
            // Asks only for the shortfall: with a charge of 30000 it requests 20000. If the store
            // holds less, extractEnergy returns less, so the charge builds over several ticks.
            int taken = be.energyStorage.extractEnergy(CRAFT_ENERGY - charge, false);
            if (taken > 0) {
                charge += taken;
                first.m_41784_().m_128405_("Charge", charge);
                changed = true;
            }
            // The tag is cleared and the dust consumed only if putResult placed the result. With
            // no room, the charge stays and the craft is retried every tick.
            if (charge >= CRAFT_ENERGY && be.putResult(new ItemStack(energized))) {
                first.m_41784_().m_128473_("Charge");
                // Removes the emptied tag so this stack again matches dust that never carried one.
                if (first.m_41783_().m_128456_())
                    first.m_41751_(null);
                // Takes nine dust across stacks in slot order. With stacks of 4 and 7, the first
                // is emptied and 5 come from the second.
                int left = 9;
                for (ItemStack stack : be.stacks) {
                    if (left > 0 && stack.m_41720_() == dust) {
                        int used = Math.min(left, stack.m_41613_());
                        stack.m_41774_(used);
                        left -= used;
                    }
                }
                // Stacks shrunk to nothing are replaced by ItemStack.f_41583_.
                for (int i = 0; i < be.stacks.size(); i++)
                    if (be.stacks.get(i).m_41619_())
                        be.stacks.set(i, ItemStack.f_41583_);
            }
        }

        if (changed)
            be.m_6596_();
    }

    /** Every change of the slots or the energy also reaches the client's copy, a menu's changes too (the renderer reads the slots). */
    @Override
    public void m_6596_() {
        super.m_6596_();
        // The block update goes out only when a level is set and it is the server side; otherwise
        // only the inherited bookkeeping runs.
        if (this.f_58857_ != null && !this.f_58857_.m_5776_())
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
    }

    /**
     * The result joins a REDSTONE_9X_ENERGIZED stack with room, else the first empty slot.
     */
    private boolean putResult(ItemStack result) {
        // Runs before the dust is removed, so a slot that the craft is about to empty cannot take
        // the result. If all nine slots are full and none holds a matching stack with room, it
        // returns false and nothing changes.
        for (ItemStack stack : stacks) {
            if (ItemStack.m_150942_(stack, result) && stack.m_41613_() < stack.m_41741_()) {
                stack.m_41769_(1);
                return true;
            }
        }
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).m_41619_()) {
                stacks.set(i, result);
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        if (!this.m_59631_(compound))
            this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(compound, this.stacks);
        // Read only when an IntTag sits under that key; a tag without one leaves the store at its
        // current value.
        if (compound.m_128423_("energyStorage") instanceof IntTag intTag)
            energyStorage.deserializeNBT(intTag);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        if (!this.m_59634_(compound))
            ContainerHelper.m_18973_(compound, this.stacks);
        // The store is saved next to the items in the same tag that m_142466_ reads back.
        compound.m_128365_("energyStorage", energyStorage.serializeNBT());
    }

    @Override
    public CompoundTag m_5995_() {
        // The client renderer reads the slots, so the update carries them.
        return this.m_187480_();
    }

    /** The update packet carries the update tag, sent on each block update. */
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack itemstack : this.stacks)
            if (!itemstack.m_41619_())
                return false;
        return true;
    }

    @Override
    public Component m_6820_() {
        return Component.m_237113_("charger");
    }

    @Override
    public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // DispenserMenu shows nine slots, matching the list's size.
        return new DispenserMenu(id, inventory, this);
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
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Every side, null included, gets the same store, so neighbours may both insert and pull
        // energy through any face.
        if (capability == ForgeCapabilities.ENERGY)
            return energy.cast();
        return super.getCapability(capability, facing);
    }
}
