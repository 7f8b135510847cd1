// Stand-in for Forge's IFluidHandlerItem (host not available here): the fluid handler of an item, which may turn into another container.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
