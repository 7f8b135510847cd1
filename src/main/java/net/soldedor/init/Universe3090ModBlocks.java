/*
 * Creates the mod's block registry entries at class load, each pairing an id with a supplier that
 * builds the block later, when the registry event runs. Plain entries share one helper and one
 * property set; machines and other blocks with behaviour construct their own classes. Other code
 * reads the fields through RegistryObject.get(), which works only after registration. Several
 * machine blocks are paired with a block entity type of the same id in
 * Universe3090ModBlockEntities.
 */
package net.soldedor.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.block.AeroChestBlock;
import net.soldedor.block.AeroLampBlock;
import net.soldedor.block.BerilliumdeepslateBlock;
import net.soldedor.block.ChargerBlock;
import net.soldedor.block.CrafterbroniBlock;
import net.soldedor.block.EmeraldCombinerBlock;
import net.soldedor.block.ExtractorBlock;
import net.soldedor.block.InterfaceconstructorBlock;
import net.soldedor.block.LivingGlassBlock;
import net.soldedor.block.LuminoforCrystalBaseBlock;
import net.soldedor.block.MwEmitterBlock;
import net.soldedor.block.PortconstructorBlock;
import net.soldedor.block.RedstoneportBlock;
import net.soldedor.block.SmelterblockBlock;
import net.soldedor.block.SolarpanelgeneratorwBlock;
import net.soldedor.block.TerminalStaticVoidDimensionBlock;
import net.soldedor.block.WhiteNoiseDimensionPortalBlock;

/**
 * Holds every block of the "universe3090" namespace as a deferred entry. Each id is the field name
 * in lower case, and Universe3090ModItems names the block items after these ids. Blocks with
 * behaviour of their own are built by their classes; the rest are plain blocks.
 */
public class Universe3090ModBlocks {
	/**
	 * Must stay the first static field: the fields below read it while the class is initialised.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "universe3090");
	/**
	 * Field order sets the order in which entries are added; blocks are found by id, so reordering
	 * lines does not change which block an id names.
	 */
	public static final RegistryObject<Block> TESTPLANT = plain("testplant");
	public static final RegistryObject<Block> DARK_STRK_BLK = plain("dark_strk_blk");
	public static final RegistryObject<Block> DARKGRASS = plain("darkgrass");
	public static final RegistryObject<Block> DARKGRASSBLOCKNIZ = plain("darkgrassblockniz");
	public static final RegistryObject<Block> DARK_BIOME_ORE = plain("dark_biome_ore");
	public static final RegistryObject<Block> ALUMINIUM_ORE_WOWA = plain("aluminium_ore_wowa");
	public static final RegistryObject<Block> POGRANICHNIK = plain("pogranichnik");
	public static final RegistryObject<Block> REDSTONECOMMANDBLOCK = plain("redstonecommandblock");
	public static final RegistryObject<Block> MAGICIRONBLOCK = plain("magicironblock");
	/**
	 * Machine blocks build their own class with no arguments, and the supplier creates a fresh
	 * instance when registration runs. PORTCONSTRUCTOR, INTERFACECONSTRUCTOR and the other
	 * machines with block entities are read by Universe3090ModBlockEntities, so renaming one must
	 * be matched there.
	 */
	public static final RegistryObject<Block> PORTCONSTRUCTOR = REGISTRY.register("portconstructor", () -> new PortconstructorBlock());
	public static final RegistryObject<Block> INTERFACECONSTRUCTOR = REGISTRY.register("interfaceconstructor", () -> new InterfaceconstructorBlock());
	public static final RegistryObject<Block> REDSTONEPORT = REGISTRY.register("redstoneport", () -> new RedstoneportBlock());
	public static final RegistryObject<Block> DARK_IRON_MACHINE_CASING = plain("dark_iron_machine_casing");
	public static final RegistryObject<Block> CABLE_N = plain("cable_n");
	public static final RegistryObject<Block> DIAMONDLAPISBLOCK = plain("diamondlapisblock");
	public static final RegistryObject<Block> DARKIRONBLOCK = plain("darkironblock");
	public static final RegistryObject<Block> REDEMPTYCORE = plain("redemptycore");
	public static final RegistryObject<Block> REDCORE = plain("redcore");
	public static final RegistryObject<Block> BLOCKFORPROFESSIAFIX = plain("blockforprofessiafix");
	/**
	 * Built by its own class, but no block entity type is tied to it in
	 * Universe3090ModBlockEntities.
	 */
	public static final RegistryObject<Block> CRAFTERBRONI = REGISTRY.register("crafterbroni", () -> new CrafterbroniBlock());
	public static final RegistryObject<Block> BIG_BATTERYW = plain("big_batteryw");
	public static final RegistryObject<Block> EMERALD_COMBINER = REGISTRY.register("emerald_combiner", () -> new EmeraldCombinerBlock());
	public static final RegistryObject<Block> EXTRACTOR = REGISTRY.register("extractor", () -> new ExtractorBlock());
	public static final RegistryObject<Block> SMELTERBLOCK = REGISTRY.register("smelterblock", () -> new SmelterblockBlock());
	public static final RegistryObject<Block> SOLARPANELGENERATORW = REGISTRY.register("solarpanelgeneratorw", () -> new SolarpanelgeneratorwBlock());
	/**
	 * The receiver is plain, while the emitter below has its own class and block entity.
	 */
	public static final RegistryObject<Block> MW_RECEIVER_BLOCK = plain("mw_receiver_block");
	public static final RegistryObject<Block> MW_EMITTER_BLOCK = REGISTRY.register("mw_emitter_block", () -> new MwEmitterBlock());
	/**
	 * Two separate plain blocks; nothing in this class turns one into the other.
	 */
	public static final RegistryObject<Block> REDSTONE_9X = plain("redstone_9x");
	public static final RegistryObject<Block> REDSTONE_9X_ENERGIZED = plain("redstone_9x_energized");
	/**
	 * Custom class with no block entity; the plain BERILLIUM below is a separate block with its
	 * own id.
	 */
	public static final RegistryObject<Block> BERILLIUMDEEPSLATE = REGISTRY.register("berilliumdeepslate", () -> new BerilliumdeepslateBlock());
	public static final RegistryObject<Block> BERILLIUM = plain("berillium");
	/**
	 * Seven crystal blocks, one per colour, all plain, so they share hardness, resistance and
	 * sound with the rest.
	 */
	public static final RegistryObject<Block> REDEMERALDCRYSTAL = plain("redemeraldcrystal");
	public static final RegistryObject<Block> BLUEEMERALDCRYSTAL = plain("blueemeraldcrystal");
	public static final RegistryObject<Block> GREENEMERALDCRYSTAL = plain("greenemeraldcrystal");
	public static final RegistryObject<Block> YELLOWEMERALDCRYSTAL = plain("yellowemeraldcrystal");
	public static final RegistryObject<Block> PURPLEEMERALDCRYSTAL = plain("purpleemeraldcrystal");
	public static final RegistryObject<Block> WHITEEMERALDCRYSTAL = plain("whiteemeraldcrystal");
	public static final RegistryObject<Block> LIGHTBLUEEMERALDCRYSTAL = plain("lightblueemeraldcrystal");
	public static final RegistryObject<Block> UNCOMMON_DARK_CASE = plain("uncommon_dark_case");
	/**
	 * Universe3090ModBlockEntities builds its typed charger block entity against this entry,
	 * reading it only inside a supplier.
	 */
	public static final RegistryObject<Block> CHARGER = REGISTRY.register("charger", () -> new ChargerBlock());
	public static final RegistryObject<Block> ROSE_IN_JAR = plain("rose_in_jar");
	public static final RegistryObject<Block> CORRUPTED_SOULS_BLOCK = plain("corrupted_souls_block");
	public static final RegistryObject<Block> BLACK_WALLS_MYPLACE = plain("black_walls_myplace");
	public static final RegistryObject<Block> TRUEROSE = plain("truerose");
	/**
	 * Built by plain, so it gets the ordinary Block class with the shared properties.
	 */
	public static final RegistryObject<Block> BLACKWALLSMYPLACESLAB = plain("blackwallsmyplaceslab");
	public static final RegistryObject<Block> COMPRESSED_HYPER_SNOW = plain("compressed_hyper_snow");
	/**
	 * Custom class; no block entity type names it.
	 */
	public static final RegistryObject<Block> LUMINOFOR_CRYSTAL_BASE = REGISTRY.register("luminofor_crystal_base", () -> new LuminoforCrystalBaseBlock());
	public static final RegistryObject<Block> CABLE_E = plain("cable_e");
	public static final RegistryObject<Block> LIVING_GLASS = REGISTRY.register("living_glass", () -> new LivingGlassBlock());
	public static final RegistryObject<Block> AERO_PANEL_LIGHT_BLUE = plain("aero_panel_light_blue");
	public static final RegistryObject<Block> AERO_PANEL_WHITE = plain("aero_panel_white");
	/**
	 * Plain, like the two aero panels above; the aero chest and lamp below have classes of their
	 * own.
	 */
	public static final RegistryObject<Block> OFFICE_CARPET_BLOCK = plain("office_carpet_block");
	/**
	 * Paired with the aero_chest block entity type, which accepts only this block.
	 */
	public static final RegistryObject<Block> AERO_CHEST = REGISTRY.register("aero_chest", () -> new AeroChestBlock());
	public static final RegistryObject<Block> AERO_LAMP = REGISTRY.register("aero_lamp", () -> new AeroLampBlock());
	/**
	 * Universe3090ModBlockEntities binds its block entity type through this field, not by
	 * repeating the string.
	 */
	public static final RegistryObject<Block> TERMINAL_STATIC_VOID_DIMENSION = REGISTRY.register("terminal_static_void_dimension", () -> new TerminalStaticVoidDimensionBlock());
	/**
	 * The portal has no item. WarmthEventHandler looks it up by this exact id.
	 */
	public static final RegistryObject<Block> WHITE_NOISE_DIMENSION_PORTAL = REGISTRY.register("white_noise_dimension_portal", () -> new WhiteNoiseDimensionPortalBlock());

	/**
	 * Registers a plain stone-like block with no behaviour of its own.
	 */
	private static RegistryObject<Block> plain(String name) {
		// A new Properties object is made for each block, so no two blocks share one. Hardness 1.5
		// sets how long mining takes, and resistance 6 is what explosions must overcome. Duplicate
		// names make register throw at class load.
		return REGISTRY.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(1.5f, 6f)));
	}
}
