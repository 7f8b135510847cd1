// Stand-in for Minecraft's ServerPlayer (host not available here): a logged-in player on the server, operator level 4, with its game mode; messages go to its chat list.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final java.util.List<Component> chat = new java.util.ArrayList<>();
    /** gameMode */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Messages shown in this player's chat, in order. */
    public java.util.List<Component> getChat() {
        return chat;
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.m_9290_() == net.minecraft.world.level.GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.m_9290_() == net.minecraft.world.level.GameType.SPECTATOR;
    }

    /** openMenu: no extra data goes with a vanilla menu */
    @Override
    public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) {
        return net.minecraftforge.network.NetworkHooks.open(this, provider, null);
    }

    /** tick: then the open menu broadcasts its changes, and closes once no longer valid */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) {
            f_36096_.m_38946_();
            if (!f_36096_.m_6875_(this))
                m_6915_();
        }
    }

    /** displayClientMessage: shown in the chat (action bar messages too) */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // The actionBar flag is ignored here, and the message only goes into the list; vanilla
        // sends it to the client, as an overlay when actionBar is true.
        chat.add(message);
    }

    /** teleportTo another (or the same) level */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_())
            changeDimension(level, new net.minecraftforge.common.util.ITeleporter() {
            });
        m_7678_(x, y, z, yRot, xRot);
    }

    public CommandSourceStack createCommandSourceStack() {
        // The permission level is fixed at 4; vanilla takes it from the server's operator list for
        // the player's profile.
        return new CommandSourceStack(this, m_20182_(), (ServerLevel) m_9236_(), 4, server, chat::add);
    }
}
