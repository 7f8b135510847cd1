// Stand-in for Minecraft's ServerPlayerGameMode (host not available here): the player's game mode and breaking blocks as the player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Host side: the game mode, as /gamemode sets it. */
    public void setGameType(GameType type) {
        gameType = type;
        player.m_150110_().f_35937_ = type == GameType.CREATIVE;
    }

    /** getGameModeForPlayer */
    public GameType m_9290_() {
        return gameType;
    }

    /** destroyBlock: Forge's BreakEvent and the item's onBlockStartBreak may stop it; else the block goes, the tool is used, drops fall if harvestable */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (ForgeHooks.onBlockBreakEvent(level, gameType, player, pos) == -1)
            return false;
        ItemStack tool = player.m_21205_();
        if (!tool.m_41619_() && tool.m_41720_().onBlockStartBreak(tool, pos, player))
            return false;
        state.m_60734_().m_5707_(level, pos, state, player);
        var be = level.m_7702_(pos);
        if (!level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3))
            return false;
        if (gameType == GameType.CREATIVE)
            return true;
        boolean canHarvest = state.canHarvestBlock(level, pos, player);
        ItemStack used = tool.m_41777_();
        tool.m_41720_().m_6813_(tool, level, state, pos, player);
        if (canHarvest)
            Block.m_49881_(state, level, pos, be, player, used);
        return true;
    }
}
