// Stand-in for Minecraft's SwordItem (host not available here): attack damage = base + tier bonus + 1 (the hand), speed = 4 + modifier; a hit costs 1 durability.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike Minecraft's sword, cobwebs break no faster and mining costs no durability, where vanilla
 * takes 2.
 */
public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    /** getDamage: the bonus over the hand */
    public float m_43299_() {
        return attackDamage;
    }

    /** Host side: the attack speed modifier given at construction. */
    public float attackSpeedModifier() {
        return attackSpeed;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
