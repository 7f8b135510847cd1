// Stand-in for Minecraft's ItemInHandRenderer (host not available here): held items are not drawn here.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
