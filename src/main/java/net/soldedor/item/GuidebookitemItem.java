/*
 * Opens the guide book menu on use and leaves the item's default use result unchanged. Only a
 * ServerPlayer triggers NetworkHooks.openScreen, which sends the player's position as extra data.
 * The provider's menu factory writes that same position into its own buffer, so GuidebookMenu is
 * always built from a buffer holding just a position.
 */
package net.soldedor.item;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.soldedor.world.inventory.GuidebookMenu;

/**
 * Right click opens the guide book screen; the menu is built on the server and the player's
 * position goes to the client in the buffer.
 */
public class GuidebookitemItem extends Item {
	public GuidebookitemItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The parent's result is kept and returned as is; opening the screen does not alter it.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// The instanceof test limits opening to the server player; on the client nothing besides
		// the parent call happens.
		if (entity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Guidebook");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// This fresh buffer for the server-side menu carries only the position,
					// matching the extra data passed to openScreen below.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.m_130064_(entity.m_20183_());
					return new GuidebookMenu(id, inventory, packetBuffer);
				}
			}, entity.m_20183_());
		}
		return ar;
	}
}
