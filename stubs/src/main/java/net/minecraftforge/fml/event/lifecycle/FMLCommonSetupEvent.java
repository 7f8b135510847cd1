// Stand-in for Forge's FMLCommonSetupEvent (host not available here).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
