/*
 * Implements a light-emitting block whose LIT property sets its brightness (10 when lit, 0 when
 * not) and which flickers through two random callbacks. m_213898_ may switch a lit lamp off and
 * schedule m_213897_. That call relights it, or switches it off again with a further scheduled
 * call, until one call misses the 0.3 roll and the lamp stays lit. New lamps start lit because the
 * default state sets LIT to true.
 */
package net.soldedor.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;

public class AeroLampBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public AeroLampBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_222465_)
                .m_60913_(1.2f, 10.5f)
                .m_60953_(state -> state.m_61143_(LIT) ? 10 : 0)
                .m_60977_());

        m_49959_(f_49792_.m_61090_().m_61124_(LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    // Лампа изредка гаснет и мерцает
    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Acts only on a lit lamp, and only when the m_188501_ roll falls below 0.1.
        if (state.m_61143_(LIT) && random.m_188501_() < 0.1f) {
            world.m_7731_(pos, state.m_61124_(LIT, false), 2);
            world.m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 0.3f, 1.5f + random.m_188501_());
            // The delay is 2 plus m_188503_(8), after which m_213897_ runs at this position.
            world.m_186460_(pos, this, 2 + random.m_188503_(8));
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // An already lit lamp is left alone, so an extra scheduled call has no effect.
        if (!state.m_61143_(LIT)) {
            world.m_7731_(pos, state.m_61124_(LIT, true), 2);

            if (random.m_188501_() < 0.3f) {
                // Starts again from the unlit state, so the relight just made is replaced at once.
                // The result is another dark spell with a quieter, fixed-pitch sound and a delay
                // of 2 plus m_188503_(5).
                world.m_7731_(pos, state.m_61124_(LIT, false), 2);
                world.m_5594_(null, pos, SoundEvents.f_12374_, SoundSource.BLOCKS, 0.2f, 1.8f);
                world.m_186460_(pos, this, 2 + random.m_188503_(5));
            }
        }
    }

    @Override
    public void m_5871_(ItemStack itemstack, BlockGetter world, List<Component> list, TooltipFlag flag) {
        super.m_5871_(itemstack, world, list, flag);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Loot-table drops are used when present; only an empty result falls back to one lamp
        // item.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }

        return Collections.singletonList(new ItemStack(this, 1));
    }
}
