// Stand-in for Minecraft's Component (host not available here): chat text, literal or by translation key.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text: the literal, or the translation key where no language is loaded. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
