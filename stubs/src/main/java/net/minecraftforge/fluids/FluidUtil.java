// Stand-in for Forge's FluidUtil (host not available here): emptying a fluid container into a handler, and a fluid's filled bucket.
package net.minecraftforge.fluids;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    /** Moves up to maxAmount from one item of the container into the handler; the result is the emptied container. */
    public static FluidActionResult tryEmptyContainer(ItemStack container, IFluidHandler fluidDestination, int maxAmount, Player player, boolean doDrain) {
        // The player is ignored in this stub; Forge plays the fluid's empty sound for a non-null
        // player when doDrain is true.
        ItemStack one = container.m_255036_(1);
        IFluidHandlerItem handler = one.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
        if (handler == null)
            return FluidActionResult.FAILURE;
        FluidStack offered = handler.drain(maxAmount, IFluidHandler.FluidAction.SIMULATE);
        int accepted = fluidDestination.fill(offered, IFluidHandler.FluidAction.SIMULATE);
        if (offered.isEmpty() || accepted <= 0)
            return FluidActionResult.FAILURE;
        FluidStack drained = handler.drain(accepted, IFluidHandler.FluidAction.EXECUTE);
        if (drained.isEmpty())
            return FluidActionResult.FAILURE;
        if (doDrain)
            fluidDestination.fill(drained, IFluidHandler.FluidAction.EXECUTE);
        return new FluidActionResult(handler.getContainer());
    }

    /** The fluid's bucket item, or empty when it has none. */
    public static ItemStack getFilledBucket(FluidStack fluidStack) {
        Item bucket = fluidStack.isEmpty() ? null : fluidStack.getFluid().m_6859_();
        return bucket == null ? ItemStack.f_41583_ : new ItemStack(bucket);
    }
}
