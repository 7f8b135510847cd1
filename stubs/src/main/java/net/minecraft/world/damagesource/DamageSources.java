// Stand-in for Minecraft's DamageSources (host not available here): makes the damage sources the mod asks for.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * One shared instance here, unlike Minecraft, where each level builds its own from its
     * registry access.
     */
    public static final DamageSources INSTANCE = new DamageSources();

    /** fellOutOfWorld */
    public DamageSource m_269425_() {
        return new DamageSource(DamageTypes.f_268724_, null, null);
    }

    /** freeze */
    public DamageSource m_269109_() {
        return new DamageSource(DamageTypes.FREEZE, null, null);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    /** mobAttack */
    public DamageSource m_269333_(net.minecraft.world.entity.LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    /** indirectMagic */
    public DamageSource m_269104_(Entity direct, Entity causing) {
        return new DamageSource(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }
}
