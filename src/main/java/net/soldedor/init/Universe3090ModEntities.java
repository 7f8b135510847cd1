/*
 * Registers five entity types under the universe3090 namespace and gives the four monsters their
 * attribute sets. Each field passes a builder to register, and the type is built from it only when
 * the registry event calls the supplier. registerAttributes runs on the mod bus after that, so the
 * get() calls on the fields resolve by then. ENERGY_BALL, the only MISC type, is the one type left
 * out of the attribute event.
 */
package net.soldedor.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.custom.AssimilationClone;
import net.soldedor.entity.DarkHeadEntity;
import net.soldedor.entity.EnergyBallEntity;
import net.soldedor.entity.MimicEntity;
import net.soldedor.entity.NightmareEntity;

/**
 * The mobs that have spawn eggs in Universe3090ModItems, with their attributes. Glint, echo and
 * the orbital beam are registered elsewhere.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Universe3090ModEntities {
	/**
	 * Entries exist only once this DeferredRegister is attached to the mod event bus. Every get()
	 * on the fields below depends on that.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "universe3090");
	public static final RegistryObject<EntityType<NightmareEntity>> NIGHTMARE = register("nightmare", EntityType.Builder.<NightmareEntity>m_20704_(NightmareEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MimicEntity>> MIMIC = register("mimic", EntityType.Builder.<MimicEntity>m_20704_(MimicEntity::new, MobCategory.MONSTER).m_20699_(0.9f, 0.9f));
	public static final RegistryObject<EntityType<DarkHeadEntity>> DARK_HEAD = register("dark_head", EntityType.Builder.<DarkHeadEntity>m_20704_(DarkHeadEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 0.6f));
	public static final RegistryObject<EntityType<AssimilationClone>> ASSIMILATION_CLONE = register("assimilation_clone", EntityType.Builder.<AssimilationClone>m_20704_(AssimilationClone::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<EnergyBallEntity>> ENERGY_BALL = register("energy_ball", EntityType.Builder.<EnergyBallEntity>m_20704_(EnergyBallEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f));

	/**
	 * The builder is made when the class loads, but m_20712_ runs only inside the supplier, at
	 * registry time. The name passed to it is the same id the entry is stored under, so the two
	 * cannot drift apart.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each createAttributes() result is finished with m_22265_ and bound to its type. A new
		// monster type needs its own line here.
		event.put(NIGHTMARE.get(), NightmareEntity.createAttributes().m_22265_());
		event.put(MIMIC.get(), MimicEntity.createAttributes().m_22265_());
		event.put(DARK_HEAD.get(), DarkHeadEntity.createAttributes().m_22265_());
		event.put(ASSIMILATION_CLONE.get(), AssimilationClone.createAttributes().m_22265_());
	}
}
