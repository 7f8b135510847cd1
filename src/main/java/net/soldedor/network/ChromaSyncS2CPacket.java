/*
 * Carries a chroma state and its remaining ticks from server to client, where they are stored in
 * the local player's persistent data under ChromaState and ChromaTicks. The buffer constructor
 * must read the two ints in the same order encode writes them.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ChromaSyncS2CPacket {
    private final int state;
    private final int ticksRemaining;

    public ChromaSyncS2CPacket(int state, int ticksRemaining) {
        this.state = state;
        this.ticksRemaining = ticksRemaining;
    }

    public ChromaSyncS2CPacket(FriendlyByteBuf buf) {
        this.state = buf.readInt();
        this.ticksRemaining = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(state);
        buf.writeInt(ticksRemaining);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The work is queued onto the main thread, and the DistExecutor nested supplier keeps the
        // client-only body from running or loading on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // Before a local player exists the values are dropped, not kept for later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128405_("ChromaState", state);
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128405_("ChromaTicks", ticksRemaining);
            }
        }));
        // Marked handled at once; the queued work runs afterwards.
        ctx.setPacketHandled(true);
    }
}
