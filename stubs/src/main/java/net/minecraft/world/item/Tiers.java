// Stand-in for Minecraft's Tiers (host not available here): the vanilla tool tiers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    WOOD(0, 59, 2.0f, 0.0f, 15), STONE(1, 131, 4.0f, 1.0f, 5), IRON(2, 250, 6.0f, 2.0f, 14),
    GOLD(0, 32, 12.0f, 0.0f, 22), NETHERITE(4, 2031, 9.0f, 4.0f, 15);

    private final int level, uses, enchantment;
    private final float speed, damage;

    Tiers(int level, int uses, float speed, float damage, int enchantment) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantment = enchantment;
    }

    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return damage; }
    public int m_6604_() { return level; }
    public int m_6601_() { return enchantment; }
    /**
     * Matches nothing in this stub; in Minecraft each tier has its repair material, such as iron
     * ingots for IRON.
     */
    public Ingredient m_6282_() { return Ingredient.m_151265_(); }
}
