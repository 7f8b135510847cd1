/*
 * Registers nine sound events, all through register. That helper builds each event from its id
 * alone with m_262824_, so no fixed range is set here. The ResourceLocation joins the universe3090
 * namespace to the given name. That name is both the registry key and the id the client resolves
 * against sounds.json.
 */
package net.soldedor.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The sound events the mod looks up by id: the music discs, the white-noise ambience and the
 * blizzard wind. Each id is also the key of its entry in sounds.json.
 */
public class Universe3090ModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "universe3090");
	public static final RegistryObject<SoundEvent> ACCESS_VIOLATION = register("access_violation");
	public static final RegistryObject<SoundEvent> HAPPYANDSAD = register("happyandsad");
	public static final RegistryObject<SoundEvent> BEYOND_THE_BRIGHT = register("beyond_the_bright");
	public static final RegistryObject<SoundEvent> DISASSEMBLY_REQUIRED = register("disassembly_required");
	public static final RegistryObject<SoundEvent> REALITY_MACHINE = register("reality_machine");
	/**
	 * The ".ogg" is part of the id: ShantyoggItem looks the sound up under "shanty.ogg".
	 */
	public static final RegistryObject<SoundEvent> SHANTY_OGG = register("shanty.ogg");
	public static final RegistryObject<SoundEvent> THE_WELCOME_CENTER_FULL_VER = register("the_welcome_center_full_ver");
	public static final RegistryObject<SoundEvent> WHITE_NOISE_AMBIENT = register("white_noise_ambient");
	public static final RegistryObject<SoundEvent> BLIZZARD_WIND = register("blizzard_wind");

	private static RegistryObject<SoundEvent> register(String name) {
		// A ResourceLocation path may hold only lowercase letters, digits and the characters _ - .
		// /. That is why a name like "shanty.ogg" is accepted, while an uppercase letter or a
		// space would make this constructor throw.
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("universe3090", name)));
	}
}
