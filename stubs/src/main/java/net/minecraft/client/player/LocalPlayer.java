// Stand-in for Minecraft's LocalPlayer (host not available here): the client's own player, with its movement input and its own persistent data (packets copy values across).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
    /** input */
    public Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** Host side: what displayClientMessage showed (chat or action bar), in order. */
    public final java.util.List<net.minecraft.network.chat.Component> shown = new java.util.ArrayList<>();

    /** displayClientMessage */
    @Override
    public void m_5661_(net.minecraft.network.chat.Component message, boolean actionBar) {
        // Only records; actionBar is ignored, where Minecraft picks the action bar or chat by it.
        shown.add(message);
    }

    /** closeContainer: the screen closes with the menu */
    @Override
    public void m_6915_() {
        super.m_6915_();
        net.minecraft.client.Minecraft.m_91087_().m_91152_(null);
    }
}
