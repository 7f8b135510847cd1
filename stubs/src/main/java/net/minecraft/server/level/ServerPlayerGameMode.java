// Stand-in for Minecraft's ServerPlayerGameMode (host not available here): the player's game mode, using items and breaking blocks as the player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** Host side: the game mode, as /gamemode sets it. */
    public void setGameType(GameType type) {
        gameType = type;
        // Only this one ability flag follows the mode here; vanilla updates all the player's
        // abilities from the game type and tells the client.
        player.m_150110_().f_35937_ = type == GameType.CREATIVE;
    }

    /** getGameModeForPlayer */
    public GameType m_9290_() {
        return gameType;
    }

    /** useItem: Forge's RightClickItem may stop it with its cancellation result; else the stack's use */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        // Only the result is kept; vanilla also returns PASS for spectators and for items on
        // cooldown, and puts the returned stack back in the hand.
        return stack.m_41682_(level, player, hand).m_19089_();
    }

    /** useItemOn: Forge's RightClickBlock may stop it with its cancellation result; else the block's use (not when sneaking with an item in hand), then the stack's useOn */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit.m_82434_());
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        BlockState state = level.m_8055_(pos);
        if (!player.m_6144_() || player.m_21205_().m_41619_() && player.m_21206_().m_41619_()) {
            InteractionResult used = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (used.m_19077_())
                return used;
        }
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41661_(new UseOnContext(player, hand, hit));
    }

    /** destroyBlock, after Forge's LeftClickBlock that the click starting it fires (cancelled: nothing); BreakEvent and the item's onBlockStartBreak may stop it; else the block goes, the tool is used, drops fall if harvestable */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, null)))
            return false;
        if (ForgeHooks.onBlockBreakEvent(level, gameType, player, pos) == -1)
            return false;
        // Vanilla also refuses the break when the held item cannot attack blocks, for game master
        // blocks the player may not use, and where the game mode restricts the action; this stub
        // makes none of those checks.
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
