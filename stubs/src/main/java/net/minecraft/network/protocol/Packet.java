// Stand-in for Minecraft's Packet (host not available here): a message for one side's packet listener.
package net.minecraft.network.protocol;

/**
 * There are no write or handle methods here, unlike the game's packets.
 */
public interface Packet<T> {
}
