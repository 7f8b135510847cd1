// Stand-in for Minecraft's DamageSource (host not available here): a damage type with the entities that caused it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causing;

    /**
     * The direct entity is dropped; vanilla keeps it for getDirectEntity.
     */
    public DamageSource(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        this.type = type;
        this.causing = causing;
    }

    /** is(type) */
    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    /** getEntity: the one responsible */
    public Entity m_7639_() {
        return causing;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type.m_135782_() + ")";
    }
}
