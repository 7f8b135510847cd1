/*
 * Registers ten block entity types: nine through register as wildcard types, and the charger
 * written out in full with its exact class. Nothing is built at class load; each supplier runs
 * when the deferred register fires.
 */
package net.soldedor.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.block.entity.AeroChestBlockEntity;
import net.soldedor.block.entity.ChargerBlockEntity;
import net.soldedor.block.entity.EmeraldCombinerBlockEntity;
import net.soldedor.block.entity.ExtractorBlockEntity;
import net.soldedor.block.entity.InterfaceconstructorBlockEntity;
import net.soldedor.block.entity.MWEmitterBlockBlockEntity;
import net.soldedor.block.entity.PortconstructorBlockEntity;
import net.soldedor.block.entity.SmelterblockBlockEntity;
import net.soldedor.block.entity.SolarpanelgeneratorwBlockEntity;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;

/**
 * Block entity types of the mod, each bound to the one block of Universe3090ModBlocks with the
 * same id. The blocks are read inside the suppliers, after the block registry has been filled.
 */
public class Universe3090ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "universe3090");
	/**
	 * The id string and the block are passed separately; this entry binds the extractor block
	 * entity to Universe3090ModBlocks.EXTRACTOR, not to whatever block has that id.
	 */
	public static final RegistryObject<BlockEntityType<?>> EXTRACTOR = register("extractor", Universe3090ModBlocks.EXTRACTOR, ExtractorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> INTERFACECONSTRUCTOR = register("interfaceconstructor", Universe3090ModBlocks.INTERFACECONSTRUCTOR, InterfaceconstructorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PORTCONSTRUCTOR = register("portconstructor", Universe3090ModBlocks.PORTCONSTRUCTOR, PortconstructorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> TERMINAL_STATIC_VOID_DIMENSION = register("terminal_static_void_dimension", Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION, TerminalStaticVoidDimensionBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> AERO_CHEST = register("aero_chest", Universe3090ModBlocks.AERO_CHEST, AeroChestBlockEntity::new);
	/**
	 * Each id becomes a registry name in universe3090, so emerald_combiner becomes
	 * universe3090:emerald_combiner; a repeated id would make register throw.
	 */
	public static final RegistryObject<BlockEntityType<?>> EMERALD_COMBINER = register("emerald_combiner", Universe3090ModBlocks.EMERALD_COMBINER, EmeraldCombinerBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SOLARPANELGENERATORW = register("solarpanelgeneratorw", Universe3090ModBlocks.SOLARPANELGENERATORW, SolarpanelgeneratorwBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SMELTERBLOCK = register("smelterblock", Universe3090ModBlocks.SMELTERBLOCK, SmelterblockBlockEntity::new);
	/**
	 * Each ::new reference fits BlockEntitySupplier, which builds an entity from a position and a
	 * state.
	 */
	public static final RegistryObject<BlockEntityType<?>> MW_EMITTER_BLOCK = register("mw_emitter_block", Universe3090ModBlocks.MW_EMITTER_BLOCK, MWEmitterBlockBlockEntity::new);
	/**
	 * Typed with its block entity class, since the client registers its renderer by this type.
	 */
	public static final RegistryObject<BlockEntityType<ChargerBlockEntity>> CHARGER = REGISTRY.register("charger", () -> BlockEntityType.Builder.m_155273_(ChargerBlockEntity::new, Universe3090ModBlocks.CHARGER.get()).m_58966_(null));

	/**
	 * Wraps the builder in a supplier so block.get() runs at registration time; called earlier,
	 * get() would fail because the block is not registered yet. The null passed to the final call
	 * means no data fixer type.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// Valid only for the single block given; the wildcard type means callers cast to reach the
		// concrete block entity class.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
