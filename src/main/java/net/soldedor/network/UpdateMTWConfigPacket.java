/*
 * Sends a full weapon setup (two damage values, a radius, an ignite flag and a mode) and writes it
 * onto the sender's MTWtestanimItem stack under fixed keys. All five values are overwritten
 * together on each packet.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.item.MTWtestanimItem;

public class UpdateMTWConfigPacket {
    /**
     * The values are kept as sent; nothing here clamps damage, radius or mode.
     */
    private final float laserDmg;
    private final float orbDmg;
    private final float orbRad;
    private final boolean ignite;
    private final int mode;

    public UpdateMTWConfigPacket(float laserDmg, float orbDmg, float orbRad, boolean ignite, int mode) {
        this.laserDmg = laserDmg;
        this.orbDmg = orbDmg;
        this.orbRad = orbRad;
        this.ignite = ignite;
        this.mode = mode;
    }

    /**
     * On the wire the order is three floats, a boolean, then an int, and decode must read in
     * exactly this order.
     */
    public static void encode(UpdateMTWConfigPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.laserDmg);
        buf.writeFloat(msg.orbDmg);
        buf.writeFloat(msg.orbRad);
        buf.writeBoolean(msg.ignite);
        buf.writeInt(msg.mode);
    }

    public static UpdateMTWConfigPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads follow the encode order and land in
        // the matching constructor parameters.
        return new UpdateMTWConfigPacket(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readInt());
    }

    public static void handle(UpdateMTWConfigPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Ищем предмет в руке
            ItemStack stack = player.m_21205_();
            // Same hand rule as ToggleModePacket: the m_21206_ stack is used only when the
            // m_21205_ stack isn't an MTWtestanimItem.
            if (!(stack.m_41720_() instanceof MTWtestanimItem)) {
                stack = player.m_21206_();
            }

            if (stack.m_41720_() instanceof MTWtestanimItem) {
                stack.m_41784_().m_128350_("LaserDmg", msg.laserDmg);
                stack.m_41784_().m_128350_("OrbDmg", msg.orbDmg);
                stack.m_41784_().m_128350_("OrbRad", msg.orbRad);
                stack.m_41784_().m_128379_("Ignite", msg.ignite);
                // This is the same "Mode" key that ToggleModePacket cycles, so the next toggle
                // starts from the value written here.
                stack.m_41784_().m_128405_("Mode", msg.mode);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
