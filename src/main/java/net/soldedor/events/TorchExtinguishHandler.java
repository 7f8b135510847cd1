/*
 * Gives the blocks that isExtinguishable matches a 200-tick life when an entity places them in
 * DIMENSION_ID. onBlockPlace records the position in the static TORCH_TIMERS map. onLevelTick
 * counts each entry down once per END tick of that level and drops entries whose block no longer
 * matches. When a count runs out, extinguish either sets a property to false on the two
 * campfire-type blocks or replaces the block with Blocks.f_50016_, with sound, particles and a
 * chance of an item drop.
 */
package net.soldedor.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TorchExtinguishHandler {

    private static final String DIMENSION_ID = "universe3090:white_noise_dimension";
    /**
     * Keys are bare positions, with no level attached, and the map lives only in memory.
     * ConcurrentHashMap lets the tick loop put new values for existing keys while it iterates
     * entrySet.
     */
    private static final Map<BlockPos, Integer> TORCH_TIMERS = new ConcurrentHashMap<>();

    /**
     * Six block types qualify. The same test runs at placement and on every tick, so a replaced
     * block loses its timer.
     */
    private static boolean isExtinguishable(BlockState state) {
        Block block = state.m_60734_();
        return block == Blocks.f_50081_
            || block == Blocks.f_50082_
            || block == Blocks.f_50139_
            || block == Blocks.f_50140_
            || block == Blocks.f_50683_
            || block == Blocks.f_50684_;
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;

        BlockState state = event.getPlacedBlock();
        if (!isExtinguishable(state)) return;

        if (event.getLevel() instanceof ServerLevel level && level.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) {
            // Placing again at the same position resets the countdown to 200.
            TORCH_TIMERS.put(event.getPos().m_7949_(), 200); // 10 seconds before it goes out
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel level = (ServerLevel) event.level;
        if (!level.m_46472_().m_135782_().toString().equals(DIMENSION_ID)) return;

        if (TORCH_TIMERS.isEmpty()) return;

        List<BlockPos> toRemove = new ArrayList<>();
        for (Map.Entry<BlockPos, Integer> entry : TORCH_TIMERS.entrySet()) {
            BlockPos pos = entry.getKey();
            // Example: a stored 200 becomes 199 on the first tick; on the 200th tick timeLeft
            // reaches 0 and the block is extinguished.
            int timeLeft = entry.getValue() - 1;

            BlockState state = level.m_8055_(pos);
            
            // If the block has changed, its entry is dropped with no effect.
            if (!isExtinguishable(state)) {
                toRemove.add(pos);
                continue;
            }

            if (timeLeft <= 0) {
                extinguish(level, pos, state);
                toRemove.add(pos);
            } else {
                TORCH_TIMERS.put(pos, timeLeft);
            }
        }

        // Finished and stale entries are removed only after the loop.
        for (BlockPos pos : toRemove) {
            TORCH_TIMERS.remove(pos);
        }
    }

    private static void extinguish(ServerLevel level, BlockPos pos, BlockState state) {
        Block block = state.m_60734_();
        double x = pos.m_123341_() + 0.5;
        // The base height is y + 0.2; the non-campfire particles add another 0.3.
        double y = pos.m_123342_() + 0.2;
        double z = pos.m_123343_() + 0.5;

        // The campfire-type branch only acts when the state has CampfireBlock.f_51227_ and it is
        // true. It sets that property to false, keeps the block, and drops 1 + m_188503_(2) = 1 or
        // 2 items. If the property is already false, nothing happens, but the entry is still
        // removed.
        if (block == Blocks.f_50683_ || block == Blocks.f_50684_) {
            if (state.m_61138_(CampfireBlock.f_51227_) && state.m_61143_(CampfireBlock.f_51227_)) {
                level.m_7731_(pos, state.m_61124_(CampfireBlock.f_51227_, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 0.8F, 0.8F);
                level.m_8767_(ParticleTypes.f_123778_, x, y, z, 15, 0.1, 0.1, 0.1, 0.05);

                int count = 1 + level.f_46441_.m_188503_(2);
                ItemEntity charcoal = new ItemEntity(level, x, y + 0.3, z, new ItemStack(Items.f_42414_, count));
                level.m_7967_(charcoal);
            }
        } else {
            // The other four types become the default state of f_50016_, with a 60% chance of one
            // Items.f_42414_ drop.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            level.m_5594_(null, pos, SoundEvents.f_12031_, SoundSource.BLOCKS, 0.5F, 1.3F);
            level.m_8767_(ParticleTypes.f_123759_, x, y + 0.3, z, 6, 0.1, 0.1, 0.1, 0.05);
            level.m_8767_(ParticleTypes.f_123755_, x, y + 0.3, z, 10, 0.15, 0.15, 0.15, 0.02);

            if (level.f_46441_.m_188501_() < 0.6F) {
                ItemEntity charcoal = new ItemEntity(level, x, y, z, new ItemStack(Items.f_42414_, 1));
                level.m_7967_(charcoal);
            }
        }
    }
}
