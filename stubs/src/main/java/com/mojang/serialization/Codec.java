// Stand-in for Mojang's DataFixerUpper Codec (host not available here): a marker for a type's codec; nothing is encoded.
package com.mojang.serialization;

public interface Codec<A> {
    /** A codec that always gives this value. */
    static <A> Codec<A> unit(A value) {
        // The value is ignored; DataFixerUpper's unit codec decodes every input to it.
        return new Codec<>() {
        };
    }
}
