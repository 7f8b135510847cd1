// Stand-in for Minecraft's MobEffectCategory (host not available here).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
