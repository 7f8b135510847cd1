/*
 * Sets up a single Forge deferred item register for the "universe3090" namespace and declares one
 * static constant per item. Most constants pair a string id with a lambda that builds one of the
 * mod's item classes. The private block helper turns an existing block registry object into a
 * plain BlockItem under that block's own id. Three constants create Forge spawn eggs tied to
 * entity registry objects. Loading the class builds no item: each lambda runs later, when Forge
 * fires the item registry event for this register. Other code reads items through these
 * RegistryObject constants, whose get() works only after that event has run.
 */
package net.soldedor.init;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.item.AaaGlassItem;
import net.soldedor.item.AccessviolationItem;
import net.soldedor.item.ActiveRedstoneItem;
import net.soldedor.item.ActiveRedstoneItemItem;
import net.soldedor.item.AdarkplacesoundItem;
import net.soldedor.item.AerobootsItem;
import net.soldedor.item.AlphaelementItem;
import net.soldedor.item.AluminiumIngotItem;
import net.soldedor.item.AluminiumPlateItem;
import net.soldedor.item.AluminiumdiamondbaseItem;
import net.soldedor.item.BatareykaItem;
import net.soldedor.item.BerilliumCrystalItem;
import net.soldedor.item.BerylstonechunkItem;
import net.soldedor.item.BeyondtheBrightItem;
import net.soldedor.item.BlackironingotItem;
import net.soldedor.item.BlacksoulMYPLACEItem;
import net.soldedor.item.BlueEmeraldPieceItem;
import net.soldedor.item.BlueemeraldItem;
import net.soldedor.item.BluesoulItem;
import net.soldedor.item.BluesoulpieceItem;
import net.soldedor.item.CharasknifeItem;
import net.soldedor.item.ClearetheriumlightItem;
import net.soldedor.item.CombinedAlloyItem;
import net.soldedor.item.Coppermass1Item;
import net.soldedor.item.CopperplateItem;
import net.soldedor.item.DarkironfixersItem;
import net.soldedor.item.DarkironplastineItem;
import net.soldedor.item.DerjatiliItem;
import net.soldedor.item.DiamondLapisBronyaCpreItem;
import net.soldedor.item.DiamondMultiToolwItem;
import net.soldedor.item.Diamond_lapis_armorArmorItem;
import net.soldedor.item.DiamondlapisItem;
import net.soldedor.item.DiamondlapistoolswordItem;
import net.soldedor.item.DissasebmlyrequiredItem;
import net.soldedor.item.EkranchikItem;
import net.soldedor.item.ElectromagiccoreItem;
import net.soldedor.item.ElissClawsItem;
import net.soldedor.item.ElissaarmorItem;
import net.soldedor.item.ElissclawItem;
import net.soldedor.item.EmeraldAxeItem;
import net.soldedor.item.EmeraldShovelItem;
import net.soldedor.item.EmeraldspickaxeItem;
import net.soldedor.item.EmeraldswordItem;
import net.soldedor.item.EnergyBankItem;
import net.soldedor.item.EnergyModuleItem;
import net.soldedor.item.EnergyelementItem;
import net.soldedor.item.EnergymagiccontrollerItem;
import net.soldedor.item.EnergypipesuscItem;
import net.soldedor.item.EtheriumdarkItem;
import net.soldedor.item.EtheriumluminolampItem;
import net.soldedor.item.ExtractBlueSoulFluidItem;
import net.soldedor.item.ExtractGreenSoulFluidItem;
import net.soldedor.item.ExtractGreenSoulItem;
import net.soldedor.item.ExtractOrangeSoulFluidItem;
import net.soldedor.item.ExtractPurpleSoulFluidItem;
import net.soldedor.item.ExtractPurpleSoulItem;
import net.soldedor.item.ExtractYellowSoulFluidItem;
import net.soldedor.item.ExtractYellowSoulItem;
import net.soldedor.item.ExtractbluesoulItem;
import net.soldedor.item.ExtractgolubaysoulItem;
import net.soldedor.item.ExtractlbsoulItem;
import net.soldedor.item.ExtractorangesoulItem;
import net.soldedor.item.ExtractredsoulItem;
import net.soldedor.item.ExtractredsoulfluidItem;
import net.soldedor.item.FirstbronyacomponentItem;
import net.soldedor.item.GlintdustItem;
import net.soldedor.item.GoldPlastineItem;
import net.soldedor.item.GreenEmeraldPieceItem;
import net.soldedor.item.GreenemeraldItem;
import net.soldedor.item.GreensoulItem;
import net.soldedor.item.GreensoulpieceItem;
import net.soldedor.item.GuidebookitemItem;
import net.soldedor.item.InstrumentprostoItem;
import net.soldedor.item.IronSphereItem;
import net.soldedor.item.Ironmass1Item;
import net.soldedor.item.IronplastinewowaItem;
import net.soldedor.item.IzolationwItem;
import net.soldedor.item.KlavaItem;
import net.soldedor.item.KolbaItem;
import net.soldedor.item.LaserLensModuleItem;
import net.soldedor.item.LepestkiRosyItem;
import net.soldedor.item.LifekolbaItem;
import net.soldedor.item.LightBlueEmeraldPieceItem;
import net.soldedor.item.LightConcentrateItem;
import net.soldedor.item.LightRodItem;
import net.soldedor.item.LightblueemeraldItem;
import net.soldedor.item.LightbluesoulItem;
import net.soldedor.item.LightbluesoulpieceItem;
import net.soldedor.item.LuminofordustItem;
import net.soldedor.item.MTWtestanimItem;
import net.soldedor.item.MagicironingotItem;
import net.soldedor.item.MagicironplateItem;
import net.soldedor.item.MimickojaItem;
import net.soldedor.item.MimictkanbItem;
import net.soldedor.item.MirrorComponentberilliumItem;
import net.soldedor.item.MolotwowaItem;
import net.soldedor.item.MugcupItem;
import net.soldedor.item.MultitoolcomponentItem;
import net.soldedor.item.MyplacezoneItem;
import net.soldedor.item.NetherstarswordItem;
import net.soldedor.item.OrangesoulItem;
import net.soldedor.item.OrangesoulpieceItem;
import net.soldedor.item.OsnovaaaaglassItem;
import net.soldedor.item.PipesItem;
import net.soldedor.item.PosudinaItem;
import net.soldedor.item.PurpleEmeraldPieceItem;
import net.soldedor.item.PurpleemeraldItem;
import net.soldedor.item.PurplesoulItem;
import net.soldedor.item.PurplesoulpieceItem;
import net.soldedor.item.RainbowemeraldItem;
import net.soldedor.item.RealityMachineItem;
import net.soldedor.item.RedBronyaCoreItem;
import net.soldedor.item.RedEmeraldPieceItem;
import net.soldedor.item.RedPlastineItem;
import net.soldedor.item.ReddiamondlapisItem;
import net.soldedor.item.ReddiamondmultitoolpluswItem;
import net.soldedor.item.RedemeraldItem;
import net.soldedor.item.RedsoulItem;
import net.soldedor.item.RedsoulpieceItem;
import net.soldedor.item.ResonateCrystalItem;
import net.soldedor.item.ResonatorgunItem;
import net.soldedor.item.RingItem;
import net.soldedor.item.RoseItem;
import net.soldedor.item.RotorItem;
import net.soldedor.item.STBHswordItem;
import net.soldedor.item.SealedvesseldiscItem;
import net.soldedor.item.ShadowbladeItem;
import net.soldedor.item.ShantyoggItem;
import net.soldedor.item.SolarpanelelementItem;
import net.soldedor.item.SosudItem;
import net.soldedor.item.SoulcombineItem;
import net.soldedor.item.SoulcoreItem;
import net.soldedor.item.SoulsvazivatelItem;
import net.soldedor.item.StabilizerItem;
import net.soldedor.item.SuperpalkaItem;
import net.soldedor.item.TheCoreOfTheSphereItem;
import net.soldedor.item.TheCoreOfTheSphereRedstoneItem;
import net.soldedor.item.TheWelcomeCenterItem;
import net.soldedor.item.TravelerteaItem;
import net.soldedor.item.UltrastrongcoatingItem;
import net.soldedor.item.UpgradedEtheriumluminoLampItem;
import net.soldedor.item.WhiteEmeraldPieceItem;
import net.soldedor.item.WhiteNoiseDimensionItem;
import net.soldedor.item.WhiteemeraldItem;
import net.soldedor.item.WhitesoulMYPLACEItem;
import net.soldedor.item.WillItem;
import net.soldedor.item.WirelessModuleItem;
import net.soldedor.item.WiresprovodaItem;
import net.soldedor.item.WowabronyaItem;
import net.soldedor.item.WowaswordItem;
import net.soldedor.item.WowaswordosnovaItem;
import net.soldedor.item.YellowEmeraldPieceItem;
import net.soldedor.item.YellowemeraldItem;
import net.soldedor.item.YellowsoulItem;
import net.soldedor.item.YellowsoulpieceItem;
import net.soldedor.item.ZagatovkablackironItem;

/**
 * Every member is static and the class keeps no other state, so callers use it only through
 * REGISTRY and the constants. Java runs static field initializers from top to bottom, so every
 * register call below is queued in source order the first time any member of this class is
 * touched.
 */
public class Universe3090ModItems {
	/**
	 * REGISTRY must stay the first field. Every initializer below reads it during static
	 * initialization, and so does block(); a field moved above it would see null and fail with a
	 * NullPointerException. The register only queues suppliers. They run only after the register
	 * has been attached to the mod event bus with REGISTRY.register(bus); without that step no
	 * item here exists and every get() throws. The namespace string becomes the first half of each
	 * id, so the next line registers universe3090:wowabronya_helmet.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "universe3090");
	/**
	 * The four armor pieces come from nested classes of WowabronyaItem, one class per slot, and
	 * each gets its own id. The id string, not the Java field name, is what saved worlds store for
	 * an item stack. Renaming the string therefore orphans items already saved under the old id,
	 * even if the constant keeps its name.
	 */
	public static final RegistryObject<Item> WOWABRONYA_HELMET = REGISTRY.register("wowabronya_helmet", () -> new WowabronyaItem.Helmet());
	public static final RegistryObject<Item> WOWABRONYA_CHESTPLATE = REGISTRY.register("wowabronya_chestplate", () -> new WowabronyaItem.Chestplate());
	public static final RegistryObject<Item> WOWABRONYA_LEGGINGS = REGISTRY.register("wowabronya_leggings", () -> new WowabronyaItem.Leggings());
	public static final RegistryObject<Item> WOWABRONYA_BOOTS = REGISTRY.register("wowabronya_boots", () -> new WowabronyaItem.Boots());
	/**
	 * Each plain item entry has the same shape: an id string and a lambda that returns a new
	 * instance. The id must be unique within this register. DeferredRegister throws an
	 * IllegalArgumentException for a duplicate as soon as the initializer runs, and that error
	 * surfaces as a failed class initialization, so the mod cannot load.
	 */
	public static final RegistryObject<Item> NETHERSTARSWORD = REGISTRY.register("netherstarsword", () -> new NetherstarswordItem());
	/**
	 * Ids must also be valid resource location paths: lowercase letters, digits, underscore, dot,
	 * dash and slash. An uppercase letter or a space makes resource location creation throw during
	 * the same static initialization.
	 */
	public static final RegistryObject<Item> SHADOWBLADE = REGISTRY.register("shadowblade", () -> new ShadowbladeItem());
	public static final RegistryObject<Item> WOWASWORD = REGISTRY.register("wowasword", () -> new WowaswordItem());
	public static final RegistryObject<Item> STB_HSWORD = REGISTRY.register("stb_hsword", () -> new STBHswordItem());
	public static final RegistryObject<Item> MOLOTWOWA = REGISTRY.register("molotwowa", () -> new MolotwowaItem());
	/**
	 * The lambda is a Supplier, not an object built here. The Item is constructed only when Forge
	 * processes this register during the item registry event. Moving the new call outside the
	 * lambda would build the item at class load time, outside that event.
	 */
	public static final RegistryObject<Item> GUIDEBOOKITEM = REGISTRY.register("guidebookitem", () -> new GuidebookitemItem());
	public static final RegistryObject<Item> SOULCORE = REGISTRY.register("soulcore", () -> new SoulcoreItem());
	/**
	 * The colored emeralds each have their own class and id. The matching piece items and crystal
	 * blocks are registered further down under similar names, but nothing in this class links
	 * them. Any grouping by color exists only in naming.
	 */
	public static final RegistryObject<Item> YELLOWEMERALD = REGISTRY.register("yellowemerald", () -> new YellowemeraldItem());
	public static final RegistryObject<Item> GREENEMERALD = REGISTRY.register("greenemerald", () -> new GreenemeraldItem());
	public static final RegistryObject<Item> BLUEEMERALD = REGISTRY.register("blueemerald", () -> new BlueemeraldItem());
	public static final RegistryObject<Item> LIGHTBLUEEMERALD = REGISTRY.register("lightblueemerald", () -> new LightblueemeraldItem());
	public static final RegistryObject<Item> PURPLEEMERALD = REGISTRY.register("purpleemerald", () -> new PurpleemeraldItem());
	public static final RegistryObject<Item> WHITEEMERALD = REGISTRY.register("whiteemerald", () -> new WhiteemeraldItem());
	public static final RegistryObject<Item> REDEMERALD = REGISTRY.register("redemerald", () -> new RedemeraldItem());
	public static final RegistryObject<Item> RAINBOWEMERALD = REGISTRY.register("rainbowemerald", () -> new RainbowemeraldItem());
	/**
	 * The soul items run red, orange, yellow, green, blue, lightblue, purple. The piece items
	 * below follow the same order. No code here iterates over either list, so that parallel order
	 * is a convention that nothing enforces.
	 */
	public static final RegistryObject<Item> REDSOUL = REGISTRY.register("redsoul", () -> new RedsoulItem());
	public static final RegistryObject<Item> ORANGESOUL = REGISTRY.register("orangesoul", () -> new OrangesoulItem());
	public static final RegistryObject<Item> YELLOWSOUL = REGISTRY.register("yellowsoul", () -> new YellowsoulItem());
	public static final RegistryObject<Item> GREENSOUL = REGISTRY.register("greensoul", () -> new GreensoulItem());
	public static final RegistryObject<Item> BLUESOUL = REGISTRY.register("bluesoul", () -> new BluesoulItem());
	public static final RegistryObject<Item> LIGHTBLUESOUL = REGISTRY.register("lightbluesoul", () -> new LightbluesoulItem());
	public static final RegistryObject<Item> PURPLESOUL = REGISTRY.register("purplesoul", () -> new PurplesoulItem());
	public static final RegistryObject<Item> SOULCOMBINE = REGISTRY.register("soulcombine", () -> new SoulcombineItem());
	/**
	 * Constant names are the id uppercased, and class names are mostly the id with a capital first
	 * letter plus Item. For example, sosud maps to SosudItem. Where a pair breaks this pattern,
	 * the id string in the register call is the name that counts.
	 */
	public static final RegistryObject<Item> SOSUD = REGISTRY.register("sosud", () -> new SosudItem());
	public static final RegistryObject<Item> REDSOULPIECE = REGISTRY.register("redsoulpiece", () -> new RedsoulpieceItem());
	public static final RegistryObject<Item> ORANGESOULPIECE = REGISTRY.register("orangesoulpiece", () -> new OrangesoulpieceItem());
	public static final RegistryObject<Item> YELLOWSOULPIECE = REGISTRY.register("yellowsoulpiece", () -> new YellowsoulpieceItem());
	public static final RegistryObject<Item> GREENSOULPIECE = REGISTRY.register("greensoulpiece", () -> new GreensoulpieceItem());
	public static final RegistryObject<Item> BLUESOULPIECE = REGISTRY.register("bluesoulpiece", () -> new BluesoulpieceItem());
	public static final RegistryObject<Item> LIGHTBLUESOULPIECE = REGISTRY.register("lightbluesoulpiece", () -> new LightbluesoulpieceItem());
	public static final RegistryObject<Item> PURPLESOULPIECE = REGISTRY.register("purplesoulpiece", () -> new PurplesoulpieceItem());
	/**
	 * Ids that are not English words are used as they stand. Changing their spelling to match a
	 * translation would change the saved id, exactly as any other rename would.
	 */
	public static final RegistryObject<Item> SOULSVAZIVATEL = REGISTRY.register("soulsvazivatel", () -> new SoulsvazivatelItem());
	public static final RegistryObject<Item> SUPERPALKA = REGISTRY.register("superpalka", () -> new SuperpalkaItem());
	public static final RegistryObject<Item> DERJATILI = REGISTRY.register("derjatili", () -> new DerjatiliItem());
	public static final RegistryObject<Item> DARKIRONFIXERS = REGISTRY.register("darkironfixers", () -> new DarkironfixersItem());
	public static final RegistryObject<Item> MIMICTKANB = REGISTRY.register("mimictkanb", () -> new MimictkanbItem());
	public static final RegistryObject<Item> MIMICKOJA = REGISTRY.register("mimickoja", () -> new MimickojaItem());
	/**
	 * wowaswordosnova is a separate item from wowasword above. Each has its own class, and neither
	 * entry refers to the other.
	 */
	public static final RegistryObject<Item> WOWASWORDOSNOVA = REGISTRY.register("wowaswordosnova", () -> new WowaswordosnovaItem());
	public static final RegistryObject<Item> EKRANCHIK = REGISTRY.register("ekranchik", () -> new EkranchikItem());
	public static final RegistryObject<Item> MAGICIRONINGOT = REGISTRY.register("magicironingot", () -> new MagicironingotItem());
	public static final RegistryObject<Item> MAGICIRONPLATE = REGISTRY.register("magicironplate", () -> new MagicironplateItem());
	public static final RegistryObject<Item> KLAVA = REGISTRY.register("klava", () -> new KlavaItem());
	public static final RegistryObject<Item> ROTOR = REGISTRY.register("rotor", () -> new RotorItem());
	/**
	 * The id whitesoul_myplace maps to WhitesoulMYPLACEItem. The id and the class name differ in
	 * case and underscores, which is allowed because only the id string has to follow resource
	 * location rules.
	 */
	public static final RegistryObject<Item> WHITESOUL_MYPLACE = REGISTRY.register("whitesoul_myplace", () -> new WhitesoulMYPLACEItem());
	public static final RegistryObject<Item> BLACKSOUL_MYPLACE = REGISTRY.register("blacksoul_myplace", () -> new BlacksoulMYPLACEItem());
	public static final RegistryObject<Item> AAA_GLASS = REGISTRY.register("aaa_glass", () -> new AaaGlassItem());
	public static final RegistryObject<Item> OSNOVAAAAGLASS = REGISTRY.register("osnovaaaaglass", () -> new OsnovaaaaglassItem());
	/**
	 * The id ironmass_1 includes an underscore and a digit, and both are valid path characters.
	 * The constant IRONMASS_1 keeps the same suffix, and the class drops the underscore.
	 */
	public static final RegistryObject<Item> IRONMASS_1 = REGISTRY.register("ironmass_1", () -> new Ironmass1Item());
	public static final RegistryObject<Item> IRONPLASTINEWOWA = REGISTRY.register("ironplastinewowa", () -> new IronplastinewowaItem());
	public static final RegistryObject<Item> BLACKIRONINGOT = REGISTRY.register("blackironingot", () -> new BlackironingotItem());
	public static final RegistryObject<Item> DARKIRONPLASTINE = REGISTRY.register("darkironplastine", () -> new DarkironplastineItem());
	public static final RegistryObject<Item> COPPERMASS_1 = REGISTRY.register("coppermass_1", () -> new Coppermass1Item());
	public static final RegistryObject<Item> COPPERPLATE = REGISTRY.register("copperplate", () -> new CopperplateItem());
	public static final RegistryObject<Item> ALPHAELEMENT = REGISTRY.register("alphaelement", () -> new AlphaelementItem());
	/**
	 * This is the first call to the block helper. Reading Universe3090ModBlocks.TESTPLANT here
	 * forces that class to initialize before this line can finish. That class's static
	 * initializers must therefore not read constants from this class, or the circular
	 * initialization would hand them nulls.
	 */
	public static final RegistryObject<Item> TESTPLANT = block(Universe3090ModBlocks.TESTPLANT);
	public static final RegistryObject<Item> DARK_STRK_BLK = block(Universe3090ModBlocks.DARK_STRK_BLK);
	public static final RegistryObject<Item> DARKGRASS = block(Universe3090ModBlocks.DARKGRASS);
	public static final RegistryObject<Item> DARKGRASSBLOCKNIZ = block(Universe3090ModBlocks.DARKGRASSBLOCKNIZ);
	/**
	 * Block items are mixed freely with plain items. Forge processes the block registry before the
	 * item registry, so the block each helper call refers to already exists when its BlockItem
	 * lambda runs.
	 */
	public static final RegistryObject<Item> DARK_BIOME_ORE = block(Universe3090ModBlocks.DARK_BIOME_ORE);
	public static final RegistryObject<Item> ALUMINIUM_ORE_WOWA = block(Universe3090ModBlocks.ALUMINIUM_ORE_WOWA);
	/**
	 * Plain items resume here. A DeferredRegister keeps its entries in insertion order, so within
	 * the item event these register in the order the fields are written.
	 */
	public static final RegistryObject<Item> ETHERIUMDARK = REGISTRY.register("etheriumdark", () -> new EtheriumdarkItem());
	public static final RegistryObject<Item> CLEARETHERIUMLIGHT = REGISTRY.register("clearetheriumlight", () -> new ClearetheriumlightItem());
	public static final RegistryObject<Item> ZAGATOVKABLACKIRON = REGISTRY.register("zagatovkablackiron", () -> new ZagatovkablackironItem());
	public static final RegistryObject<Item> POSUDINA = REGISTRY.register("posudina", () -> new PosudinaItem());
	/**
	 * POGRANICHNIK is a block item placed between plain items. Its position in this list affects
	 * only the queue order, not how the item behaves.
	 */
	public static final RegistryObject<Item> POGRANICHNIK = block(Universe3090ModBlocks.POGRANICHNIK);
	/**
	 * There are seven emerald piece items, one per colored emerald above. Each has its own class,
	 * and every id uses underscores even where the emerald's id does not.
	 */
	public static final RegistryObject<Item> RED_EMERALD_PIECE = REGISTRY.register("red_emerald_piece", () -> new RedEmeraldPieceItem());
	public static final RegistryObject<Item> BLUE_EMERALD_PIECE = REGISTRY.register("blue_emerald_piece", () -> new BlueEmeraldPieceItem());
	public static final RegistryObject<Item> WHITE_EMERALD_PIECE = REGISTRY.register("white_emerald_piece", () -> new WhiteEmeraldPieceItem());
	public static final RegistryObject<Item> YELLOW_EMERALD_PIECE = REGISTRY.register("yellow_emerald_piece", () -> new YellowEmeraldPieceItem());
	public static final RegistryObject<Item> LIGHT_BLUE_EMERALD_PIECE = REGISTRY.register("light_blue_emerald_piece", () -> new LightBlueEmeraldPieceItem());
	public static final RegistryObject<Item> PURPLE_EMERALD_PIECE = REGISTRY.register("purple_emerald_piece", () -> new PurpleEmeraldPieceItem());
	public static final RegistryObject<Item> GREEN_EMERALD_PIECE = REGISTRY.register("green_emerald_piece", () -> new GreenEmeraldPieceItem());
	public static final RegistryObject<Item> ALUMINIUM_INGOT = REGISTRY.register("aluminium_ingot", () -> new AluminiumIngotItem());
	public static final RegistryObject<Item> ALUMINIUM_PLATE = REGISTRY.register("aluminium_plate", () -> new AluminiumPlateItem());
	/**
	 * These machine blocks get items through the helper, which passes a fresh default
	 * Item.Properties. Stack size, rarity and similar settings for these block items are therefore
	 * never customized in this class.
	 */
	public static final RegistryObject<Item> REDSTONECOMMANDBLOCK = block(Universe3090ModBlocks.REDSTONECOMMANDBLOCK);
	public static final RegistryObject<Item> MAGICIRONBLOCK = block(Universe3090ModBlocks.MAGICIRONBLOCK);
	public static final RegistryObject<Item> PORTCONSTRUCTOR = block(Universe3090ModBlocks.PORTCONSTRUCTOR);
	public static final RegistryObject<Item> INTERFACECONSTRUCTOR = block(Universe3090ModBlocks.INTERFACECONSTRUCTOR);
	public static final RegistryObject<Item> REDSTONEPORT = block(Universe3090ModBlocks.REDSTONEPORT);
	public static final RegistryObject<Item> DARK_IRON_MACHINE_CASING = block(Universe3090ModBlocks.DARK_IRON_MACHINE_CASING);
	/**
	 * aluminiumdiamondbase and the following component items are plain items. Each lambda creates
	 * the class with no arguments, so any configuration lives inside that class's own constructor.
	 */
	public static final RegistryObject<Item> ALUMINIUMDIAMONDBASE = REGISTRY.register("aluminiumdiamondbase", () -> new AluminiumdiamondbaseItem());
	public static final RegistryObject<Item> SOLARPANELELEMENT = REGISTRY.register("solarpanelelement", () -> new SolarpanelelementItem());
	public static final RegistryObject<Item> RING = REGISTRY.register("ring", () -> new RingItem());
	public static final RegistryObject<Item> GOLD_PLASTINE = REGISTRY.register("gold_plastine", () -> new GoldPlastineItem());
	public static final RegistryObject<Item> BATAREYKA = REGISTRY.register("batareyka", () -> new BatareykaItem());
	public static final RegistryObject<Item> WIRESPROVODA = REGISTRY.register("wiresprovoda", () -> new WiresprovodaItem());
	public static final RegistryObject<Item> IZOLATIONW = REGISTRY.register("izolationw", () -> new IzolationwItem());
	public static final RegistryObject<Item> ENERGYELEMENT = REGISTRY.register("energyelement", () -> new EnergyelementItem());
	/**
	 * CABLE_N is a block item. A second cable, CABLE_E, is registered much later, and the two are
	 * independent entries.
	 */
	public static final RegistryObject<Item> CABLE_N = block(Universe3090ModBlocks.CABLE_N);
	public static final RegistryObject<Item> MULTITOOLCOMPONENT = REGISTRY.register("multitoolcomponent", () -> new MultitoolcomponentItem());
	public static final RegistryObject<Item> INSTRUMENTPROSTO = REGISTRY.register("instrumentprosto", () -> new InstrumentprostoItem());
	/**
	 * The id mt_wtestanim maps to the class MTWtestanimItem. The underscore placement in the id
	 * does not follow the capitals in the class name, so search by the id string when tracing the
	 * item.
	 */
	public static final RegistryObject<Item> MT_WTESTANIM = REGISTRY.register("mt_wtestanim", () -> new MTWtestanimItem());
	public static final RegistryObject<Item> DIAMONDLAPISTOOLSWORD = REGISTRY.register("diamondlapistoolsword", () -> new DiamondlapistoolswordItem());
	public static final RegistryObject<Item> DIAMOND_MULTI_TOOLW = REGISTRY.register("diamond_multi_toolw", () -> new DiamondMultiToolwItem());
	/**
	 * The diamond lapis armor again uses one nested class per slot. The ids contain "armor_armor"
	 * twice, and that exact text is what the game stores.
	 */
	public static final RegistryObject<Item> DIAMOND_LAPIS_ARMOR_ARMOR_HELMET = REGISTRY.register("diamond_lapis_armor_armor_helmet", () -> new Diamond_lapis_armorArmorItem.Helmet());
	public static final RegistryObject<Item> DIAMOND_LAPIS_ARMOR_ARMOR_CHESTPLATE = REGISTRY.register("diamond_lapis_armor_armor_chestplate", () -> new Diamond_lapis_armorArmorItem.Chestplate());
	public static final RegistryObject<Item> DIAMOND_LAPIS_ARMOR_ARMOR_LEGGINGS = REGISTRY.register("diamond_lapis_armor_armor_leggings", () -> new Diamond_lapis_armorArmorItem.Leggings());
	public static final RegistryObject<Item> DIAMOND_LAPIS_ARMOR_ARMOR_BOOTS = REGISTRY.register("diamond_lapis_armor_armor_boots", () -> new Diamond_lapis_armorArmorItem.Boots());
	public static final RegistryObject<Item> DIAMONDLAPIS = REGISTRY.register("diamondlapis", () -> new DiamondlapisItem());
	/**
	 * DIAMONDLAPISBLOCK is the block-item form of a block. It is a different registry entry from
	 * the DIAMONDLAPIS item just above, and the two ids differ only by the block suffix.
	 */
	public static final RegistryObject<Item> DIAMONDLAPISBLOCK = block(Universe3090ModBlocks.DIAMONDLAPISBLOCK);
	public static final RegistryObject<Item> REDDIAMONDMULTITOOLPLUSW = REGISTRY.register("reddiamondmultitoolplusw", () -> new ReddiamondmultitoolpluswItem());
	public static final RegistryObject<Item> REDDIAMONDLAPIS = REGISTRY.register("reddiamondlapis", () -> new ReddiamondlapisItem());
	public static final RegistryObject<Item> DIAMOND_LAPIS_BRONYA_CPRE = REGISTRY.register("diamond_lapis_bronya_cpre", () -> new DiamondLapisBronyaCpreItem());
	/**
	 * The Elissa armor differs from the armor sets above. Its constructor takes an ArmorItem.Type
	 * for the slot and a new Item.Properties. The field is typed RegistryObject<ElissaarmorItem>,
	 * so get() returns that subclass without a cast. Each piece gets its own Properties instance.
	 */
	public static final RegistryObject<ElissaarmorItem> ELISSAARMOR_HELMET = REGISTRY.register("elissaarmor_helmet", () -> new ElissaarmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ElissaarmorItem> ELISSAARMOR_CHESTPLATE = REGISTRY.register("elissaarmor_chestplate", () -> new ElissaarmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ElissaarmorItem> ELISSAARMOR_LEGGINGS = REGISTRY.register("elissaarmor_leggings", () -> new ElissaarmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ElissaarmorItem> ELISSAARMOR_BOOTS = REGISTRY.register("elissaarmor_boots", () -> new ElissaarmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * ELISS_CLAWS and ELISSCLAW are two distinct items with two classes. Their ids differ only by
	 * an underscore and a plural, so they are easy to confuse when editing.
	 */
	public static final RegistryObject<Item> ELISS_CLAWS = REGISTRY.register("eliss_claws", () -> new ElissClawsItem());
	public static final RegistryObject<Item> ELISSCLAW = REGISTRY.register("elissclaw", () -> new ElissclawItem());
	public static final RegistryObject<Item> ULTRASTRONGCOATING = REGISTRY.register("ultrastrongcoating", () -> new UltrastrongcoatingItem());
	public static final RegistryObject<Item> ENERGYPIPESUSC = REGISTRY.register("energypipesusc", () -> new EnergypipesuscItem());
	public static final RegistryObject<Item> PIPES = REGISTRY.register("pipes", () -> new PipesItem());
	public static final RegistryObject<Item> ENERGYMAGICCONTROLLER = REGISTRY.register("energymagiccontroller", () -> new EnergymagiccontrollerItem());
	public static final RegistryObject<Item> ELECTROMAGICCORE = REGISTRY.register("electromagiccore", () -> new ElectromagiccoreItem());
	public static final RegistryObject<Item> FIRSTBRONYACOMPONENT = REGISTRY.register("firstbronyacomponent", () -> new FirstbronyacomponentItem());
	public static final RegistryObject<Item> DARKIRONBLOCK = block(Universe3090ModBlocks.DARKIRONBLOCK);
	/**
	 * The red bronya core item and the red plastine item sit beside the two block items that
	 * follow. As elsewhere, being listed together does not connect them in code.
	 */
	public static final RegistryObject<Item> RED_BRONYA_CORE = REGISTRY.register("red_bronya_core", () -> new RedBronyaCoreItem());
	public static final RegistryObject<Item> RED_PLASTINE = REGISTRY.register("red_plastine", () -> new RedPlastineItem());
	/**
	 * REDEMPTYCORE and REDCORE are block items. Each takes its id from its block, so its name is
	 * decided in Universe3090ModBlocks and not here.
	 */
	public static final RegistryObject<Item> REDEMPTYCORE = block(Universe3090ModBlocks.REDEMPTYCORE);
	public static final RegistryObject<Item> REDCORE = block(Universe3090ModBlocks.REDCORE);
	public static final RegistryObject<Item> KOLBA = REGISTRY.register("kolba", () -> new KolbaItem());
	/**
	 * The extract items do not use uniform naming: some ids join the words and others separate
	 * them with underscores. Each id still maps to exactly one class, as written.
	 */
	public static final RegistryObject<Item> EXTRACTLBSOUL = REGISTRY.register("extractlbsoul", () -> new ExtractlbsoulItem());
	public static final RegistryObject<Item> EXTRACTREDSOUL = REGISTRY.register("extractredsoul", () -> new ExtractredsoulItem());
	public static final RegistryObject<Item> EXTRACTORANGESOUL = REGISTRY.register("extractorangesoul", () -> new ExtractorangesoulItem());
	public static final RegistryObject<Item> EXTRACT_GREEN_SOUL = REGISTRY.register("extract_green_soul", () -> new ExtractGreenSoulItem());
	public static final RegistryObject<Item> EXTRACT_PURPLE_SOUL = REGISTRY.register("extract_purple_soul", () -> new ExtractPurpleSoulItem());
	public static final RegistryObject<Item> EXTRACT_YELLOW_SOUL = REGISTRY.register("extract_yellow_soul", () -> new ExtractYellowSoulItem());
	public static final RegistryObject<Item> EXTRACTBLUESOUL = REGISTRY.register("extractbluesoul", () -> new ExtractbluesoulItem());
	public static final RegistryObject<Item> COMBINED_ALLOY = REGISTRY.register("combined_alloy", () -> new CombinedAlloyItem());
	/**
	 * The machine block items run from here to the two MW blocks. Because every one goes through
	 * the helper, the item and its block always share an id.
	 */
	public static final RegistryObject<Item> BLOCKFORPROFESSIAFIX = block(Universe3090ModBlocks.BLOCKFORPROFESSIAFIX);
	public static final RegistryObject<Item> CRAFTERBRONI = block(Universe3090ModBlocks.CRAFTERBRONI);
	public static final RegistryObject<Item> BIG_BATTERYW = block(Universe3090ModBlocks.BIG_BATTERYW);
	public static final RegistryObject<Item> EMERALD_COMBINER = block(Universe3090ModBlocks.EMERALD_COMBINER);
	public static final RegistryObject<Item> EXTRACTOR = block(Universe3090ModBlocks.EXTRACTOR);
	public static final RegistryObject<Item> SMELTERBLOCK = block(Universe3090ModBlocks.SMELTERBLOCK);
	public static final RegistryObject<Item> SOLARPANELGENERATORW = block(Universe3090ModBlocks.SOLARPANELGENERATORW);
	public static final RegistryObject<Item> MW_RECEIVER_BLOCK = block(Universe3090ModBlocks.MW_RECEIVER_BLOCK);
	public static final RegistryObject<Item> MW_EMITTER_BLOCK = block(Universe3090ModBlocks.MW_EMITTER_BLOCK);
	/**
	 * will and lifekolba are plain items built with no-argument constructors.
	 */
	public static final RegistryObject<Item> WILL = REGISTRY.register("will", () -> new WillItem());
	public static final RegistryObject<Item> LIFEKOLBA = REGISTRY.register("lifekolba", () -> new LifekolbaItem());
	/**
	 * REDSTONE_9X and its energized variant are two separate block items. This class keeps no link
	 * between them.
	 */
	public static final RegistryObject<Item> REDSTONE_9X = block(Universe3090ModBlocks.REDSTONE_9X);
	public static final RegistryObject<Item> REDSTONE_9X_ENERGIZED = block(Universe3090ModBlocks.REDSTONE_9X_ENERGIZED);
	public static final RegistryObject<Item> CHARASKNIFE = REGISTRY.register("charasknife", () -> new CharasknifeItem());
	public static final RegistryObject<Item> ADARKPLACESOUND = REGISTRY.register("adarkplacesound", () -> new AdarkplacesoundItem());
	public static final RegistryObject<Item> DISSASEBMLYREQUIRED = REGISTRY.register("dissasebmlyrequired", () -> new DissasebmlyrequiredItem());
	/**
	 * Both beryllium blocks get items here. The chunk, crystal and mirror component items that
	 * follow are plain items with their own ids.
	 */
	public static final RegistryObject<Item> BERILLIUMDEEPSLATE = block(Universe3090ModBlocks.BERILLIUMDEEPSLATE);
	public static final RegistryObject<Item> BERILLIUM = block(Universe3090ModBlocks.BERILLIUM);
	public static final RegistryObject<Item> BERYLSTONECHUNK = REGISTRY.register("berylstonechunk", () -> new BerylstonechunkItem());
	public static final RegistryObject<Item> BERILLIUM_CRYSTAL = REGISTRY.register("berillium_crystal", () -> new BerilliumCrystalItem());
	public static final RegistryObject<Item> MIRROR_COMPONENTBERILLIUM = REGISTRY.register("mirror_componentberillium", () -> new MirrorComponentberilliumItem());
	/**
	 * There are seven emerald crystal blocks, one per color, each registered as a block item under
	 * its block's id. The order matches neither list of emerald items above.
	 */
	public static final RegistryObject<Item> REDEMERALDCRYSTAL = block(Universe3090ModBlocks.REDEMERALDCRYSTAL);
	public static final RegistryObject<Item> BLUEEMERALDCRYSTAL = block(Universe3090ModBlocks.BLUEEMERALDCRYSTAL);
	public static final RegistryObject<Item> GREENEMERALDCRYSTAL = block(Universe3090ModBlocks.GREENEMERALDCRYSTAL);
	public static final RegistryObject<Item> YELLOWEMERALDCRYSTAL = block(Universe3090ModBlocks.YELLOWEMERALDCRYSTAL);
	public static final RegistryObject<Item> PURPLEEMERALDCRYSTAL = block(Universe3090ModBlocks.PURPLEEMERALDCRYSTAL);
	public static final RegistryObject<Item> WHITEEMERALDCRYSTAL = block(Universe3090ModBlocks.WHITEEMERALDCRYSTAL);
	public static final RegistryObject<Item> LIGHTBLUEEMERALDCRYSTAL = block(Universe3090ModBlocks.LIGHTBLUEEMERALDCRYSTAL);
	/**
	 * resonate_crystal and the sphere and module items that follow are plain items.
	 * the_core_of_the_sphere_redstone is a separate entry from the_core_of_the_sphere and has its
	 * own class.
	 */
	public static final RegistryObject<Item> RESONATE_CRYSTAL = REGISTRY.register("resonate_crystal", () -> new ResonateCrystalItem());
	public static final RegistryObject<Item> IRON_SPHERE = REGISTRY.register("iron_sphere", () -> new IronSphereItem());
	public static final RegistryObject<Item> THE_CORE_OF_THE_SPHERE = REGISTRY.register("the_core_of_the_sphere", () -> new TheCoreOfTheSphereItem());
	public static final RegistryObject<Item> THE_CORE_OF_THE_SPHERE_REDSTONE = REGISTRY.register("the_core_of_the_sphere_redstone", () -> new TheCoreOfTheSphereRedstoneItem());
	public static final RegistryObject<Item> ENERGY_MODULE = REGISTRY.register("energy_module", () -> new EnergyModuleItem());
	public static final RegistryObject<Item> WIRELESS_MODULE = REGISTRY.register("wireless_module", () -> new WirelessModuleItem());
	public static final RegistryObject<Item> LASER_LENS_MODULE = REGISTRY.register("laser_lens_module", () -> new LaserLensModuleItem());
	public static final RegistryObject<Item> UNCOMMON_DARK_CASE = block(Universe3090ModBlocks.UNCOMMON_DARK_CASE);
	public static final RegistryObject<Item> STABILIZER = REGISTRY.register("stabilizer", () -> new StabilizerItem());
	/**
	 * CHARGER is a block item that sits between two plain items.
	 */
	public static final RegistryObject<Item> CHARGER = block(Universe3090ModBlocks.CHARGER);
	/**
	 * The id active_redstone_item uses the class ActiveRedstoneItemItem. The bucket further down
	 * uses ActiveRedstoneItem. The two class names are close, and swapping them would give each id
	 * the other's behavior.
	 */
	public static final RegistryObject<Item> ACTIVE_REDSTONE_ITEM = REGISTRY.register("active_redstone_item", () -> new ActiveRedstoneItemItem());
	/**
	 * The emerald tools each have their own class. The sword and pickaxe ids join the words, while
	 * the axe and shovel ids use underscores.
	 */
	public static final RegistryObject<Item> EMERALDSWORD = REGISTRY.register("emeraldsword", () -> new EmeraldswordItem());
	public static final RegistryObject<Item> EMERALDSPICKAXE = REGISTRY.register("emeraldspickaxe", () -> new EmeraldspickaxeItem());
	public static final RegistryObject<Item> EMERALD_AXE = REGISTRY.register("emerald_axe", () -> new EmeraldAxeItem());
	public static final RegistryObject<Item> EMERALD_SHOVEL = REGISTRY.register("emerald_shovel", () -> new EmeraldShovelItem());
	/**
	 * The ids in this group end in _bucket, but the classes are named after their fluid. When
	 * tracing a bucket, go from the id in the register call to the class in its lambda, not from
	 * the constant name.
	 */
	public static final RegistryObject<Item> ACTIVE_REDSTONE_BUCKET = REGISTRY.register("active_redstone_bucket", () -> new ActiveRedstoneItem());
	public static final RegistryObject<Item> EXTRACTREDSOULFLUID_BUCKET = REGISTRY.register("extractredsoulfluid_bucket", () -> new ExtractredsoulfluidItem());
	public static final RegistryObject<Item> EXTRACT_ORANGE_SOUL_FLUID_BUCKET = REGISTRY.register("extract_orange_soul_fluid_bucket", () -> new ExtractOrangeSoulFluidItem());
	public static final RegistryObject<Item> EXTRACT_YELLOW_SOUL_FLUID_BUCKET = REGISTRY.register("extract_yellow_soul_fluid_bucket", () -> new ExtractYellowSoulFluidItem());
	public static final RegistryObject<Item> EXTRACT_GREEN_SOUL_FLUID_BUCKET = REGISTRY.register("extract_green_soul_fluid_bucket", () -> new ExtractGreenSoulFluidItem());
	/**
	 * The id extractgolubaysoul_bucket maps to the class ExtractgolubaysoulItem. Unlike its
	 * neighbors, the class name has no Fluid in it.
	 */
	public static final RegistryObject<Item> EXTRACTGOLUBAYSOUL_BUCKET = REGISTRY.register("extractgolubaysoul_bucket", () -> new ExtractgolubaysoulItem());
	public static final RegistryObject<Item> EXTRACT_BLUE_SOUL_FLUID_BUCKET = REGISTRY.register("extract_blue_soul_fluid_bucket", () -> new ExtractBlueSoulFluidItem());
	public static final RegistryObject<Item> EXTRACT_PURPLE_SOUL_FLUID_BUCKET = REGISTRY.register("extract_purple_soul_fluid_bucket", () -> new ExtractPurpleSoulFluidItem());
	/**
	 * Spawn eggs pass the entity's registry object, not the entity type itself. ForgeSpawnEggItem
	 * accepts a supplier, so the type is resolved only when the egg needs it, which is after
	 * entity registration. The two ints are the egg's background and highlight colors as packed
	 * color values.
	 */
	public static final RegistryObject<Item> NIGHTMARE_SPAWN_EGG = REGISTRY.register("nightmare_spawn_egg", () -> new ForgeSpawnEggItem(Universe3090ModEntities.NIGHTMARE, -1, -52480, new Item.Properties()));
	/**
	 * The mimic egg follows the same pattern with its own entity registry object and its own pair
	 * of color values.
	 */
	public static final RegistryObject<Item> MIMIC_SPAWN_EGG = REGISTRY.register("mimic_spawn_egg", () -> new ForgeSpawnEggItem(Universe3090ModEntities.MIMIC, -10013184, -5131855, new Item.Properties()));
	/**
	 * energy_bank and white_noise_dimension are plain items with no-argument constructors.
	 */
	public static final RegistryObject<Item> ENERGY_BANK = REGISTRY.register("energy_bank", () -> new EnergyBankItem());
	public static final RegistryObject<Item> WHITE_NOISE_DIMENSION = REGISTRY.register("white_noise_dimension", () -> new WhiteNoiseDimensionItem());
	/**
	 * ROSE_IN_JAR is a block item. The rose item on the next line is a separate plain item with
	 * its own class, and TRUEROSE further down is another block item.
	 */
	public static final RegistryObject<Item> ROSE_IN_JAR = block(Universe3090ModBlocks.ROSE_IN_JAR);
	public static final RegistryObject<Item> ROSE = REGISTRY.register("rose", () -> new RoseItem());
	/**
	 * The corrupted souls block and the black walls block get items through the helper under their
	 * blocks' ids.
	 */
	public static final RegistryObject<Item> CORRUPTED_SOULS_BLOCK = block(Universe3090ModBlocks.CORRUPTED_SOULS_BLOCK);
	public static final RegistryObject<Item> BLACK_WALLS_MYPLACE = block(Universe3090ModBlocks.BLACK_WALLS_MYPLACE);
	public static final RegistryObject<Item> MYPLACEZONE = REGISTRY.register("myplacezone", () -> new MyplacezoneItem());
	public static final RegistryObject<Item> TRUEROSE = block(Universe3090ModBlocks.TRUEROSE);
	/**
	 * The dark head egg passes the same value for both colors, so its background and highlight are
	 * tinted identically.
	 */
	public static final RegistryObject<Item> DARK_HEAD_SPAWN_EGG = REGISTRY.register("dark_head_spawn_egg", () -> new ForgeSpawnEggItem(Universe3090ModEntities.DARK_HEAD, -0x1000000, -0x1000000, new Item.Properties()));
	/**
	 * These four entries are plain items, and each lambda builds its own class with no arguments.
	 */
	public static final RegistryObject<Item> BEYONDTHE_BRIGHT = REGISTRY.register("beyondthe_bright", () -> new BeyondtheBrightItem());
	public static final RegistryObject<Item> REALITY_MACHINE = REGISTRY.register("reality_machine", () -> new RealityMachineItem());
	public static final RegistryObject<Item> ACCESSVIOLATION = REGISTRY.register("accessviolation", () -> new AccessviolationItem());
	public static final RegistryObject<Item> THE_WELCOME_CENTER = REGISTRY.register("the_welcome_center", () -> new TheWelcomeCenterItem());
	/**
	 * BLACKWALLSMYPLACESLAB is the block item for a slab block. Its id comes from
	 * Universe3090ModBlocks like every other helper call.
	 */
	public static final RegistryObject<Item> BLACKWALLSMYPLACESLAB = block(Universe3090ModBlocks.BLACKWALLSMYPLACESLAB);
	public static final RegistryObject<Item> LEPESTKI_ROSY = REGISTRY.register("lepestki_rosy", () -> new LepestkiRosyItem());
	public static final RegistryObject<Item> SHANTYOGG = REGISTRY.register("shantyogg", () -> new ShantyoggItem());
	/**
	 * sealedvesseldisc, like shantyogg above it, is a plain item built by its own class.
	 */
	public static final RegistryObject<Item> SEALEDVESSELDISC = REGISTRY.register("sealedvesseldisc", () -> new SealedvesseldiscItem());
	/**
	 * COMPRESSED_HYPER_SNOW is a block item that sits among the luminofor items.
	 */
	public static final RegistryObject<Item> COMPRESSED_HYPER_SNOW = block(Universe3090ModBlocks.COMPRESSED_HYPER_SNOW);
	public static final RegistryObject<Item> LUMINOFORDUST = REGISTRY.register("luminofordust", () -> new LuminofordustItem());
	public static final RegistryObject<Item> ETHERIUMLUMINOLAMP = REGISTRY.register("etheriumluminolamp", () -> new EtheriumluminolampItem());
	public static final RegistryObject<Item> GLINTDUST = REGISTRY.register("glintdust", () -> new GlintdustItem());
	/**
	 * LUMINOFOR_CRYSTAL_BASE and CABLE_E are block items. CABLE_E is a separate entry from CABLE_N
	 * registered earlier.
	 */
	public static final RegistryObject<Item> LUMINOFOR_CRYSTAL_BASE = block(Universe3090ModBlocks.LUMINOFOR_CRYSTAL_BASE);
	public static final RegistryObject<Item> CABLE_E = block(Universe3090ModBlocks.CABLE_E);
	public static final RegistryObject<Item> RESONATORGUN = REGISTRY.register("resonatorgun", () -> new ResonatorgunItem());
	/**
	 * Only the boots slot is registered for the aero set. The field type is AerobootsItem, so
	 * get() returns the subclass, and the ArmorItem.Type argument sets the slot.
	 */
	public static final RegistryObject<AerobootsItem> AEROBOOTS_BOOTS = REGISTRY.register("aeroboots_boots", () -> new AerobootsItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The living glass and aero blocks all become items through the helper. Each one shares its
	 * block's id and uses default properties.
	 */
	public static final RegistryObject<Item> LIVING_GLASS = block(Universe3090ModBlocks.LIVING_GLASS);
	public static final RegistryObject<Item> AERO_PANEL_LIGHT_BLUE = block(Universe3090ModBlocks.AERO_PANEL_LIGHT_BLUE);
	public static final RegistryObject<Item> AERO_PANEL_WHITE = block(Universe3090ModBlocks.AERO_PANEL_WHITE);
	public static final RegistryObject<Item> OFFICE_CARPET_BLOCK = block(Universe3090ModBlocks.OFFICE_CARPET_BLOCK);
	public static final RegistryObject<Item> AERO_CHEST = block(Universe3090ModBlocks.AERO_CHEST);
	public static final RegistryObject<Item> AERO_LAMP = block(Universe3090ModBlocks.AERO_LAMP);
	/**
	 * light_concentrate, the upgraded lamp and light_rod are plain items. The upgraded lamp is a
	 * separate entry from etheriumluminolamp above.
	 */
	public static final RegistryObject<Item> LIGHT_CONCENTRATE = REGISTRY.register("light_concentrate", () -> new LightConcentrateItem());
	public static final RegistryObject<Item> UPGRADED_ETHERIUMLUMINO_LAMP = REGISTRY.register("upgraded_etheriumlumino_lamp", () -> new UpgradedEtheriumluminoLampItem());
	public static final RegistryObject<Item> LIGHT_ROD = REGISTRY.register("light_rod", () -> new LightRodItem());
	/**
	 * TERMINAL_STATIC_VOID_DIMENSION is a block item, so its id is set by its block and not in
	 * this class.
	 */
	public static final RegistryObject<Item> TERMINAL_STATIC_VOID_DIMENSION = block(Universe3090ModBlocks.TERMINAL_STATIC_VOID_DIMENSION);
	public static final RegistryObject<Item> TRAVELERTEA = REGISTRY.register("travelertea", () -> new TravelerteaItem());
	/**
	 * mugcup is the last entry queued. A field added below it registers after it, and a field
	 * added above REGISTRY would break static initialization.
	 */
	public static final RegistryObject<Item> MUGCUP = REGISTRY.register("mugcup", () -> new MugcupItem());

	/**
	 * Creates the item form of a block under the same id as the block. getId() is already
	 * available once the block has been queued, so it is safe to call during static
	 * initialization. block.get() stays inside the lambda because the Block exists only after the
	 * block registry event; calling it here would throw. Each call creates a new default
	 * Item.Properties.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The name passed to register comes from the block's own id through m_135815_. Duplicate
		// checks and ordering therefore work as they do for the literal ids above, and two block
		// items wrapping blocks with the same name would clash.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
