// Stand-in for Minecraft's ClientPacketListener (host not available here): the client's connection, knowing the server's level keys.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientPacketListener {
    private final Set<ResourceKey<Level>> levels = new LinkedHashSet<>();

    public ClientPacketListener(Set<ResourceKey<Level>> levels) {
        this.levels.addAll(levels);
    }

    /** levels */
    public Set<ResourceKey<Level>> m_105151_() {
        return levels;
    }
}
