// Stand-in for Minecraft's GuiGraphics (host not available here): draws nothing; records the text, rectangles and textured blits asked for (blits with the current shader colour), positions through its pose stack.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector4f;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {
    }

    public record Rect(int x1, int y1, int x2, int y2, int color) {
    }

    /** A textured quad: texture, screen rectangle after the pose, and the shader colour (r, g, b, a) in force. */
    public record Blit(ResourceLocation texture, float x1, float y1, float x2, float y2, float[] shaderColor) {
    }

    public final List<Text> texts = new ArrayList<>();
    public final List<Rect> rects = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /**
     * The font is ignored; each draw call takes its own.
     */
    public GuiGraphics(Font font) {
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    private Vector4f at(float x, float y) {
        return pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0, 1));
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Vector4f a = at(x1, y1), b = at(x2, y2);
        rects.add(new Rect(Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)), Math.round(Math.max(a.x, b.x)), Math.round(Math.max(a.y, b.y)), color));
    }

    /** renderOutline: four one-pixel fills */
    public void m_280637_(int x, int y, int width, int height, int color) {
        m_280509_(x, y, x + width, y + 1, color);
        m_280509_(x, y + height - 1, x + width, y + height, color);
        m_280509_(x, y + 1, x + 1, y + height - 1, color);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** drawString(Font, String, x, y, color, shadow): returns the x after the text */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (text == null)
            return 0;
        Vector4f p = at(x, y);
        texts.add(new Text(text, Math.round(p.x), Math.round(p.y), color));
        return x + font.m_92895_(text);
    }

    /** drawString(Font, String, x, y, color) with shadow */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    /** drawString(Font, FormattedCharSequence, x, y, color, shadow) */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.text(), x, y, color, shadow);
    }

    /** drawString(Font, Component, x, y, color, shadow) */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** drawCenteredString(Font, String, centreX, y, color) */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
    }

    /** drawCenteredString(Font, Component, centreX, y, color) */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Vector4f a = at(x, y), b = at(x + width, y + height);
        // Only the screen rectangle is kept; the texture region (u, v, texture size) is dropped.
        blits.add(new Blit(texture, a.x, a.y, b.x, b.y, RenderSystem.getShaderColor().clone()));
    }

    /** blit(texture, x, y, width, height, u, v, uWidth, vHeight, textureWidth, textureHeight) */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        m_280163_(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** blit(x, y, blitOffset, width, height, sprite): recorded under the sprite's name */
    public void m_280159_(int x, int y, int blitOffset, int width, int height, net.minecraft.client.renderer.texture.TextureAtlasSprite sprite) {
        Vector4f a = at(x, y), b = at(x + width, y + height);
        blits.add(new Blit(sprite.name(), a.x, a.y, b.x, b.y, RenderSystem.getShaderColor().clone()));
    }

    /** renderComponentTooltip: each line recorded as text, 10 px apart, beside the mouse */
    public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) {
        for (int i = 0; i < lines.size(); i++)
            m_280614_(font, lines.get(i), mouseX + 12, mouseY - 12 + i * 10, 0xFFFFFFFF, true);
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void m_280618_() {
    }

    /** Host side: every text drawn, in order. */
    public List<String> strings() {
        return texts.stream().map(Text::text).toList();
    }
}
