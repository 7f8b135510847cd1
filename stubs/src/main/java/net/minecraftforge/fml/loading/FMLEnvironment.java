// Stand-in for Forge's FMLEnvironment (host not available here): the running side; this host runs a client with its server in one process.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Settable here and starts as CLIENT; Forge's is final and set at launch.
     */
    public static Dist dist = Dist.CLIENT;
}
