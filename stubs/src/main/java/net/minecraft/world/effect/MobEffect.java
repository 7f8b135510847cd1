// Stand-in for Minecraft's MobEffect (host not available here).
package net.minecraft.world.effect;

public class MobEffect {
}
