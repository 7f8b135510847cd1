/*
 * Carries one float to the client and stores it as PerceptionStability in the local player's
 * persistent data; the buffer constructor reads exactly what encode writes.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncSanityPacket {
    private final float sanity;

    public SyncSanityPacket(float sanity) {
        this.sanity = sanity;
    }

    public SyncSanityPacket(FriendlyByteBuf buf) {
        this.sanity = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(sanity);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // DistExecutor keeps the client-only Minecraft class from being touched on a dedicated
        // server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // If the local player does not exist yet, the value is dropped rather than kept for
            // later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128350_("PerceptionStability", sanity);
            }
        }));
        ctx.setPacketHandled(true);
    }
}
