// Stand-in for Minecraft's Fluid (host not available here): a registered fluid with its Forge type and bucket.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    /** Forge's IForgeFluid.getFluidType */
    public abstract FluidType getFluidType();

    /** getBucket */
    public abstract Item m_6859_();
}
