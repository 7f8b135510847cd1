// Stand-in for Minecraft's Nameable (host not available here): something with a display name and maybe a custom one.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    /** getCustomName */
    Component m_7770_();

    /** hasCustomName */
    default boolean m_8077_() {
        return m_7770_() != null;
    }

    /** getDisplayName */
    Component m_5446_();
}
