/*
 * Carries no state or behaviour of its own; it only ties the MW_EMITTER_BLOCK entity type from
 * Universe3090ModBlockEntities to a position.
 */
package net.soldedor.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.init.Universe3090ModBlockEntities;

/**
 * Marks an emitter block; EmitterMenu stays valid only while one is at its position.
 */
public class MWEmitterBlockBlockEntity extends BlockEntity {
    public MWEmitterBlockBlockEntity(BlockPos position, BlockState state) {
        super(Universe3090ModBlockEntities.MW_EMITTER_BLOCK.get(), position, state);
    }
}
