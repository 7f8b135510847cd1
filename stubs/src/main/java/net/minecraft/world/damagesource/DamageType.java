// Stand-in for Minecraft's DamageType (host not available here): a kind of damage, named by its key.
package net.minecraft.world.damagesource;

/**
 * Only msgId here; Minecraft's record also holds scaling and exhaustion.
 */
public record DamageType(String msgId) {
}
