// Stand-in for Minecraft's ShaderInstance (host not available here): a named core shader; nothing is compiled.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
