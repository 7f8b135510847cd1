// Stand-in for Forge's Capability (host not available here): an identity key for a capability type.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
    /**
     * The name is dropped; Forge's Capability returns it from getName.
     */
    Capability(String name) {
    }

    /** This capability's instance when asked for this capability, else empty. */
    @SuppressWarnings("unchecked")
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? (LazyOptional<R>) inst : LazyOptional.empty();
    }
}
