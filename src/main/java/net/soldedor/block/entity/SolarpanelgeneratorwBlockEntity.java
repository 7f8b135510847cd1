/*
 * Each server tick adds GENERATION energy while level.m_46461_ holds and the position above passes
 * level.m_45527_. Any change of the stored amount since the last send triggers a block update,
 * whose m_5995_ tag carries the store to the client. Energy leaves only through the capability
 * from getCapability. The store is saved under "energyStorage", and the menu gets only the
 * position.
 */
package net.soldedor.block.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.world.inventory.SolarpanelmenuMenu;

/**
 * Generates energy by day while the sky is open above it; a machine below pulls it out.
 */
public class SolarpanelgeneratorwBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Energy added per tick; at 20 a tick, the 100000 store fills from empty in 5000 ticks.
     */
    public static final int GENERATION = 20;

    public final EnergyStorage energyStorage = new EnergyStorage(100000);
    private final LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> energyStorage);
    /** The energy the client was last sent; the screen shows it. */
    private int sentEnergy;

    public SolarpanelgeneratorwBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.SOLARPANELGENERATORW.get(), position, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SolarpanelgeneratorwBlockEntity be) {
        // receiveEnergy returns 0 once the store is full, so a full panel is not marked changed.
        if (level.m_46461_() && level.m_45527_(pos.m_7494_()) && be.energyStorage.receiveEnergy(GENERATION, false) > 0)
            be.m_6596_();
        // A machine below may have taken energy since, so the check is against what was sent.
        if (be.energyStorage.getEnergyStored() != be.sentEnergy) {
            be.sentEnergy = be.energyStorage.getEnergyStored();
            level.m_7260_(pos, state, state, 3);
        }
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // A tag without an IntTag under the key leaves the store unchanged.
        if (compound.m_128423_("energyStorage") instanceof IntTag intTag)
            energyStorage.deserializeNBT(intTag);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Only the energy is saved; the panel holds no items.
        compound.m_128365_("energyStorage", energyStorage.serializeNBT());
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    /** The update packet carries the update tag, sent on each block update. */
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Solarpanelmenu");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Only the position goes into the buffer given to SolarpanelmenuMenu.
        return new SolarpanelmenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // While f_58859_ is set, the store is no longer handed out.
        if (!this.f_58859_ && capability == ForgeCapabilities.ENERGY)
            return energy.cast();
        return super.getCapability(capability, facing);
    }
}
