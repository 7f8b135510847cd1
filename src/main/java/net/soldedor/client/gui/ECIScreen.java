/*
 * A container screen for ECIMenu that draws a 176×166 background texture with a 32×16 overlay,
 * plus two text lines. The text comes from EciprocProcedure and CraftprogressProcedure, called
 * with the menu's world and x, y, z. Those values and the player are copied from the menu once in
 * the constructor, and both procedures run again on every draw of the text.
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
import net.soldedor.procedures.CraftprogressProcedure;
import net.soldedor.procedures.EciprocProcedure;
import net.soldedor.world.inventory.ECIMenu;

public class ECIScreen extends AbstractContainerScreen<ECIMenu> {
	private final static HashMap<String, Object> guistate = ECIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ECIScreen(ECIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The procedures below receive exactly the world and coordinates the menu holds.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both size fields are overridden after the super constructor. The background draw below
		// reads them as both the drawn area and the texture size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;

	}

	private static final ResourceLocation texture = new ResourceLocation("universe3090:textures/screens/eci.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// Blending is on only for the two texture draws and is switched off afterwards, so later
		// drawing is not affected.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// Because the texture size equals the drawn size and u, v start at 0, 0, the whole image
		// is drawn once at the screen origin.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The overlay is placed at offset (137, 5) from that same origin.
		guiGraphics.m_280163_(new ResourceLocation("universe3090:textures/screens/emeraldcombinerhud.png"), this.f_97735_ + 137, this.f_97736_ + 5, 0, 0, 32, 16, 32, 16);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Escape calls m_6915_ on f_91074_ and consumes the key
		// instead of the default handling, and every other key goes to the superclass.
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
		// Both procedure strings are recomputed each time this runs and are drawn at fixed
		// positions (9, 9) and (82, 39).
		guiGraphics.m_280056_(this.f_96547_, EciprocProcedure.execute(world, x, y, z), 9, 9, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, CraftprogressProcedure.execute(world, x, y, z), 82, 39, -12829636, false);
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
