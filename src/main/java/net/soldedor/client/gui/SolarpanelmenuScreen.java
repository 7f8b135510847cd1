/*
 * Shows the solar panel's container screen: a fixed background image the size of the 176x166
 * panel, and one line of text produced by EnergyspProcedure.execute from the world and the block
 * coordinates copied out of the menu. The text is recomputed on every foreground draw, so it
 * follows the panel's state while the screen is open. Escape closes the screen directly.
 */
package net.soldedor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.soldedor.procedures.EnergyspProcedure;
import net.soldedor.world.inventory.SolarpanelmenuMenu;

public class SolarpanelmenuScreen extends AbstractContainerScreen<SolarpanelmenuMenu> {
	/**
	 * Refers to the same static map as SolarpanelmenuMenu.guistate, so it is shared by every
	 * instance of this screen.
	 */
	private final static HashMap<String, Object> guistate = SolarpanelmenuMenu.guistate;
	private final Level world;
	/**
	 * Block coordinates taken from the menu once and passed to the procedure on every frame.
	 */
	private final int x, y, z;
	private final Player entity;

	public SolarpanelmenuScreen(SolarpanelmenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("universe3090:textures/screens/solarpanelmenu.png");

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
		// Passing the panel size as the texture size maps the 176x166 image one-to-one onto the
		// panel.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it is consumed here instead of going to the
		// superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The colour -12829636 is 0xFF3C3C3C, an opaque dark grey; the text is drawn at (6, 7)
		// relative to the panel.
		guiGraphics.m_280056_(this.f_96547_, EnergyspProcedure.execute(world, x, y, z), 6, 7, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
