/*
 * On each inventory tick the parent behaviour runs first, then RedsoulItemInInventoryTickProcedure
 * with the holding entity and this stack.
 */
package net.soldedor.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldedor.procedures.RedsoulItemInInventoryTickProcedure;

/**
 * Works while carried anywhere in the inventory, not only when held.
 */
public class RedsoulItem extends Item {
	public RedsoulItem() {
		super(new Item.Properties());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Slot, selection and side are not checked, so every call reaches the procedure.
		RedsoulItemInInventoryTickProcedure.execute(entity, itemstack);
	}
}
