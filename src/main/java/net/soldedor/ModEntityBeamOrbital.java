/*
 * Declares the orbital beam's entity type on a private DeferredRegister in the universe3090
 * namespace; the type is built only when Forge fires the entity registry event, after
 * register(bus) has attached the register.
 */
package net.soldedor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The orbital beam's entity type, on a register of its own. RegisterOrbitalBeamEntity attaches it
 * once, from its static block; nothing else may attach it.
 */
public class ModEntityBeamOrbital {
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "universe3090");

    /**
     * A 1 by 1 hitbox, MISC category and a client tracking range of 64 chunks; ORBITAL_BEAM.get()
     * fails until registration has run.
     */
    public static final RegistryObject<EntityType<OrbitalBeamEntity>> ORBITAL_BEAM = ENTITIES.register("orbital_beam",
            () -> EntityType.Builder.<OrbitalBeamEntity>m_20704_(OrbitalBeamEntity::new, MobCategory.MISC)
                    .m_20699_(1.0f, 1.0f).m_20702_(64).m_20712_("orbital_beam"));

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
