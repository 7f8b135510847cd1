/*
 * Registers six painting variants under the universe3090 namespace through one deferred register,
 * each entry keyed by its registry name and sized in pixels. The variants exist only after
 * REGISTRY itself is registered with an event bus.
 */
package net.soldedor.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Universe3090ModPaintings {
	/**
	 * Each supplier runs only when Forge fires the painting-variant registration event, so calling
	 * get() on these objects before then fails.
	 */
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "universe3090");
	/**
	 * Width and height are pixels at 16 per block, so 48 by 48 gives a painting 3 blocks by 3
	 * blocks.
	 */
	public static final RegistryObject<PaintingVariant> ROSE_MY_PLACE_1 = REGISTRY.register("rose_my_place_1", () -> new PaintingVariant(48, 48));
	/**
	 * The 16 by 16 entries here and below each fill a single block.
	 */
	public static final RegistryObject<PaintingVariant> LIGHT_HEART_PAINTING = REGISTRY.register("light_heart_painting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> P_CPAINTING = REGISTRY.register("p_cpainting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> PC_DEV_PAINTING = REGISTRY.register("pc_dev_painting", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> PC_DEV_PAINTING_2 = REGISTRY.register("pc_dev_painting_2", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> PC_DEV_PAINTING_3 = REGISTRY.register("pc_dev_painting_3", () -> new PaintingVariant(16, 16));
}
