// Stand-in for Minecraft's Enchantment (host not available here): identity.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    protected Enchantment(int maxLevel) {
    }
}
