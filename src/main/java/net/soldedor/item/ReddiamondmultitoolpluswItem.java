/*
 * Tool item whose block-break hook runs RdmtpprocedureProcedure after the parent's own handling,
 * passing the breaker, the level, the broken block's coordinates and the stack.
 */
package net.soldedor.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.procedures.RdmtpprocedureProcedure;

/**
 * Breaking a block also breaks the 3x3x3 cube around it; the procedure charges the durability.
 */
public class ReddiamondmultitoolpluswItem extends Item {
	public ReddiamondmultitoolpluswItem() {
		super(new Item.Properties().m_41503_(2000));
	}

	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
		// The parent runs first and its result is what the method returns; the procedure's work
		// does not change that value.
		boolean retval = super.m_6813_(itemstack, world, blockstate, pos, entity);
		RdmtpprocedureProcedure.execute(entity, world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemstack);
		return retval;
	}
}
