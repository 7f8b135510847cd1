/*
 * A client-to-server request to hit one entity, named by its id, with the laser of the gun the
 * sender is holding. On the server thread, the handler checks the main hand and then the off hand
 * for an MTWtestanimItem. It then looks the id up in the sender's level and hurts a living target
 * with a player-attack damage source.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.item.MTWtestanimItem;

public class DealLaserDamagePacket {
    private final int entityId;

    public DealLaserDamagePacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(DealLaserDamagePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    /**
     * Reads the one int that encode writes, so the two must stay in step.
     */
    public static DealLaserDamagePacket decode(FriendlyByteBuf buf) {
        return new DealLaserDamagePacket(buf.readInt());
    }

    public static void handle(DealLaserDamagePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Урон берётся из настроек пушки в руке
            ItemStack stack = player.m_21205_();
            // When both hands hold a gun, the main-hand gun supplies the damage.
            if (!(stack.m_41720_() instanceof MTWtestanimItem)) stack = player.m_21206_();

            if (stack.m_41720_() instanceof MTWtestanimItem) {
                Entity target = player.m_9236_().m_6815_(msg.entityId);
                // An unknown id or a non-living entity is silently ignored.
                if (target instanceof LivingEntity living) {
                    living.m_6469_(player.m_269291_().m_269075_(player), MTWtestanimItem.getLaserDamage(stack));
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
