// Stand-in for Forge's ForgeSlider (host not available here): a slider between a minimum and a maximum, snapped to its step; a click sets the value from the mouse position.
package net.minecraftforge.client.gui.widget;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ForgeSlider extends AbstractWidget {
    protected final Component prefix, suffix;
    protected final double minValue, maxValue, stepSize;
    protected final int precision;
    protected final boolean drawString;
    protected double value;

    public ForgeSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize,
            int precision, boolean drawString) {
        super(x, y, width, height, Component.m_237119_());
        this.prefix = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.precision = precision;
        this.drawString = drawString;
        setValue(currentValue);
    }

    public double getValue() {
        return value;
    }

    public String getValueString() {
        return BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).toPlainString();
    }

    /** Sets the value, snapped to the step (counted from the minimum) and kept within the range. */
    public void setValue(double newValue) {
        double v = stepSize > 0 ? minValue + Math.round((newValue - minValue) / stepSize) * stepSize : newValue;
        value = Math.max(Math.min(minValue, maxValue), Math.min(Math.max(minValue, maxValue), v));
        m_93666_(Component.m_237113_(drawString ? prefix.getString() + getValueString() + suffix.getString() : ""));
    }

    /** onClick: the track spans the width less 4 pixels at each end */
    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Only a click moves the value here; Forge's slider also follows drags and the arrow keys.
        double fraction = Math.max(0, Math.min(1, (mouseX - (m_252754_() + 4)) / (f_93618_ - 8)));
        setValue(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only a black box and the centred label, with none of the track or handle that
        // Forge's slider draws.
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF000000);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, 0xFFFFFF);
    }
}
