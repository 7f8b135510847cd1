// Stand-in for Minecraft's BlockItem (host not available here): the item of a block; placing goes through the block's getStateForPlacement.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    /** useOn: the block's state for placement goes where the context places it, if that spot can be replaced; the stack shrinks unless the player builds instantly */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        BlockState state = block.m_5573_(place);
        // Unlike Minecraft, entities in the way do not block placement, and no place sound or
        // block-entity data from the stack follows.
        if (state == null || !level.m_8055_(pos).m_60629_(place) || !level.m_7731_(pos, state, 11))
            return InteractionResult.FAIL;
        block.m_6402_(level, pos, state, place.m_43723_(), place.m_43722_());
        if (!place.m_43723_().m_150110_().f_35937_)
            place.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
