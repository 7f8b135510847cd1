// Stand-in for Minecraft's Component (host not available here): chat text, literal or by translation key.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text: the literal, or the translation key where no language is loaded. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    /** translatable: shown as its key, no language being loaded */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    /** translatable with format arguments: shown as its key, no language being loaded */
    static MutableComponent m_237110_(String key, Object... args) {
        // The arguments are dropped, while the game keeps and formats them.
        return new MutableComponent(key);
    }
}
