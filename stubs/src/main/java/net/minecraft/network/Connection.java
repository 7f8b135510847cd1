// Stand-in for Minecraft's Connection (host not available here): the in-process link between the client and the server player it plays as.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    /**
     * One static player stands in for the link here, while the game keeps one Connection object
     * per network link.
     */
    private static ServerPlayer local;

    /** The client joins the server as this player (the first one logged in). */
    public static void connect(ServerPlayer player) {
        local = player;
    }

    /** The server player at the other end of the client's link, or null before a login. */
    public static ServerPlayer getServerPlayer() {
        return local;
    }
}
