/*
 * Defines a 64-durability igniter that opens a white noise portal. Using it on a block targets the
 * neighbouring position on the clicked face. If that spot is air, it spawns the portal there,
 * plays a sound and costs one durability.
 */
package net.soldedor.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.soldedor.block.WhiteNoiseDimensionPortalBlock;

public class WhiteNoiseDimensionItem extends Item {
	public WhiteNoiseDimensionItem() {
		super(new Item.Properties().m_41503_(64));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Player entity = context.m_43723_();
		Level world = context.m_43725_();
		BlockPos blockpos = context.m_8083_().m_121945_(context.m_43719_());
		ItemStack itemstack = context.m_43722_();
		// Fails when there is no player or when the player may not edit the target position with
		// this stack.
		if (entity == null || !entity.m_36204_(blockpos, context.m_43719_(), itemstack)) {
			return InteractionResult.FAIL;
		} else {
			if (world.m_46859_(blockpos)) {
                WhiteNoiseDimensionPortalBlock.portalSpawn(world, blockpos);
				world.m_5594_(null, blockpos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1, 0.5f);
				itemstack.m_41622_(1, entity, c -> c.m_21190_(context.m_43724_()));
				// The result depends on the side, so the client and the server each report success
				// for their own half of the interaction.
				return InteractionResult.m_19078_(world.m_5776_());
			} else {
				// An occupied target position fails and leaves the item undamaged.
				return InteractionResult.FAIL;
			}
		}
	}
}
