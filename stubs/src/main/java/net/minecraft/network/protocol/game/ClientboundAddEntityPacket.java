// Stand-in for Minecraft's ClientboundAddEntityPacket (host not available here): tells the client an entity was added.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * The packet holds the entity itself, while the game's packet copies its id, type and position.
 */
public record ClientboundAddEntityPacket(Entity entity) implements Packet<ClientGamePacketListener> {
}
