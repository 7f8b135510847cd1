// Stand-in for Minecraft's DefaultPlayerSkin (host not available here): the skin shown when a player's own is unknown.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    /** getSkinModelName: wide or slim by the parity of the id's hash */
    public static String m_118629_(java.util.UUID id) {
        return (id.hashCode() & 1) == 1 ? "slim" : "default";
    }

    /** getDefaultSkin */
    public static ResourceLocation m_118626_() {
        return new ResourceLocation("textures/entity/player/wide/steve.png");
    }
}
