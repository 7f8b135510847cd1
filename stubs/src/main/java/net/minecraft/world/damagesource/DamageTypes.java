// Stand-in for Minecraft's DamageTypes (host not available here): the keys of the damage types used.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    /**
     * The registry key is made here; in Minecraft it comes from Registries.DAMAGE_TYPE.
     */
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("damage_type"));
    /** FELL_OUT_OF_WORLD; the others are named by the host only */
    public static final ResourceKey<DamageType> f_268724_ = key("out_of_world");
    public static final ResourceKey<DamageType> FREEZE = key("freeze"), PLAYER_ATTACK = key("player_attack"), INDIRECT_MAGIC = key("indirect_magic"), MOB_ATTACK = key("mob_attack");

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.m_135785_(REGISTRY, new ResourceLocation(id));
    }
}
