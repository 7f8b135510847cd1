// Stand-in for Forge's ForgeHooks (host not available here): posts the block break event as the game does before a player breaks a block.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.BlockEvent;

public class ForgeHooks {
    /** The experience to drop, or -1 when the break was cancelled. */
    public static int onBlockBreakEvent(Level level, GameType gameType, ServerPlayer player, BlockPos pos) {
        // The game type and held item are ignored; Forge's hook can cancel the break in advance on
        // them.
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player);
        return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getExpToDrop();
    }
}
