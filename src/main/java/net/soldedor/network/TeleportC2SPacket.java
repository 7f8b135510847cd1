/*
 * Lets a client ask to move to another dimension by its id. The id travels as a resource location;
 * the server checks the sender and the full armour set again, resolves the level and hands the
 * move to SafeTeleporter, ignoring without a word any request that fails a check.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.soldedor.util.ArmorUtils;
import net.soldedor.util.SafeTeleporter;

public class TeleportC2SPacket {

    // Храним ID измерения (например, minecraft:overworld)
    private final ResourceLocation dimensionId;

    public TeleportC2SPacket(ResourceLocation dimensionId) {
        this.dimensionId = dimensionId;
    }

    // 1. Декодирование (чтение из буфера)
    public TeleportC2SPacket(FriendlyByteBuf buffer) {
        this.dimensionId = buffer.m_130281_();
    }

    // 2. Кодирование (запись в буфер)
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130085_(this.dimensionId);
    }

    // 3. Обработка пакета (будет выполнена на сервере)
    public static void handle(TeleportC2SPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // Сервер берет игрока напрямую, предотвращая чит-коды с подставными юзернеймами
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                if (player == null) return;

                // ЗАЩИТА СЕРВЕРА: одет ли игрок в полный сет?
                if (!ArmorUtils.hasFullSet(player)) return;

                // Находим целевое измерение на сервере
                ResourceKey<Level> targetKey =
                        ResourceKey.m_135785_(Registries.f_256858_, msg.dimensionId);
                // An unknown dimension id resolves to null here and ends the request with no
                // effect.
                ServerLevel targetLevel = player.m_20194_().m_129880_(targetKey);

                // A request for the dimension the player is already in is skipped, so no teleport
                // happens within one level.
                if (targetLevel != null && player.m_9236_().m_46472_() != targetKey) {
                    // Серверный Safe-Teleport
                    SafeTeleporter.teleportSafely(player, targetLevel);
                }
            });
            // Marked handled at once; the queued checks run afterwards on the server thread.
            context.setPacketHandled(true);
    }
}
