// Stand-in for Minecraft's StringTag (host not available here).
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        // Nothing is escaped here, unlike the game's quoted string form.
        return '"' + value + '"';
    }
}
