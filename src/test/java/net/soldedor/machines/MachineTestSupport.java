/*
 * Helpers shared by the machine tests: they reach the one booted host with its overworld and
 * player, place blocks that PLACED remembers, right-click those blocks as the server would, and
 * undo all of it. at() and cleanUp() work as a pair: whatever at() places stays in the level until
 * cleanUp() runs after the test.
 */
package net.soldedor.machines;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;

/** Shared bits of the machine tests: the booted host, positions in the 6000-6999 x band, placing and using blocks as the game does. */
final class MachineTestSupport {
    /**
     * Static and shared by every test class, so cleanUp() empties it after removing the blocks.
     */
    private static final List<BlockPos> PLACED = new ArrayList<>();

    private MachineTestSupport() {
    }

    static StandInLauncher host() {
        return StandInLauncher.boot();
    }

    static ServerLevel level() {
        return host().server.overworld();
    }

    static ServerPlayer player() {
        return host().player;
    }

    /** Places the block; cleanUp() removes it after the test. */
    static BlockPos at(Block block, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level().m_7731_(pos, block.m_49966_(), 3);
        PLACED.add(pos);
        return pos;
    }

    static BlockPos at(Block block, int x) {
        return at(block, x, 100, 0);
    }

    static void clear(BlockPos... positions) {
        for (BlockPos pos : positions)
            level().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** A right click on the block with the main hand, on the server. */
    static InteractionResult use(BlockPos pos) {
        BlockState state = level().m_8055_(pos);
        // Calls the block's use directly, hitting its centre on the top face, so no reach or ray
        // check takes part.
        return state.m_60734_().m_6227_(state, level(), pos, player(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    static void hold(ItemStack stack) {
        player().m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    /** Menu and screen closed, hand empty, not sneaking. */
    static void reset() {
        // The menu is closed only when one is open.
        if (player().f_36096_ != null)
            player().m_6915_();
        Minecraft.m_91087_().m_91152_(null);
        hold(ItemStack.f_41583_);
        player().m_20260_(false);
    }

    /** After each test: reset() and the blocks placed by at() removed. */
    static void cleanUp() {
        reset();
        // Copied into an array because clear() takes varargs; the list is emptied only afterwards.
        clear(PLACED.toArray(BlockPos[]::new));
        PLACED.clear();
    }
}
