// Stand-in for Forge's FakePlayer (host not available here): a server player with no client, standing in for machines and the console.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile name) {
        // Nothing is overridden, so this keeps all ServerPlayer behaviour, unlike Forge's
        // FakePlayer.
        super(level.getServer(), level, name);
    }
}
