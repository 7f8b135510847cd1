// Stand-in for Forge's FluidType (host not available here).
package net.minecraftforge.fluids;

public class FluidType {
}
