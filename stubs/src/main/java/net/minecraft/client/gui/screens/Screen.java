// Stand-in for Minecraft's Screen (host not available here): a GUI screen with its widgets; init on open, render, mouse and key input as the game passes them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** title */
    protected final Component f_96539_;
    /** width, height */
    public int f_96543_, f_96544_;
    /** minecraft */
    protected Minecraft f_96541_;
    /** font */
    protected Font f_96547_;
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** getTitle */
    public Component m_96636_() {
        return f_96539_;
    }

    /** init(Minecraft, width, height): called when the screen opens */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    /** render: the widgets */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables)
            widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderBackground: darkens the level behind */
    public void m_280273_(GuiGraphics graphics) {
        // This draws one flat fill whether or not a level is loaded, while the game draws a
        // gradient over a level and a dirt texture without one.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** shouldCloseOnEsc */
    public boolean m_6913_() {
        return true;
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** tick */
    public void m_86600_() {
    }

    /** keyPressed: Escape closes */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    /** mouseClicked: the first widget under the mouse takes it */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The widget that takes the click is not made the focused one and no drag starts, unlike
        // the game's screen.
        for (AbstractWidget widget : List.copyOf(renderables))
            if (widget.m_6375_(mouseX, mouseY, button))
                return true;
        return false;
    }

    /** mouseScrolled */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (AbstractWidget widget : renderables)
            if (widget.m_6050_(mouseX, mouseY, delta))
                return true;
        return false;
    }
}
