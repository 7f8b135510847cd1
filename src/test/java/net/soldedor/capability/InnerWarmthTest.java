package net.soldedor.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

class InnerWarmthTest {
    @Test
    void warmthIsClampedToZeroAndHundred() {
        InnerWarmth warmth = new InnerWarmth();
        warmth.setWarmth(95);
        warmth.addWarmth(10);
        assertEquals(100f, warmth.getWarmth());
        warmth.setWarmth(3);
        warmth.decreaseWarmth(10);
        assertEquals(0f, warmth.getWarmth());
    }

    @Test
    void nbtRoundTripKeepsTheValueUnclampedAndMissingKeyGivesZero() {
        InnerWarmth warmth = new InnerWarmth();
        warmth.setWarmth(42);
        InnerWarmth loaded = new InnerWarmth();
        loaded.deserializeNBT(warmth.serializeNBT());
        assertEquals(42f, loaded.getWarmth());
        CompoundTag over = new CompoundTag();
        over.m_128350_("InnerWarmth", 150f);
        loaded.deserializeNBT(over);
        assertEquals(150f, loaded.getWarmth());
        loaded.deserializeNBT(new CompoundTag());
        assertEquals(0f, loaded.getWarmth());
    }

    @Test
    void capabilityAnswersOnlyForWarmth() {
        InnerWarmth warmth = new InnerWarmth();
        assertSame(warmth, warmth.getCapability(InnerWarmth.WARMTH_CAPABILITY, null).orElse(null));
        assertFalse(warmth.getCapability(CapabilityManager.get(new CapabilityToken<Runnable>() {}), null).isPresent());
    }
}
