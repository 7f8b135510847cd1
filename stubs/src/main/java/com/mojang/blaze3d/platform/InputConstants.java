// Stand-in for Mojang's InputConstants (host not available here): input types and keys by code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM;

        /** getOrCreate */
        public Key m_84895_(int value) {
            // Makes a new Key on every call; Mojang's getOrCreate caches one Key per code.
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
        /** getValue */
        public int m_84873_() {
            return value;
        }
    }
}
