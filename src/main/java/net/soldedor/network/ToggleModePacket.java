/*
 * Empty message that flips the "Mode" value on the sender's MTWtestanimItem stack between 0 and 1,
 * then sends the sender the new mode's name in green.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.item.MTWtestanimItem;

public class ToggleModePacket {
    /**
     * There is no payload, since the packet's arrival is the whole request, so encode writes
     * nothing and decode reads nothing.
     */
    public static void encode(ToggleModePacket msg, FriendlyByteBuf buf) {}

    public static ToggleModePacket decode(FriendlyByteBuf buf) {
        return new ToggleModePacket();
    }

    public static void handle(ToggleModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Uses the m_21205_ stack unless it isn't an MTWtestanimItem, and only then tries
            // m_21206_. The type is checked again below because the fallback may not be one
            // either.
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof MTWtestanimItem)) {
                stack = player.m_21206_();
            }

            if (stack.m_41720_() instanceof MTWtestanimItem) {
                int currentMode = stack.m_41784_().m_128451_("Mode");
                // Example: 0 gives 1 and 1 gives 0, while a stored 5 (UpdateMTWConfigPacket writes
                // any int) gives 0.
                int nextMode = (currentMode + 1) % 2; // Переключение 0 <-> 1
                stack.m_41784_().m_128405_("Mode", nextMode);
                
                // The name follows nextMode: 0 shows the laser text and 1 shows the orbital strike
                // text.
                String modeName = nextMode == 0 ? "Лазерный излучатель" : "Орбитальный удар";
                player.m_5661_(Component.m_237113_("Режим: " + modeName).m_130940_(ChatFormatting.GREEN), true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
