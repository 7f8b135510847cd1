// Stand-in for Minecraft's EntityDataSerializers (host not available here).
package net.minecraft.network.syncher;

/**
 * These are empty markers here, while the game's serializers write, read and copy values.
 */
public class EntityDataSerializers {
    /** INT, FLOAT, BOOLEAN */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
    /** COMPOUND_TAG */
    public static final EntityDataSerializer<net.minecraft.nbt.CompoundTag> f_135042_ = new EntityDataSerializer<>() {
    };
}
