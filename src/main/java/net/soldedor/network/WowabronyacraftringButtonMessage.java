/*
 * The message carries no data: its arrival is the whole signal, so encode and the buffer
 * constructor read and write nothing.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.procedures.CraftingwowabronyaProcedure;

/**
 * C2S on PacketHandler.INSTANCE (id 5): the armour crafter's craft button. The server runs the
 * crafting procedure on the sender's open menu.
 */
public class WowabronyacraftringButtonMessage {
    public WowabronyacraftringButtonMessage() {
    }

    public WowabronyacraftringButtonMessage(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The sender is null when the packet did not come from a client player, and then
            // nothing is crafted. The procedure runs inside enqueueWork, on the server thread.
            if (player != null)
                CraftingwowabronyaProcedure.execute(player);
        });
        context.setPacketHandled(true);
    }
}
