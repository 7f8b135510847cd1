/*
 * Shows the level keys returned by m_105151_ as scrollable cards and asks the server to teleport
 * the player to the clicked one. Entries are built once in the constructor, each with a display
 * name and two colors. Rendering lays the cards out in a fixed column, recomputes maxScroll from
 * the screen height, and draws each visible card with a small generated icon. The wheel handler
 * keeps scrollOffset within 0..maxScroll. The click handler repeats the render layout to find the
 * card under the cursor, then sends a TeleportC2SPacket.
 */
package net.soldedor.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.network.TeleportC2SPacket;

public class DimensionScreen extends Screen {
    /**
     * Filled only during construction. Render and click both map a list index to the same card
     * position, so the order must not change while the screen is open.
     */
    private final List<DimEntry> dimensions = new ArrayList<>();
    /**
     * Pixels the card column is shifted upward; the wheel handler keeps it between 0 and
     * maxScroll.
     */
    private double scrollOffset = 0;
    /**
     * Recomputed only in the render method, so it stays 0 until the first frame and the wheel
     * handler uses the latest frame's value.
     */
    private int maxScroll = 0;

    public DimensionScreen() {
        super(Component.m_237113_("Dimension Selector"));
        loadDimensions();
    }

    /**
     * If m_91403_ returns null the list stays empty and the title shows a count of 0. Entries
     * follow the iteration order of the returned set.
     */
    private void loadDimensions() {
        if (Minecraft.m_91087_().m_91403_() != null) {
            Set<ResourceKey<Level>> levels = Minecraft.m_91087_().m_91403_().m_105151_();
            for (ResourceKey<Level> levelKey : levels) {
                ResourceLocation id = levelKey.m_135782_();
                
                String formattedName = formatName(id);
                // The low 24 bits of the id's string hash become the primary color, and bits 8 to
                // 31 the background, both made opaque. A hash of 0x12345678 gives 0xFF345678 and
                // 0xFF123456. The 0xFFFFFF mask also drops the sign bits of negative hashes.
                int colorSeed = id.toString().hashCode();
                int primaryColor = 0xFF000000 | (colorSeed & 0xFFFFFF);
                int bgColor = 0xFF000000 | ((colorSeed >> 8) & 0xFFFFFF);

                // Three built-in Level keys get fixed color pairs instead of the hashed ones.
                if (id.equals(Level.f_46428_.m_135782_())) {
                    primaryColor = 0xFF2E8B57; bgColor = 0xFF1E90FF;
                } else if (id.equals(Level.f_46429_.m_135782_())) {
                    primaryColor = 0xFFFF4500; bgColor = 0xFF8B0000;
                } else if (id.equals(Level.f_46430_.m_135782_())) {
                    primaryColor = 0xFFD8BFD8; bgColor = 0xFF4B0082;
                }

                dimensions.add(new DimEntry(id, formattedName, primaryColor, bgColor));
            }
        }
    }

    /**
     * Only the path is used, so "deep_dark_zone" becomes "Deep Dark Zone". Ids with the same path
     * in different namespaces get the same name, and the ID line on each card tells them apart.
     * Empty words from doubled underscores are skipped, and trim removes the last space.
     */
    private String formatName(ResourceLocation id) {
        String path = id.m_135815_().replace("_", " ");
        StringBuilder nameBuilder = new StringBuilder();
        for (String word : path.split(" ")) {
            if (!word.isEmpty()) {
                nameBuilder.append(Character.toUpperCase(word.charAt(0)))
                           .append(word.substring(1))
                           .append(" ");
            }
        }
        return nameBuilder.toString().trim();
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(gui);
        
        // These layout numbers are repeated in the click handler, and both must change together or
        // clicks will hit the wrong card. Spacing 50 with height 44 leaves a 6-pixel gap between
        // cards.
        int cardWidth = 230;
        int cardHeight = 44;
        int cardSpacing = 50;
        int viewHeight = this.f_96544_ - 80;
        
        int totalContentHeight = dimensions.size() * cardSpacing;
        // Example: 10 entries on a 300-pixel-high screen give viewHeight 220 and content 500, so
        // maxScroll is 280.
        this.maxScroll = Math.max(0, totalContentHeight - viewHeight);
        
        int startX = (this.f_96543_ - cardWidth) / 2;
        int startY = 40;

        gui.m_280137_(this.f_96547_, "ДОСТУПНЫЕ ИЗМЕРЕНИЯ (" + dimensions.size() + ")", this.f_96543_ / 2, 15, 0x00FFCC);
        gui.m_280588_(startX - 5, startY, startX + cardWidth + 5, startY + viewHeight);

        for (int i = 0; i < dimensions.size(); i++) {
            DimEntry dim = dimensions.get(i);
            // Example: with scrollOffset 30, the third card (i = 2) starts at 40 + 100 - 30 = 110.
            int itemY = (int) (startY + (i * cardSpacing) - scrollOffset);

            // Пропуск карточек вне видимой области
            if (itemY + cardHeight < startY || itemY > startY + viewHeight) continue;

            // Hover also needs the cursor inside the list band. A card partly past an edge is
            // therefore not highlighted where it sticks out of the band.
            boolean isHovered = mouseX >= startX && mouseX <= startX + cardWidth && 
                                mouseY >= itemY && mouseY <= itemY + cardHeight &&
                                mouseY >= startY && mouseY <= startY + viewHeight;

            int bgColor = isHovered ? 0xEE1E2238 : 0xDD121424;
            int borderColor = isHovered ? 0xFF00FFCC : 0xFF444466;

            // Рисуем карточку
            gui.m_280509_(startX, itemY, startX + cardWidth, itemY + cardHeight, bgColor);
            // The border is four 1-pixel strips drawn over the card fill.
            gui.m_280509_(startX, itemY, startX + cardWidth, itemY + 1, borderColor);
            gui.m_280509_(startX, itemY + cardHeight - 1, startX + cardWidth, itemY + cardHeight, borderColor);
            gui.m_280509_(startX, itemY, startX + 1, itemY + cardHeight, borderColor);
            gui.m_280509_(startX + cardWidth - 1, itemY, startX + cardWidth, itemY + cardHeight, borderColor);

            // Иконка-заглушка
            drawProceduralIcon(gui, startX + 8, itemY + 6, dim);

            // Text starts at x + 48, clear of the 32-pixel icon, which spans x + 8 to x + 40. The
            // icon's bottom, 6 + 32 = 38, stays inside the 44-pixel card.
            gui.m_280488_(this.f_96547_, dim.name, startX + 48, itemY + 8, 0xFFFFFF);
            gui.m_280488_(this.f_96547_, "ID: " + dim.id.toString(), startX + 48, itemY + 24, 0x8888AA);
        }

        gui.m_280618_();
        super.m_88315_(gui, mouseX, mouseY, partialTick);
    }

    /**
     * Рисует дешевое заглушечное изображение измерения
     */
    private void drawProceduralIcon(GuiGraphics gui, int x, int y, DimEntry dim) {
        // Фон
        gui.m_280509_(x, y, x + 32, y + 32, dim.bgColor);
        
        // "Земля" или "объект" в центре
        gui.m_280509_(x + 4, y + 20, x + 28, y + 28, dim.primaryColor);
        gui.m_280509_(x + 10, y + 10, x + 22, y + 20, dim.primaryColor);
        
        // Глаз/звезда для антуража
        gui.m_280509_(x + 14, y + 6, x + 18, y + 10, 0xFFFFFFFF);
        
        // Тонкая рамка иконки
        gui.m_280509_(x, y, x + 32, y + 1, 0xFF555555);
        // The frame strips are drawn last, so they cover the edges of the background and the
        // shapes.
        gui.m_280509_(x, y + 31, x + 32, y + 32, 0xFF555555);
        gui.m_280509_(x, y, x + 1, y + 32, 0xFF555555);
        gui.m_280509_(x + 31, y, x + 32, y + 32, 0xFF555555);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The wheel is consumed only when the content is taller than the view. Each step moves 20
        // pixels, and a positive delta scrolls up. For example, offset 10 with delta 1 gives
        // max(0, min(maxScroll, -10)) = 0.
        if (this.maxScroll > 0) {
            this.scrollOffset = Math.max(0, Math.min(this.maxScroll, this.scrollOffset - (delta * 20)));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled. Clicks outside the band are ignored even where a scrolled-off
        // card's computed box lies under the cursor.
        if (button == 0) {
            int cardWidth = 230;
            int cardHeight = 44;
            int cardSpacing = 50;
            int startX = (this.f_96543_ - cardWidth) / 2;
            int startY = 40;
            int viewHeight = this.f_96544_ - 80;

            if (mouseY >= startY && mouseY <= startY + viewHeight) {
                for (int i = 0; i < dimensions.size(); i++) {
                    int itemY = (int) (startY + (i * cardSpacing) - scrollOffset);
                    // The bounds are inclusive, but the 6-pixel gap between cards means at most
                    // one card can match.
                    if (mouseX >= startX && mouseX <= startX + cardWidth && mouseY >= itemY && mouseY <= itemY + cardHeight) {
                        DimEntry dim = dimensions.get(i);
                        // The packet carries only the chosen id. After sending it, m_7379_ is
                        // called and the click is consumed.
                        WarmthEventHandler.NETWORK.sendToServer(new TeleportC2SPacket(dim.id));
                        this.m_7379_();
                        return true;
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() { return false; }

    /**
     * Name and colors are computed once per entry and read again on every frame.
     */
    private record DimEntry(ResourceLocation id, String name, int primaryColor, int bgColor) {}
}
