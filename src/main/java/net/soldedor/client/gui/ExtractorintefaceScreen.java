/*
 * Draws the extractor's container screen entirely from coloured rectangles rather than a texture:
 * a 220-wide panel with a progress bar, a water tank on the left, a tank for the extracted fluid
 * on the right, and an info panel hanging off the left edge with a status LED and energy readout.
 * Every frame it reads live state from the menu (water amount, fluid amount and id, progress, max
 * progress, energy) through f_97732_. m_88315_ draws the background, lets the superclass render,
 * then adds tank tooltips whose hit boxes must match the tank rectangles drawn in m_7286_. Both
 * tanks and both tooltips assume a 16000 mB capacity.
 */
package net.soldedor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.soldedor.world.inventory.ExtractorintefaceMenu;

public class ExtractorintefaceScreen extends AbstractContainerScreen<ExtractorintefaceMenu> {
	private final Level world;
	private final Player entity;

	// Панк-палитра: Дарк-фон и неоновый циан-акцент
	private static final int COLOR_BG_DARK = 0xFF070B12;
	private static final int COLOR_PANEL = 0xFF0D1420;
	private static final int COLOR_BORDER_OUT = 0xFF142035;

	// Неоновый ядовитый циан (HUD)
	private static final int COLOR_ACCENT = 0xFF00E5FF;

	/**
	 * Slots get a dark 18x18 backing with this lighter colour along their bottom and right edges.
	 */
	private static final int COLOR_SLOT_BG = 0xFF04060A;
	private static final int COLOR_SLOT_BORDER = 0xFF17253B;
	private static final int COLOR_SLOT_HILITE = 0xFF23314A;

	private static final int COLOR_TEXT_MAIN = 0xFFE0E0E0;
	private static final int COLOR_TEXT_MUTED = 0xFF506180;

	public ExtractorintefaceScreen(ExtractorintefaceMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.entity = container.entity;
		// The width is used by the grid, brackets and title centering, and must stay at least 204
		// so the right tank (x 188 to 204) fits inside the panel.
		this.f_97726_ = 220; // Расширенная рамка (для баков по бокам)
		this.f_97727_ = 166; // Стандартная высота инвентаря
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first so the superclass draws slots and items over it; m_280072_
		// then runs before the tank tooltips below.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		int xPos = this.f_97735_;
		int yPos = this.f_97736_;

		// Tooltip для Бака ВОДЫ (X=15, Y=15, W=16, H=40)
		if (mouseX >= xPos + 15 && mouseX < xPos + 31 && mouseY >= yPos + 15 && mouseY < yPos + 55) {
			List<Component> tooltip = new ArrayList<>();
			int water = this.f_97732_.getWaterAmount();
			if (water > 0) {
				tooltip.add(Component.m_237115_(Fluids.f_76193_.getFluidType().getDescriptionId()).m_130940_(ChatFormatting.AQUA));
				// The 16000 here must agree with the divisor used to size the fill in m_7286_.
				tooltip.add(Component.m_237113_(water + " / 16000 mB").m_130940_(ChatFormatting.GRAY));
			} else {
				tooltip.add(Component.m_237113_("Пусто").m_130940_(ChatFormatting.GRAY));
			}
			guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
		}

		// Tooltip для Бака ЭКСТРАГИРОВАННОЙ ЖИДКОСТИ (X=188, Y=15, W=16, H=40)
		if (mouseX >= xPos + 188 && mouseX < xPos + 204 && mouseY >= yPos + 15 && mouseY < yPos + 55) {
			List<Component> tooltip = new ArrayList<>();
			int fluidAmt = this.f_97732_.getFluidAmount();
			int fluidId = this.f_97732_.getFluidId();
			// A negative id, or a zero amount, is treated as an empty tank, so the registry is
			// never asked for id -1.
			if (fluidAmt > 0 && fluidId >= 0) {
				Fluid fluid = BuiltInRegistries.f_257020_.m_7942_(fluidId);
				tooltip.add(Component.m_237115_(fluid.getFluidType().getDescriptionId()).m_130940_(ChatFormatting.LIGHT_PURPLE));
				tooltip.add(Component.m_237113_(fluidAmt + " / 16000 mB").m_130940_(ChatFormatting.GRAY));
			} else {
				tooltip.add(Component.m_237113_("Пусто").m_130940_(ChatFormatting.GRAY));
			}
			guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
		}
	}

	@Override
	protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the shader colour stops a tint left by earlier drawing from colouring this
		// panel; blending lets the translucent grid dots and highlights show.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		int xPos = this.f_97735_;
		int yPos = this.f_97736_;

		// 1. ОСНОВНОЙ ФОН ПАНЕЛИ
		graphics.m_280509_(xPos, yPos, xPos + this.f_97726_, yPos + this.f_97727_, COLOR_BG_DARK);

		// 2. Рамка терра-брутализма
		drawBorder(graphics, xPos - 1, yPos - 1, this.f_97726_ + 2, this.f_97727_ + 2, COLOR_BORDER_OUT);

		// Текстура сетки цифрового дисплея (центральное табло)
		for (int i = 4; i < this.f_97726_ - 4; i += 8) {
			for (int j = 18; j < 80; j += 8) {
				graphics.m_280509_(xPos + i, yPos + j, xPos + i + 1, yPos + j + 1, 0x1A00E5FF);
			}
		}

		// Панк-разделитель шапки
		graphics.m_280509_(xPos, yPos + 15, xPos + this.f_97726_, yPos + 16, COLOR_BORDER_OUT);
		graphics.m_280509_(xPos, yPos, xPos + this.f_97726_, yPos + 1, COLOR_ACCENT);

		// Декоративные уголки Y2K HUD
		int bracketLen = 8;
		// Each corner gets an L-shaped bracket: an 8x2 bar plus a 2x8 bar sharing the corner.
		graphics.m_280509_(xPos, yPos, xPos + bracketLen, yPos + 2, COLOR_ACCENT);
		graphics.m_280509_(xPos, yPos, xPos + 2, yPos + bracketLen, COLOR_ACCENT);
		graphics.m_280509_(xPos + this.f_97726_ - bracketLen, yPos, xPos + this.f_97726_, yPos + 2, COLOR_ACCENT);
		graphics.m_280509_(xPos + this.f_97726_ - 2, yPos, xPos + this.f_97726_, yPos + bracketLen, COLOR_ACCENT);

		// 3. БЛОК ИНФО И СТАТУСА (слева от основной панели)
		int infoX = xPos - 58;
		int infoY = yPos + 15;
		int infoW = 54;
		int infoH = 65;

		graphics.m_280509_(infoX, infoY, infoX + infoW, infoY + infoH, COLOR_PANEL);
		drawBorder(graphics, infoX, infoY, infoW, infoH, COLOR_BORDER_OUT);
		graphics.m_280509_(infoX, infoY, infoX + 2, infoY + infoH, COLOR_ACCENT); // левый акцент

		// Точка статуса
		boolean isActive = this.f_97732_.getProgress() > 0;
		int ledColor = isActive ? COLOR_ACCENT : 0xFF333333;
		// The wall clock, not game ticks, drives the blink: for the first 500 ms of each second
		// the LED is darker, giving one blink per second while progress > 0.
		if (isActive && (System.currentTimeMillis() % 1000) < 500) ledColor = 0xFF0088AA; // мерцание
		graphics.m_280509_(infoX + 46, infoY + 4, infoX + 50, infoY + 8, ledColor);

		// Арт-кибер-оплетка
		graphics.m_280509_(xPos + 93, yPos + 43, xPos + 99, yPos + 44, COLOR_SLOT_BORDER);
		graphics.m_280509_(xPos + 139, yPos + 43, xPos + 147, yPos + 44, COLOR_SLOT_BORDER);
		graphics.m_280509_(xPos + 119, yPos + 51, xPos + 120, yPos + 57, COLOR_SLOT_BORDER);

		// Ручка челнока (Handle) в стиле арт-панели
		graphics.m_280509_(xPos + 129, yPos + 66, xPos + 189, yPos + 67, COLOR_BORDER_OUT);
		graphics.m_280509_(xPos + 189, yPos + 35, xPos + 190, yPos + 67, COLOR_BORDER_OUT);

		// 4. РИСОВАНИЕ СЛОТОВ ИНВЕНТАРЯ
		for (Slot slot : this.f_97732_.f_38839_) {
			int sx = xPos + slot.f_40220_;
			int sy = yPos + slot.f_40221_;

			graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, COLOR_SLOT_BG);
			graphics.m_280509_(sx - 1, sy + 16, sx + 17, sy + 17, COLOR_SLOT_HILITE);
			graphics.m_280509_(sx + 16, sy - 1, sx + 17, sy + 17, COLOR_SLOT_HILITE);
		}

		// 5. ПРОГРЕСС АРТЕФАКТИРОВАНИЯ (Шкала: X=99, Y=38, W=40, H=10)
		int barX = xPos + 99;
		int barY = yPos + 38;
		// The 40x10 bar with a one-pixel border leaves a 38x8 interior, which is why progress
		// scales to 38.
		graphics.m_280509_(barX, barY, barX + 40, barY + 10, COLOR_SLOT_BG);
		drawBorder(graphics, barX, barY, 40, 10, COLOR_BORDER_OUT);

		int progress = this.f_97732_.getProgress();
		int maxProgress = this.f_97732_.getMaxProgress();
		if (maxProgress > 0 && progress > 0) {
			// Integer division truncates: progress 50 of 200 gives 50*38/200 = 9 pixels.
			int scale = (progress * 38) / maxProgress;
			graphics.m_280509_(barX + 1, barY + 1, barX + 1 + scale, barY + 9, COLOR_ACCENT);
		}

		// 6. ОТРИСОВКА БАКА С ВОДОЙ (Slim HUD-индикатор слева) [X=15, Y=15, W=16, H=40]
		int tankWX = xPos + 15;
		int tankWY = yPos + 15;
		int tankW = 16;
		int tankH = 40;
		graphics.m_280509_(tankWX, tankWY, tankWX + tankW, tankWY + tankH, COLOR_SLOT_BG);
		drawBorder(graphics, tankWX, tankWY, tankW, tankH, COLOR_BORDER_OUT);

		int waterAmount = this.f_97732_.getWaterAmount();
		if (waterAmount > 0) {
			Fluid waterFluid = Fluids.f_76193_;
			IClientFluidTypeExtensions fluidExt = IClientFluidTypeExtensions.of(waterFluid);
			ResourceLocation fluidStillTexture = fluidExt.getStillTexture();
			// The sprite comes from the atlas identified by InventoryMenu.f_39692_, and that same
			// atlas is bound at the next step so the sprite's coordinates are valid.
			TextureAtlasSprite fluidSprite = this.f_96541_.m_91258_(InventoryMenu.f_39692_).apply(fluidStillTexture);

			int color = fluidExt.getTintColor();
			// Unpacks the ARGB tint into float channels; for 0x80FF0000 this gives r 1.0, g 0, b
			// 0, a about 0.5.
			RenderSystem.setShaderColor((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >> 24 & 255) / 255f);
			RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

			// The inner height is 38 pixels: 8000 mB gives 19 pixels, 16000 mB fills it.
			int fluidHeight = (int) (((float) waterAmount / 16000.0f) * (tankH - 2));
			// The top edge is computed from the inner bottom (tankWY + 39) so the fluid rises from
			// the bottom as the amount grows.
			graphics.m_280159_(tankWX + 1, tankWY + (tankH - 1) - fluidHeight, 0, tankW - 2, fluidHeight, fluidSprite);
			// Resets the tint so the tank highlights and later drawing are not coloured by the
			// fluid.
			RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		}
		// Блик + шкала бака [lo-tech]
		graphics.m_280509_(tankWX + 1, tankWY + 1, tankWX + 3, tankWY + tankH - 1, 0x33FFFFFF);
		for (int i = 1; i <= 3; i++) {
			// With tankH 40 the marks fall 10, 20 and 30 pixels below the tank top.
			int lineY = tankWY + (tankH / 4) * i;
			graphics.m_280509_(tankWX + 1, lineY, tankWX + 4, lineY + 1, 0x44FFFFFF);
		}

		// 7. ОТРИСОВКА БАКА С ЭКСТРАГИРОВАННОЙ ЖИДКОСТЬЮ (Slim HUD-индикатор справа) [X=188, Y=15, W=16, H=40]
		int tankSX = xPos + 188;
		int tankSY = yPos + 15;
		graphics.m_280509_(tankSX, tankSY, tankSX + tankW, tankSY + tankH, COLOR_SLOT_BG);
		drawBorder(graphics, tankSX, tankSY, tankW, tankH, COLOR_BORDER_OUT);

		int fluidAmount = this.f_97732_.getFluidAmount();
		int fluidId = this.f_97732_.getFluidId();
		if (fluidAmount > 0 && fluidId >= 0) {
			Fluid fluid = BuiltInRegistries.f_257020_.m_7942_(fluidId);
			// Besides a null lookup, an id that resolves to Fluids.f_76191_ leaves the tank drawn
			// empty.
			if (fluid != null && fluid != Fluids.f_76191_) {
				IClientFluidTypeExtensions fluidExt = IClientFluidTypeExtensions.of(fluid);
				ResourceLocation fluidStillTexture = fluidExt.getStillTexture();
				TextureAtlasSprite fluidSprite = this.f_96541_.m_91258_(InventoryMenu.f_39692_).apply(fluidStillTexture);

				int color = fluidExt.getTintColor();
				RenderSystem.setShaderColor((color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >> 24 & 255) / 255f);
				RenderSystem.setShaderTexture(0, InventoryMenu.f_39692_);

				int fluidHeight = (int) (((float) fluidAmount / 16000.0f) * (tankH - 2));
				graphics.m_280159_(tankSX + 1, tankSY + (tankH - 1) - fluidHeight, 0, tankW - 2, fluidHeight, fluidSprite);
				RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
			}
		}
		// Блик + шкала бака [lo-tech]
		graphics.m_280509_(tankSX + 1, tankSY + 1, tankSX + 3, tankSY + tankH - 1, 0x33FFFFFF);
		for (int i = 1; i <= 3; i++) {
			int lineY = tankSY + (tankH / 4) * i;
			graphics.m_280509_(tankSX + 1, lineY, tankSX + 4, lineY + 1, 0x44FFFFFF);
		}

		RenderSystem.disableBlend();
	}

	@Override
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
		String titleStr = "Centrifuge Core";
		int titleW = this.f_96547_.m_92895_(titleStr);
		// Foreground coordinates are relative to the panel's top-left; with a title 80 pixels wide
		// it starts at (220 - 80) / 2 = 70.
		graphics.m_280056_(this.f_96547_, titleStr, (this.f_97726_ - titleW) / 2, 4, COLOR_ACCENT, false);

		// Отрисовка текста на табло (X=109, Y=27)
		int percent = (int) (((float) this.f_97732_.getProgress() / Math.max(1, this.f_97732_.getMaxProgress())) * 100.0f);
		String percText = this.f_97732_.getProgress() > 0 ? percent + "%" : "IDLE";
		graphics.m_280056_(this.f_96547_, percText, 109, 27, COLOR_ACCENT, false);

		// Подпись информационной панели
		graphics.m_280056_(this.f_96547_, "SYSTEM", -49, 20, COLOR_TEXT_MUTED, false);

		// Статус энергии
		int energy = this.f_97732_.getEnergy();
		// Thousands are truncated, so 2500 shows as 2k and 999 stays 999.
		String enText = energy >= 1000 ? (energy / 1000) + "k" : String.valueOf(energy);
		// The calls between m_85836_ and m_85849_ move the origin to (-49, 32) and scale by 0.8,
		// so drawing at 0,0 places the smaller energy line inside the info panel without shifting
		// other text.
		graphics.m_280168_().m_85836_();
		graphics.m_280168_().m_252880_(-49, 32, 0);
		graphics.m_280168_().m_85841_(0.8f, 0.8f, 1.0f);
		graphics.m_280056_(this.f_96547_, "■ V: " + enText, 0, 0, COLOR_ACCENT, false);
		graphics.m_280168_().m_85849_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is the GLFW Escape key; returning true keeps the superclass from also
		// handling it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}

	/**
	 * Draws a one-pixel frame inside the w x h box; the side strips run only from y+1 to y+h-1 so
	 * corners are not painted twice, which matters for translucent colours.
	 */
	public static void drawBorder(GuiGraphics graphics, int x, int y, int w, int h, int color) {
		graphics.m_280509_(x, y, x + w, y + 1, color);
		graphics.m_280509_(x, y + h - 1, x + w, y + h, color);
		graphics.m_280509_(x, y + 1, x + 1, y + h - 1, color);
		graphics.m_280509_(x + w - 1, y + 1, x + w, y + h - 1, color);
	}
}
