// Stand-in for Minecraft's RegistryAccess (host not available here): passed to recipe assembly; the mod's recipes read nothing from it.
package net.minecraft.core;

public interface RegistryAccess {
    /** EMPTY */
    RegistryAccess f_243945_ = new RegistryAccess() {
    };
}
