// Stand-in for Minecraft's ModelManager (host not available here): baked models are not loaded here.
package net.minecraft.client.resources.model;

public class ModelManager {
}
