// Stand-in for Minecraft's Holder (host not available here): a value together with its registry id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    /** value */
    T m_203334_();

    /** is(id) */
    boolean m_203373_(ResourceLocation id);

    /** A holder of a value under an id. */
    static <T> Holder<T> direct(ResourceLocation id, T value) {
        return new Holder<>() {
            public T m_203334_() {
                return value;
            }

            // Matches its own id here, while the game's direct holder takes no id and matches
            // none.
            public boolean m_203373_(ResourceLocation other) {
                return id.equals(other);
            }
        };
    }
}
