/*
 * Registers eight fluids as source and flowing pairs, and ties each pair to its fluid type and
 * bucket through the same Properties. Every supplier reads RegistryObject fields of this class and
 * of the types and items classes. Those reads happen only when the fluid registry event runs, when
 * all the fields are assigned. The flowing id is always "flowing_" plus the source id.
 */
package net.soldedor.init;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The extractor's fluids: a source and a flowing twin each, with the fluid type of the same id
 * and the bucket item of Universe3090ModItems that holds it. The fields without FLOWING_ are the
 * sources the extractor fills, drains and bottles.
 */
public class Universe3090ModFluids {
	/**
	 * Entries appear only after this register is attached to the mod event bus. The source and
	 * flowing entries of one fluid are separate registry entries.
	 */
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "universe3090");
	/**
	 * The lambda names FLOWING_ACTIVE_REDSTONE although that field is declared on the next line.
	 * This works because the body runs at registry time, after class initialization has assigned
	 * every static field. Passing Universe3090ModFluids.FLOWING_ACTIVE_REDSTONE directly in the
	 * initializer would hand in null.
	 */
	public static final RegistryObject<FlowingFluid> ACTIVE_REDSTONE = REGISTRY.register("active_redstone", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.ACTIVE_REDSTONE_TYPE, Universe3090ModFluids.ACTIVE_REDSTONE, Universe3090ModFluids.FLOWING_ACTIVE_REDSTONE, Universe3090ModItems.ACTIVE_REDSTONE_BUCKET)));
	/**
	 * Built from the same four arguments as the source above. ForgeFlowingFluid turns one state
	 * into the other through the source and flowing suppliers, so both halves of a pair must name
	 * the same source, flowing, type and bucket. A mismatch would mix two fluids.
	 */
	public static final RegistryObject<FlowingFluid> FLOWING_ACTIVE_REDSTONE = REGISTRY.register("flowing_active_redstone", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.ACTIVE_REDSTONE_TYPE, Universe3090ModFluids.ACTIVE_REDSTONE, Universe3090ModFluids.FLOWING_ACTIVE_REDSTONE, Universe3090ModItems.ACTIVE_REDSTONE_BUCKET)));
	public static final RegistryObject<FlowingFluid> EXTRACTGOLUBAYSOUL = REGISTRY.register("extractgolubaysoul", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACTGOLUBAYSOUL_TYPE, Universe3090ModFluids.EXTRACTGOLUBAYSOUL, Universe3090ModFluids.FLOWING_EXTRACTGOLUBAYSOUL, Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACTGOLUBAYSOUL = REGISTRY.register("flowing_extractgolubaysoul", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACTGOLUBAYSOUL_TYPE, Universe3090ModFluids.EXTRACTGOLUBAYSOUL, Universe3090ModFluids.FLOWING_EXTRACTGOLUBAYSOUL, Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET)));
	/**
	 * Like the two ids above, this one has no separators. The soul fluids that follow use the
	 * extract_<colour>_soul_fluid pattern.
	 */
	public static final RegistryObject<FlowingFluid> EXTRACTREDSOULFLUID = REGISTRY.register("extractredsoulfluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACTREDSOULFLUID_TYPE, Universe3090ModFluids.EXTRACTREDSOULFLUID, Universe3090ModFluids.FLOWING_EXTRACTREDSOULFLUID, Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACTREDSOULFLUID = REGISTRY.register("flowing_extractredsoulfluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACTREDSOULFLUID_TYPE, Universe3090ModFluids.EXTRACTREDSOULFLUID, Universe3090ModFluids.FLOWING_EXTRACTREDSOULFLUID, Universe3090ModItems.EXTRACTREDSOULFLUID_BUCKET)));
	/**
	 * Each id here matches the id of its fluid type in Universe3090ModFluidTypes. The fluid's
	 * textures and name come from that type, not from this id.
	 */
	public static final RegistryObject<FlowingFluid> EXTRACT_GREEN_SOUL_FLUID = REGISTRY.register("extract_green_soul_fluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACT_GREEN_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_GREEN_SOUL_FLUID, Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACT_GREEN_SOUL_FLUID = REGISTRY.register("flowing_extract_green_soul_fluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACT_GREEN_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_GREEN_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_GREEN_SOUL_FLUID, Universe3090ModItems.EXTRACT_GREEN_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> EXTRACT_YELLOW_SOUL_FLUID = REGISTRY.register("extract_yellow_soul_fluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACT_YELLOW_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_YELLOW_SOUL_FLUID, Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACT_YELLOW_SOUL_FLUID = REGISTRY.register("flowing_extract_yellow_soul_fluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACT_YELLOW_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_YELLOW_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_YELLOW_SOUL_FLUID, Universe3090ModItems.EXTRACT_YELLOW_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> EXTRACT_BLUE_SOUL_FLUID = REGISTRY.register("extract_blue_soul_fluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACT_BLUE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_BLUE_SOUL_FLUID, Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACT_BLUE_SOUL_FLUID = REGISTRY.register("flowing_extract_blue_soul_fluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACT_BLUE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_BLUE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_BLUE_SOUL_FLUID, Universe3090ModItems.EXTRACT_BLUE_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> EXTRACT_ORANGE_SOUL_FLUID = REGISTRY.register("extract_orange_soul_fluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACT_ORANGE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_ORANGE_SOUL_FLUID, Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACT_ORANGE_SOUL_FLUID = REGISTRY.register("flowing_extract_orange_soul_fluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACT_ORANGE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_ORANGE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_ORANGE_SOUL_FLUID, Universe3090ModItems.EXTRACT_ORANGE_SOUL_FLUID_BUCKET)));
	/**
	 * Pairs differ only in id and arguments. Adding a fluid means adding a pair like this one, a
	 * type of the same id, and a bucket item pointing back at the source.
	 */
	public static final RegistryObject<FlowingFluid> EXTRACT_PURPLE_SOUL_FLUID = REGISTRY.register("extract_purple_soul_fluid", () -> new ForgeFlowingFluid.Source(properties(Universe3090ModFluidTypes.EXTRACT_PURPLE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_PURPLE_SOUL_FLUID, Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET)));
	public static final RegistryObject<FlowingFluid> FLOWING_EXTRACT_PURPLE_SOUL_FLUID = REGISTRY.register("flowing_extract_purple_soul_fluid", () -> new ForgeFlowingFluid.Flowing(properties(Universe3090ModFluidTypes.EXTRACT_PURPLE_SOUL_FLUID_TYPE, Universe3090ModFluids.EXTRACT_PURPLE_SOUL_FLUID, Universe3090ModFluids.FLOWING_EXTRACT_PURPLE_SOUL_FLUID, Universe3090ModItems.EXTRACT_PURPLE_SOUL_FLUID_BUCKET)));

	/**
	 * Built inside the suppliers, when the fluid registry event runs; the bucket is looked up
	 * only when a filled bucket is asked for, after the items exist.
	 */
	private static ForgeFlowingFluid.Properties properties(RegistryObject<FluidType> type, RegistryObject<FlowingFluid> source, RegistryObject<FlowingFluid> flowing, RegistryObject<Item> bucket) {
		// Each call makes a new Properties, so the source and its flowing twin hold separate
		// instances with equal contents. The type, source and flowing arguments are also kept as
		// RegistryObjects and resolved only when used.
		return new ForgeFlowingFluid.Properties(type, source, flowing).bucket(bucket);
	}
}
