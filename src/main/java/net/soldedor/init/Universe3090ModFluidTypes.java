/*
 * Registers eight fluid types, all made by the type helper from a single string. That string
 * becomes the registry id, the lang key suffix and the stem of both texture paths. Renaming one
 * therefore means renaming its lang entry and both texture files together. Nothing is built until
 * the fluid-type registry event calls each supplier.
 */
package net.soldedor.init;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One fluid type per fluid of Universe3090ModFluids, under the same id. The type gives the
 * fluid its name ("fluid_type.universe3090.<id>") and, on the client, its textures.
 */
public class Universe3090ModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "universe3090");
	public static final RegistryObject<FluidType> ACTIVE_REDSTONE_TYPE = REGISTRY.register("active_redstone", () -> type("active_redstone"));
	public static final RegistryObject<FluidType> EXTRACTGOLUBAYSOUL_TYPE = REGISTRY.register("extractgolubaysoul", () -> type("extractgolubaysoul"));
	public static final RegistryObject<FluidType> EXTRACTREDSOULFLUID_TYPE = REGISTRY.register("extractredsoulfluid", () -> type("extractredsoulfluid"));
	public static final RegistryObject<FluidType> EXTRACT_GREEN_SOUL_FLUID_TYPE = REGISTRY.register("extract_green_soul_fluid", () -> type("extract_green_soul_fluid"));
	public static final RegistryObject<FluidType> EXTRACT_YELLOW_SOUL_FLUID_TYPE = REGISTRY.register("extract_yellow_soul_fluid", () -> type("extract_yellow_soul_fluid"));
	public static final RegistryObject<FluidType> EXTRACT_BLUE_SOUL_FLUID_TYPE = REGISTRY.register("extract_blue_soul_fluid", () -> type("extract_blue_soul_fluid"));
	public static final RegistryObject<FluidType> EXTRACT_ORANGE_SOUL_FLUID_TYPE = REGISTRY.register("extract_orange_soul_fluid", () -> type("extract_orange_soul_fluid"));
	public static final RegistryObject<FluidType> EXTRACT_PURPLE_SOUL_FLUID_TYPE = REGISTRY.register("extract_purple_soul_fluid", () -> type("extract_purple_soul_fluid"));

	/**
	 * Only the description id is set, so every other property keeps the FluidType defaults. name
	 * is captured by both anonymous classes, so each type resolves its own textures long after
	 * this call returns.
	 */
	private static FluidType type(String name) {
		return new FluidType(FluidType.Properties.create().descriptionId("fluid_type.universe3090." + name)) {
			@Override
			public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
				consumer.accept(new IClientFluidTypeExtensions() {
					@Override
					public ResourceLocation getStillTexture() {
						// For "active_redstone" this gives
						// universe3090:block/active_redstone_still. The flowing texture below
						// gives universe3090:block/active_redstone_flow.
						return new ResourceLocation("universe3090", "block/" + name + "_still");
					}

					@Override
					public ResourceLocation getFlowingTexture() {
						return new ResourceLocation("universe3090", "block/" + name + "_flow");
					}
				});
			}
		};
	}
}
