// Stand-in for Forge's RegisterGuiOverlaysEvent (host not available here): registers overlays under the mod's namespace.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final String modId;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, String modId) {
        this.overlays = overlays;
        this.modId = modId;
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(modId, id);
        // Forge raises IllegalArgumentException for a duplicate id, but this stub throws
        // IllegalStateException.
        if (overlays.containsKey(key))
            throw new IllegalStateException("Overlay already registered: " + key);
        overlays.put(key, overlay);
    }
}
