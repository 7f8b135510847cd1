// Stand-in for Forge's NetworkHooks (host not available here): Forge's entity-spawn packet, and opening a menu on the server with its client copy built from the extra data (in-process).
package net.minecraftforge.network;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new ClientboundAddEntityPacket(entity);
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        open(player, containerSupplier, extraDataWriter);
    }

    /** Host side: the server menu becomes the player's open menu; the client builds its copy from the written data (none for vanilla openMenu) and opens the bound screen. */
    public static OptionalInt open(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != null)
            player.m_6915_();
        // Forge takes the next id from the player's own counter; this shares one static counter
        // across all players, still cycling 1 to 100.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null)
            return OptionalInt.empty();
        player.f_36096_ = menu;
        FriendlyByteBuf buf = null;
        if (extraDataWriter != null) {
            buf = new FriendlyByteBuf(Unpooled.buffer());
            extraDataWriter.accept(buf);
        }
        MenuScreens.openFromServer(menu, player, buf, provider.m_5446_());
        return OptionalInt.of(containerCounter);
    }
}
