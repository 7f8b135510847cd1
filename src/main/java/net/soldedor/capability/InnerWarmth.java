/*
 * Stores a player's warmth as a float clamped to 0..MAX_WARMTH and exposes it as a Forge
 * capability that can be attached and saved as NBT. addWarmth and decreaseWarmth both pass through
 * setWarmth, so they clamp too. deserializeNBT writes the field directly.
 */
package net.soldedor.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class InnerWarmth implements IInnerWarmth, ICapabilitySerializable<CompoundTag> {

    /**
     * Capability handle obtained from Forge's manager by type token; getCapability compares each
     * request against it.
     */
    public static final Capability<IInnerWarmth> WARMTH_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    private float warmth = MAX_WARMTH;  // Стартовое значение теплоты
    /**
     * Created once and returned for every matching request, so all lookups share this instance.
     */
    private final LazyOptional<IInnerWarmth> optional = LazyOptional.of(() -> this);

    @Override
    public float getWarmth() {
        return warmth;
    }

    @Override
    public void setWarmth(float warmth) {
        // For example, warmth 95 after addWarmth(10) would be 105 and is stored as 100, and
        // decreasing 100 by 120 stores 0.
        this.warmth = Math.max(0.0F, Math.min(warmth, MAX_WARMTH)); // ограничение 0–100
    }

    @Override
    public void addWarmth(float delta) {
        setWarmth(this.warmth + delta);
    }

    @Override
    public void decreaseWarmth(float delta) {
        setWarmth(this.warmth - delta);
    }

    // === Serialization ===
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap,
                                             @Nullable Direction side) {
        // Returns the held optional only when cap is WARMTH_CAPABILITY and an empty optional
        // otherwise; the side is ignored.
        return WARMTH_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("InnerWarmth", warmth);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Assigns the saved value without going through setWarmth, so no clamping happens on load.
        this.warmth = tag.m_128457_("InnerWarmth");
    }
}
