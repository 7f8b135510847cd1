// Stand-in for Minecraft's FlowingFluid (host not available here): the base of fluids with a source and a flowing form.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
}
