/*
 * Container screen for TerminalMenu that shows one log entry of a terminal block entity at a time,
 * lets the player page through the entries and asks the server for a log's audio. When m_7856_
 * runs, it finds the block entity at the menu's position in the client level and keeps it in
 * terminal. Every button handler and the text drawing check that field for null and for an empty
 * log list first. Paging never changes the index on the client: changeLog sends a TerminalPacket
 * with the new index and false. playAudio plays a sound on the client and sends the current index
 * with true. RetroCrtButton draws its own box, outline and centred label, and its m_7435_ does
 * nothing.
 */
package net.soldedor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.network.TerminalPacket;
import net.soldedor.world.inventory.TerminalMenu;

public class TerminalScreen extends AbstractContainerScreen<TerminalMenu> {
    /**
     * Set only in m_7856_, when the block entity at the menu's position has the right type. It
     * stays null otherwise, and each reader checks for null first.
     */
    private TerminalStaticVoidDimensionBlockEntity terminal;

    public TerminalScreen(TerminalMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // The panel is fixed at 230 by 185, and the layout depends on it. For example, the page
        // counter is right-aligned against 230, and content text stops above the buttons at y +
        // 158.
        this.f_97726_ = 230;
        this.f_97727_ = 185;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            // A missing block entity, or one of another type, leaves terminal unchanged. While it
            // is null, the buttons do nothing.
            if (this.f_96541_.f_91073_.m_7702_(this.f_97732_.getBlockPos()) instanceof TerminalStaticVoidDimensionBlockEntity be) {
                this.terminal = be;
            }
        }
        
        // x and y take half of the space left over. With f_97726_ at 230 and an f_96543_ of 480, x
        // = 125. m_7286_ repeats the same formulas, so the button offsets line up with the drawn
        // case.
        int x = (this.f_96543_ - f_97726_) / 2;
        int y = (this.f_96544_ - f_97727_) / 2;
        
        // MODERN RETRO BUTTONS
        // NAV PREVIOUS
        this.m_142416_(new RetroCrtButton(x + 10, y + 158, 60, 18, Component.m_237113_("< PREV"), 
            button -> changeLog(-1)));
        
        // NAV NEXT
        this.m_142416_(new RetroCrtButton(x + 75, y + 158, 60, 18, Component.m_237113_("NEXT >"), 
            button -> changeLog(1)));
        
        // PLAY AUDIO
        this.m_142416_(new RetroCrtButton(x + 140, y + 158, 80, 18, Component.m_237113_("AUDIO [▶]"), 
            button -> playAudio()));
    }

    private void changeLog(int dir) {
        if (terminal == null || terminal.getLogs().isEmpty()) return;
        // The index is bounds-checked, not wrapped. On the first log PREV gives -1, and on the
        // last NEXT gives the list size. Both are ignored, with no sound and no packet.
        int newIdx = terminal.getCurrentLogIndex() + dir;
        if (newIdx >= 0 && newIdx < terminal.getLogs().size()) {
            // Sound Navigation "Glitch"
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12490_.m_203334_(), 1.8F, 0.2F));
            // The index is not changed here. The screen keeps showing the old log until
            // getCurrentLogIndex() on the client's block entity returns newIdx.
            WarmthEventHandler.NETWORK.sendToServer(new TerminalPacket(this.f_97732_.getBlockPos(), newIdx, false));
        }
    }

    private void playAudio() {
        if (terminal == null || terminal.getLogs().isEmpty()) return;
        // Reads the entry at the block entity's current index, which is the same entry m_280003_
        // displays.
        TerminalStaticVoidDimensionBlockEntity.TerminalLogEntry log = terminal.getLogs().get(terminal.getCurrentLogIndex());
        
        // A null or empty audioId plays the error sound in the else branch. In both cases the
        // packet below is still sent.
        if (log.audioId != null && !log.audioId.isEmpty()) {
            // Use the registered sound, or create one for unregistered ids
            ResourceLocation loc = new ResourceLocation(log.audioId);
            // The sound registry is tried first. For an id it doesn't hold, a SoundEvent is built
            // directly from loc, so the sound is still played by that id.
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(loc);
            if (sound == null) sound = SoundEvent.m_262824_(loc);
            
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(sound, 1.0F, 1.0F));
        } else {
            // Error Sound
            Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12524_, 0.8F, 0.3F));
        }
        
        // Tell the server the audio of the current log was requested
        WarmthEventHandler.NETWORK.sendToServer(new TerminalPacket(this.f_97732_.getBlockPos(), terminal.getCurrentLogIndex(), true));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs before super, so whatever super draws lands on top of it.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.disableBlend();
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // --- CUSTOM METALLIC CASE ---
        // Outer Shadow
        graphics.m_280509_(x - 8, y - 8, x + this.f_97726_ + 8, y + this.f_97727_ + 8, 0xFF14171A); 
        // Outer Frame (Dark Steel)
        graphics.m_280637_(x - 8, y - 8, this.f_97726_ + 16, this.f_97727_ + 16, 0xFF2D3238);
        // Inner Bezel (Beveled look)
        graphics.m_280509_(x - 3, y - 3, x + this.f_97726_ + 3, y + this.f_97727_ + 3, 0xFF080A0B);
        
        // --- CRT SCREEN BACKGROUND ---
        // Dark Background
        graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF04140B);
        
        // --- SCANLINES ---
        // Subtle lines for retro reflection
        for (int i = y; i < y + this.f_97727_; i += 2) {
            graphics.m_280509_(x, i, x + this.f_97726_, i + 1, 0x33000000);
        }

        // --- TERMINAL BORDER ---
        // Vector Green Glow Border
        graphics.m_280637_(x, y, this.f_97726_, this.f_97727_, 0xFF00FF88);
        // Two short strips near the top-left corner, 68 and 33 pixels wide, with alpha 0x33 and
        // 0x22.
        graphics.m_280509_(x + 2, y + 2, x + 70, y + 3, 0x33FFFFFF); // Subtle internal glow
        graphics.m_280509_(x + 2, y + 3, x + 35, y + 4, 0x22FFFFFF);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // With no terminal or no logs, nothing is drawn here, and only the case, the scanlines and
        // the buttons show.
        if (terminal != null && !terminal.getLogs().isEmpty()) {
            TerminalStaticVoidDimensionBlockEntity.TerminalLogEntry log = terminal.getLogs().get(terminal.getCurrentLogIndex());
            
            // MODERN HEADER
            graphics.m_280056_(this.f_96547_, "SYS:// TERMINAL OS v3.0", 10, 8, 0x00FF88, false);
            // The index is shown one-based, so the third of five logs reads [3/5].
            String pageStr = "[" + (terminal.getCurrentLogIndex() + 1) + "/" + terminal.getLogs().size() + "]";
            // The counter is right-aligned by subtracting its measured width plus a 10-pixel
            // margin from 230.
            graphics.m_280056_(this.f_96547_, pageStr, f_97726_ - this.f_96547_.m_92895_(pageStr) - 10, 8, 0x00FF88, false);
            
            // TITLE
            String titleLabel = "LOG: " + log.title;
            // A label wider than 210 pixels is cut to 200 pixels before "..." is added, which
            // leaves room for the dots inside the margin.
            if (this.f_96547_.m_92895_(titleLabel) > f_97726_ - 20) titleLabel = this.f_96547_.m_92834_(titleLabel, f_97726_-30) + "...";
            graphics.m_280056_(this.f_96547_, titleLabel, 10, 20, 0x55FFBB, false);
            graphics.m_280056_(this.f_96547_, "BY: " + log.author + " | " + log.date, 10, 31, 0x00AA55, false);
            
            // SEPARATOR
            graphics.m_280509_(8, 43, f_97726_ - 8, 44, 0xFF00FF88);
            
            // CONTENT
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(log.content), f_97726_ - 20);
            int lineY = 49;
            for (FormattedCharSequence line : lines) {
                if (lineY > 144) break; // Margin bottom
                graphics.m_280649_(this.f_96547_, line, 10, lineY, 0x00FF88, false);
                lineY += 10;
            }
        }
    }
    
    // CUSTOM RETRO BUTTON CLASS
    private static class RetroCrtButton extends Button {
        public RetroCrtButton(int x, int y, int width, int height, Component message, OnPress onPress) {
            super(x, y, width, height, message, onPress, f_252438_);
        }

        @Override
        public void m_7435_(SoundManager handler) { /* No vanilla click sound; the screen plays its own sounds */ }

        @Override
        public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            boolean isHovered = m_198029_();
            int fillColor = isHovered ? 0xFF00FF88 : 0xFF062013; // Green bg on hover, Dark otherwise
            int textColor = isHovered ? 0xFF000000 : 0xFF00FF88; // Black text on hover, Green otherwise
            int borderColor = 0xFF00FF88;
            
            // Draw Background
            guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, fillColor);
            
            // Draw Scanner-like Border
            guiGraphics.m_280637_(this.m_252754_(), this.m_252907_(), this.f_93618_, this.f_93619_, borderColor);
            
            // Draw Text Centered
            int textW = Minecraft.m_91087_().f_91062_.m_92852_(this.m_6035_());
            int tx = this.m_252754_() + (this.f_93618_ - textW) / 2;
            // The label is centred with (width - text width) / 2 across and (height - 8) / 2 down.
            // A 60-wide button with a 40-pixel label puts it 10 in, and an 18-high button puts it
            // 5 down.
            int ty = this.m_252907_() + (this.f_93619_ - 8) / 2;
            guiGraphics.m_280614_(Minecraft.m_91087_().f_91062_, this.m_6035_(), tx, ty, textColor, false);
        }
    }
}
