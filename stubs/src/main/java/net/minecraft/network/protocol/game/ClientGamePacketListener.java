// Stand-in for Minecraft's ClientGamePacketListener (host not available here): the client's side of the game protocol.
package net.minecraft.network.protocol.game;

/**
 * There are no handler methods here, unlike the game's listener.
 */
public interface ClientGamePacketListener {
}
