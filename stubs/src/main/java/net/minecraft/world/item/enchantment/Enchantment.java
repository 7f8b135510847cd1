// Stand-in for Minecraft's Enchantment (host not available here): identity plus its max level.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final int maxLevel;

    protected Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

}
