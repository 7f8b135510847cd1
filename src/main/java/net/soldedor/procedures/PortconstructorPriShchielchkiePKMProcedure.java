/*
 * Opens the PortConstructora menu for a ServerPlayer who uses the block at x, y, z, but only when
 * the surrounding layout matches. On the same y level, one of the four direct horizontal
 * neighbours must be REDSTONECOMMANDBLOCK, and one of eight other positions must be
 * INTERFACECONSTRUCTOR. If the layout does not match, or the entity is not a ServerPlayer, nothing
 * happens.
 */
package net.soldedor.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.world.inventory.PortConstructoraMenu;

public class PortconstructorPriShchielchkiePKMProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (((world.m_8055_(BlockPos.m_274561_(x + 1, y, z))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x - 1, y, z))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z + 1))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get()
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z - 1))).m_60734_() == Universe3090ModBlocks.REDSTONECOMMANDBLOCK.get())
				&& ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z + 1))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x - 1, y, z - 1))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x + 1, y, z - 1))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x, y, z + 2))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x, y, z - 2))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x - 2, y, z))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()
						|| (world.m_8055_(BlockPos.m_274561_(x + 2, y, z))).m_60734_() == Universe3090ModBlocks.INTERFACECONSTRUCTOR.get())) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				// The same _bpos goes to openScreen so the client-side menu also learns the
				// position, while the server-side menu gets it from the buffer built below.
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("PortConstructora");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new PortConstructoraMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
