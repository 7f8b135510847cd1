// Stand-in for Forge's EnergyStorage (host not available here): an energy buffer with capacity and per-call transfer limits, saved as an IntTag.
package net.minecraftforge.energy;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

public class EnergyStorage implements IEnergyStorage, INBTSerializable<Tag> {
    protected int energy, capacity, maxReceive, maxExtract;

    public EnergyStorage(int capacity) {
        this(capacity, capacity, capacity, 0);
    }

    public EnergyStorage(int capacity, int maxReceive, int maxExtract, int energy) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    @Override
    public int receiveEnergy(int max, boolean simulate) {
        if (!canReceive())
            return 0;
        int received = Math.min(capacity - energy, Math.min(maxReceive, max));
        if (!simulate)
            energy += received;
        return received;
    }

    @Override
    public int extractEnergy(int max, boolean simulate) {
        if (!canExtract())
            return 0;
        int extracted = Math.min(energy, Math.min(maxExtract, max));
        if (!simulate)
            energy -= extracted;
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return maxExtract > 0;
    }

    @Override
    public boolean canReceive() {
        return maxReceive > 0;
    }

    @Override
    public Tag serializeNBT() {
        return IntTag.m_128679_(energy);
    }

    @Override
    public void deserializeNBT(Tag nbt) {
        if (!(nbt instanceof IntTag i))
            throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
        energy = i.m_7047_();
    }
}
