/*
 * Using this item on a block passes the level, the clicked block's coordinates and the player to
 * InstrumentprostoPriShchielchkiePKMPoBlokuProcedure.
 */
package net.soldedor.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.soldedor.procedures.InstrumentprostoPriShchielchkiePKMPoBlokuProcedure;

/**
 * Energy probe: right click on a block reports the energy stored in it.
 */
public class InstrumentprostoItem extends Item {
	public InstrumentprostoItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The parent's result is discarded. SUCCESS is returned whatever the procedure does, and
		// on whichever side the method runs.
		super.m_6225_(context);
		InstrumentprostoPriShchielchkiePKMPoBlokuProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
