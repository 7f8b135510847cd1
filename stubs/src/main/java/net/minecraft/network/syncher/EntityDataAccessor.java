// Stand-in for Minecraft's EntityDataAccessor (host not available here): the key of one synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
