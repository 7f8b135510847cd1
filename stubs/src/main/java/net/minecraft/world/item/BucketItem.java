// Stand-in for Minecraft's BucketItem with Forge's supplier constructor (host not available here): a bucket holding one fluid.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;

/**
 * There is no use override here, so right-clicking neither picks up nor pours fluid, unlike
 * Minecraft's bucket.
 */
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = supplier;
    }

    /** Forge */
    public Fluid getFluid() {
        return fluidSupplier.get();
    }

    /** Forge: a plain bucket (not a subclass) is a fluid handler item */
    @Override
    public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.CompoundTag nbt) {
        return getClass() == BucketItem.class ? new net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper(stack) : super.initCapabilities(stack, nbt);
    }
}
