// Stand-in for Minecraft's TextureManager (host not available here): nothing is loaded.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
