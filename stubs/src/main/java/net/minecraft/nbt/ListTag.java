// Stand-in for Minecraft's ListTag (host not available here): an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Tags of mixed types are accepted here, while the game's list refuses one whose type differs from
 * its elements.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : this)
            copy.add(t.copy());
        return copy;
    }

    /** getCompound: an empty compound when the entry is absent or of another kind. */
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
