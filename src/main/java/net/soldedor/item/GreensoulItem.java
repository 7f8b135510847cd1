/*
 * On use, this item runs GreensoulRightclickedProcedure with the level, the player and the stack
 * in the used hand, then hands that same stack back.
 */
package net.soldedor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldedor.procedures.GreensoulRightclickedProcedure;

/**
 * Heals on right click; the procedure charges one point of durability per heal.
 */
public class GreensoulItem extends Item {
	public GreensoulItem() {
		super(new Item.Properties().m_41503_(64));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// There is no side check here, so the procedure is called on every side that runs this
		// method.
		GreensoulRightclickedProcedure.execute(world, entity, itemstack);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
