// Stand-in for Forge's ForgeGui (host not available here): the in-game GUI, drawing the registered overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
    /** Overlays by id, in drawing order (registerAboveAll appends). */
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    /** Host side: one GUI frame at the given scaled size. */
    public void render(GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        for (IGuiOverlay overlay : overlays.values())
            overlay.render(this, guiGraphics, partialTick, screenWidth, screenHeight);
    }
}
