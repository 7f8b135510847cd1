// Stand-in for Minecraft's IntTag (host not available here): an int NBT value.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    IntTag(int value) {
        super((byte) 3, value);
    }

    /** valueOf */
    public static IntTag m_128679_(int value) {
        // A new tag is made on every call here, while the game reuses cached tags for small
        // values.
        return new IntTag(value);
    }

    /** getAsInt */
    public int m_7047_() {
        return value.intValue();
    }
}
