// Stand-in for Minecraft's NbtUtils (host not available here): a game profile in a tag, as its name and its id (kept as a string here).
package net.minecraft.nbt;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class NbtUtils {
    /** readGameProfile */
    public static GameProfile m_129228_(CompoundTag tag) {
        String name = tag.m_128441_("Name") ? tag.m_128461_("Name") : null;
        // The id is read as a string here, while the game stores it as an int array.
        UUID id = tag.m_128441_("Id") ? UUID.fromString(tag.m_128461_("Id")) : null;
        return id == null && name == null ? null : new GameProfile(id, name);
    }

    /** writeGameProfile */
    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        if (profile.getName() != null)
            tag.m_128359_("Name", profile.getName());
        if (profile.getId() != null)
            tag.m_128359_("Id", profile.getId().toString());
        return tag;
    }
}
