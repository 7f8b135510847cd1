/*
 * Registers four mob effects. Each is built through its class's no-argument constructor when the
 * effect registry event runs. Other code reaches the effects through get() on these fields, which
 * fails if called before registration has filled them.
 */
package net.soldedor.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.potion.BlagoslovleniestarefMobEffect;
import net.soldedor.potion.NeuyazvimostMobEffect;
import net.soldedor.potion.NightmareishMobEffect;
import net.soldedor.potion.SuperFormMobEffect;

/**
 * The mod's effects. Each id matches the description id its class returns
 * ("effect.universe3090.<id>") and the name of its icon.
 */
public class Universe3090ModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "universe3090");
	public static final RegistryObject<MobEffect> BLAGOSLOVLENIESTAREF = REGISTRY.register("blagoslovleniestaref", () -> new BlagoslovleniestarefMobEffect());
	public static final RegistryObject<MobEffect> NEUYAZVIMOST = REGISTRY.register("neuyazvimost", () -> new NeuyazvimostMobEffect());
	public static final RegistryObject<MobEffect> NIGHTMAREISH = REGISTRY.register("nightmareish", () -> new NightmareishMobEffect());
	public static final RegistryObject<MobEffect> SUPER_FORM = REGISTRY.register("super_form", () -> new SuperFormMobEffect());
}
