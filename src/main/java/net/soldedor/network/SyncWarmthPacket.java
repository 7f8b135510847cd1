/*
 * Sends one warmth float from server to client, where it is stored in the local player's
 * persistent data as InnerWarmth for display. The buffer constructor reads the single float that
 * toBytes writes.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class SyncWarmthPacket {

    private final float warmth;

    public SyncWarmthPacket(float warmth) {
        this.warmth = warmth;
    }

    public SyncWarmthPacket(FriendlyByteBuf buf) {
        this.warmth = buf.readFloat();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeFloat(warmth);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            // Runs in the queued work on the main thread; without a local player the value is
            // dropped.
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                // Обновляем визуальную температуру на клиенте
                player.getPersistentData().m_128350_("InnerWarmth", this.warmth);
            }
        });
        context.setPacketHandled(true);
    }
}
