// Stand-in for Minecraft's Registry (host not available here): id and key lookups of a filled registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    /** getKey */
    ResourceLocation m_7981_(T value);

    /** getId: the entry's number in registration order, -1 if absent. */
    int m_7447_(T value);

    /** byId */
    T m_7942_(int id);
}
