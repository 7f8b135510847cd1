/*
 * Asks the server to bring down an orbital beam at a given point. The client sends x, y and z; the
 * server checks the distance, finds an MTWtestanimItem in the player's hands, builds an
 * OrbitalBeamEntity from that stack's radius, damage and ignite settings, and plays an impact
 * sound at the point.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.ModEntityBeamOrbital;
import net.soldedor.OrbitalBeamEntity;
import net.soldedor.item.MTWtestanimItem;

public class SpawnOrbitalBeamPacket {
    private final double x, y, z;

    public SpawnOrbitalBeamPacket(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    /**
     * Coordinates are written as three doubles, x then y then z, and decode must read them in that
     * same order.
     */
    public static void encode(SpawnOrbitalBeamPacket msg, FriendlyByteBuf buf) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
    }

    public static SpawnOrbitalBeamPacket decode(FriendlyByteBuf buf) {
        return new SpawnOrbitalBeamPacket(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void handle(SpawnOrbitalBeamPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Work is queued onto the server thread, where the level may be changed; packets that
        // arrive without a sending player are dropped.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ServerLevel level = player.m_284548_();

            // 1. Проверка дистанции (Anti-Cheat)
            double x = msg.x;
            double y = msg.y;
            double z = msg.z;
            // Positions whose m_20275_ value is 40000.0 or more are dropped, and the client gets
            // no answer.
            if (player.m_20275_(x, y, z) < 40000.0) {

                // 2. Находим кастомный предмет у игрока и читаем его настройки
                ItemStack stack = player.m_21205_();
                // The main hand wins; the off hand is read only when the main hand holds some
                // other item, so with two guns the main hand's settings are used.
                if (!(stack.m_41720_() instanceof MTWtestanimItem)) stack = player.m_21206_();

                if (stack.m_41720_() instanceof MTWtestanimItem) {
                    // Достаем настройки размера и разрушений
                    float finalRadius = 6F * MTWtestanimItem.getOrbitalRadius(stack);
                    float damageMult = MTWtestanimItem.getOrbitalDamage(stack);
                    boolean ignite = MTWtestanimItem.getIgnite(stack);

                    // 3. Создаём сущность
                    OrbitalBeamEntity beam = new OrbitalBeamEntity(
                            ModEntityBeamOrbital.ORBITAL_BEAM.get(), level, x, y, z,
                            finalRadius, damageMult, ignite
                    );
                    level.m_7967_(beam);

                    // 4. Звук удара
                    level.m_6263_(null, x, y, z, SoundEvents.f_11860_, SoundSource.BLOCKS, 1.0f, 0.8f);
                }
            }
        });
        // Marked handled at once; requests that fail a check are ignored, not rejected.
        ctx.get().setPacketHandled(true);
    }
}
