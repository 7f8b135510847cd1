/*
 * Container screen for SmelterMenu. It draws the 176×166 smelter texture centred on screen and an
 * orange progress bar sized by the menu's scaled progress. It also prints the menu's energy and
 * its completion percentage.
 */
package net.soldedor;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SmelterScreen extends AbstractContainerScreen<SmelterMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("universe3090", "textures/screens/smelter_gui.png");

    public SmelterScreen(SmelterMenu menu, Inventory inv, Component title) {
        // The title passed in is ignored, so every instance shows the literal "Concept".
        super(menu, inv, Component.m_237113_("Concept"));

        // These sizes match the 176×166 texture region drawn in m_7286_, so the image fills the
        // panel exactly.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97728_ = 8;
        this.f_97729_ = 5;
        this.f_97731_ = 74;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centres the panel: with f_96543_ at 480, x = (480 − 176) / 2 = 152.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280163_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_, 176, 166);

        int progress = this.f_97732_.getScaledProgress();
        // The bar is 12 pixels tall, starts 76 pixels in, and is as wide in pixels as
        // getScaledProgress returns. A value of zero draws nothing.
        if (progress > 0) {
            graphics.m_280509_(x + 76, y + 20, x + 76 + progress, y + 32, 0xFFDB8B2C); // orange
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        int energy = this.f_97732_.getEnergy();
        graphics.m_280056_(this.f_96547_, "V: " + energy, 120, 12, 0, false);
        int maxProgress = this.f_97732_.data.m_6413_(1);
        int currentProgress = this.f_97732_.data.m_6413_(0);
        // Data slot 1 holds the maximum and slot 0 the current value. The guard avoids dividing by
        // zero, and integer division rounds down, so 37 of 120 shows 30%.
        if (maxProgress > 0) {
            int percent = (currentProgress * 100) / maxProgress;
            graphics.m_280056_(this.f_96547_, percent + "%", 76, 30, 0x00AA00, false);
        }
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }
}
