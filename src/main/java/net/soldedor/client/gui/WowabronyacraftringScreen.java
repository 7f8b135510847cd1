/*
 * Client view of WowabronyacraftringMenu: draws a 176 by 166 panel over one texture and, each time
 * the screen initialises, places a craft button whose only act is to send a message to the server.
 */
package net.soldedor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.soldedor.network.PacketHandler;
import net.soldedor.network.WowabronyacraftringButtonMessage;
import net.soldedor.world.inventory.WowabronyacraftringMenu;

/**
 * The armour crafter: the grid, the result and the craft button, which asks the server to craft.
 */
public class WowabronyacraftringScreen extends AbstractContainerScreen<WowabronyacraftringMenu> {
	private static final ResourceLocation texture = new ResourceLocation("universe3090:textures/screens/wowabronyacraftring.png");

	public WowabronyacraftringScreen(WowabronyacraftringMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Drawn at the panel's corner; the button added in the init method sits on top of this
		// image.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Built after super so the panel's corner is already set: 120 right and 62 down from it,
		// 50 by 18. Run again after a resize, it places the button at the new corner.
		this.m_142416_(Button.m_253074_(Component.m_237115_("gui.universe3090.wowabronyacraftring.button_craft"), e -> {
			// Nothing from this screen is passed into the message.
			PacketHandler.INSTANCE.sendToServer(new WowabronyacraftringButtonMessage());
		}).m_252987_(this.f_97735_ + 120, this.f_97736_ + 62, 50, 18).m_253136_());
	}
}
