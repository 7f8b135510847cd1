// Stand-in for Minecraft's FormattedCharSequence (host not available here): one line of text as the font split it.
package net.minecraft.util;

/**
 * Vanilla's interface gives its characters only through accept with a sink; text() exists only in
 * this stub.
 */
@FunctionalInterface
public interface FormattedCharSequence {
    /** The plain characters of this line. */
    String text();
}
