/*
 * Registers the mod's two entity types, a snow layer feature, the ice statue and three crystal
 * blocks, the crystal items, the statue block entity type and the terminal menu. Most of these are
 * kept in static fields that later handlers read. Network messages are registered during common
 * setup, with ids assigned in call order. A nested handler on the game bus scans around each
 * player for the aqua and pink crystals to restore "InnerWarmth" and grant effects, turns a player
 * who dies with warmth at or below 0.1 into a two-block ice statue holding their items, and
 * carries over or resets warmth and perception values when a player is cloned. Creative tab
 * contents and entity attributes are filled from the same static fields, so they depend on
 * registration having already run.
 */
package net.soldedor.init;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.SnowLayerFeature;
import net.soldedor.block.IceStatueBlock;
import net.soldedor.block.LuminoforCrystalBaseBlock;
import net.soldedor.entity.EchoEntity;
import net.soldedor.entity.GlintEntity;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.network.ChromaSyncS2CPacket;
import net.soldedor.network.SyncSanityPacket;
import net.soldedor.network.SyncWarmthPacket;
import net.soldedor.network.TeleportC2SPacket;
import net.soldedor.network.TerminalPacket;
import net.soldedor.world.inventory.TerminalMenu;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Universe3090CustomEntities {

    /**
     * Set inside onRegister's entity-type callback and null until then; registerAttributes reads
     * both.
     */
    public static EntityType<GlintEntity> GLINT;
    public static EntityType<EchoEntity> ECHO;
    public static net.minecraft.world.level.levelgen.feature.Feature<net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration> SNOW_LAYER_FEATURE;
    /**
     * A RegistryObject looked up by the "ice_statue" id, so get() works only after the blocks
     * callback has registered a block under that id.
     */
    public static net.minecraftforge.registries.RegistryObject<net.minecraft.world.level.block.Block> ICE_STATUE_BLOCK;
    public static net.minecraftforge.registries.RegistryObject<net.minecraft.world.level.block.entity.BlockEntityType<IceStatueBlock.StatueEntity>> STATUE_BE_TYPE;
    /**
     * Plain block references assigned in the blocks callback; the items callback, the creative tab
     * handler and the player tick scan all wrap or compare against these exact instances.
     */
    public static net.minecraft.world.level.block.Block DIMMED_LUMINOFOR_CRYSTAL;
    public static net.minecraft.world.level.block.Block AQUA_LUMINOFOR_CRYSTAL;
    public static net.minecraft.world.level.block.Block PINK_LUMINOFOR_CRYSTAL;

    @SubscribeEvent
    public static void initNetwork(net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Ids follow call order: SyncWarmthPacket 0, ChromaSyncS2CPacket 1, SyncSanityPacket
            // 2, TerminalPacket 3, TeleportC2SPacket 4. Inserting or reordering a line shifts
            // every id after it, so both sides must run the same code.
            int id = 0;
            WarmthEventHandler.NETWORK.registerMessage(id++, SyncWarmthPacket.class, SyncWarmthPacket::toBytes, SyncWarmthPacket::new, SyncWarmthPacket::handle);
            WarmthEventHandler.NETWORK.registerMessage(id++, ChromaSyncS2CPacket.class, ChromaSyncS2CPacket::encode, ChromaSyncS2CPacket::new, ChromaSyncS2CPacket::handle);
            WarmthEventHandler.NETWORK.registerMessage(id++, SyncSanityPacket.class, SyncSanityPacket::encode, SyncSanityPacket::new, SyncSanityPacket::handle);
            WarmthEventHandler.NETWORK.registerMessage(id++, TerminalPacket.class, TerminalPacket::encode, TerminalPacket::new, TerminalPacket::handle);
            WarmthEventHandler.NETWORK.registerMessage(id++, TeleportC2SPacket.class, TeleportC2SPacket::encode, TeleportC2SPacket::new, TeleportC2SPacket::handle);
        });
    }

    @SubscribeEvent
    public static void onRegister(net.minecraftforge.registries.RegisterEvent event) {

        // Each register call runs its callback only when the event is for that registry key, so
        // this one handler covers every registry below. The items and block entity callbacks read
        // fields that the blocks callback must already have set in an earlier firing of this
        // event.
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, helper -> {
            // Both entities follow the same pattern: a constructor reference and
            // MobCategory.MONSTER go into the builder, numeric settings follow, and the string
            // passed to m_20712_ matches the path of the id registered next.
            GLINT = EntityType.Builder.<GlintEntity>m_20704_(GlintEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2f, 1.2f).m_20702_(8).m_20712_("glint");
            helper.register(new ResourceLocation("universe3090", "glint"), GLINT);

            ECHO = EntityType.Builder.<EchoEntity>m_20704_(EchoEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f).m_20702_(64).m_20712_("echo");
            helper.register(new ResourceLocation("universe3090", "echo"), ECHO);
        });

        event.register(ForgeRegistries.Keys.FEATURES, helper -> {
            SNOW_LAYER_FEATURE = new SnowLayerFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.f_67815_);
            helper.register(new ResourceLocation("universe3090", "snow_layer_feature"), SNOW_LAYER_FEATURE);
        });

        event.register(ForgeRegistries.Keys.BLOCKS, helper -> {
            // Only a lookup handle is created here; the IceStatueBlock itself is registered on the
            // next line under the same id, and the items callback registers no BlockItem for it.
            ICE_STATUE_BLOCK = net.minecraftforge.registries.RegistryObject.create(new ResourceLocation("universe3090", "ice_statue"), ForgeRegistries.BLOCKS);
            helper.register(new ResourceLocation("universe3090", "ice_statue"), new IceStatueBlock());

            DIMMED_LUMINOFOR_CRYSTAL = new LuminoforCrystalBaseBlock(7, false);
            helper.register(new ResourceLocation("universe3090", "dimmed_luminofor_crystal"), DIMMED_LUMINOFOR_CRYSTAL);

            // Aqua and pink receive identical constructor arguments. What separates them is the
            // instance check in onPlayerTick: aqua only restores warmth, while pink also applies
            // effects.
            AQUA_LUMINOFOR_CRYSTAL = new LuminoforCrystalBaseBlock(15, true);
            helper.register(new ResourceLocation("universe3090", "aqua_luminofor_crystal"), AQUA_LUMINOFOR_CRYSTAL);

            PINK_LUMINOFOR_CRYSTAL = new LuminoforCrystalBaseBlock(15, true);
            helper.register(new ResourceLocation("universe3090", "pink_luminofor_crystal"), PINK_LUMINOFOR_CRYSTAL);
        });

        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            // These BlockItems wrap the fields set by the blocks callback; if this callback ran
            // first, they would receive null blocks.
            helper.register(new ResourceLocation("universe3090", "dimmed_luminofor_crystal"), new BlockItem(DIMMED_LUMINOFOR_CRYSTAL, new Item.Properties()));
            helper.register(new ResourceLocation("universe3090", "aqua_luminofor_crystal"), new BlockItem(AQUA_LUMINOFOR_CRYSTAL, new Item.Properties()));
            helper.register(new ResourceLocation("universe3090", "pink_luminofor_crystal"), new BlockItem(PINK_LUMINOFOR_CRYSTAL, new Item.Properties()));
        });

        event.register(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, helper -> {
            STATUE_BE_TYPE = net.minecraftforge.registries.RegistryObject.create(
                    new ResourceLocation("universe3090", "ice_statue_be"),
                    ForgeRegistries.BLOCK_ENTITY_TYPES
            );

            // ICE_STATUE_BLOCK.get() resolves the block registered earlier under "ice_statue",
            // which ties this block entity type to that block; the builder's m_58966_ receives
            // null.
            net.minecraft.world.level.block.entity.BlockEntityType<IceStatueBlock.StatueEntity> type = net.minecraft.world.level.block.entity.BlockEntityType.Builder.m_155273_(
                    IceStatueBlock.StatueEntity::new, ICE_STATUE_BLOCK.get()
            ).m_58966_(null);

            helper.register(new ResourceLocation("universe3090", "ice_statue_be"), type);
        });

        event.register(ForgeRegistries.Keys.MENU_TYPES, helper ->
                helper.register(new ResourceLocation("universe3090", "terminal_menu"), TerminalMenu.TYPE));
    }

    /**
     * This class is registered on the game event bus, unlike the outer class on the mod bus, so it
     * receives per-player tick, death and clone events.
     */
    @Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusEvents {

        @SubscribeEvent
        public static void onPlayerTick(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {
            // Handles only the END phase and returns when the player's level passes its m_5776_
            // check, so work is done once per tick start/end pair.
            if (event.phase != net.minecraftforge.event.TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
            
            Player player = event.player;
            net.minecraft.world.level.Level level = player.m_9236_();

            // The scan runs only when f_19797_ is a multiple of 20, for example at 0, 20 and 40,
            // and is skipped for the 19 values in between.
            if (player.f_19797_ % 20 == 0) {
                boolean foundAqua = false;
                boolean foundPink = false;
                
                BlockPos playerPos = player.m_20183_();
                int radius = 8;
                
                // Visits the positions between the corners m_7918_(-8,-8,-8) and m_7918_(8,8,8) of
                // the player position. Each flag is set at most once, and the loop stops as soon
                // as both crystals have been seen; otherwise it covers the whole range.
                for (BlockPos pos : BlockPos.m_121940_(playerPos.m_7918_(-radius, -radius, -radius), playerPos.m_7918_(radius, radius, radius))) {
                    BlockState state = level.m_8055_(pos);
                    if (!foundAqua && state.m_60713_(Universe3090CustomEntities.AQUA_LUMINOFOR_CRYSTAL)) {
                        foundAqua = true;
                    }
                    if (!foundPink && state.m_60713_(Universe3090CustomEntities.PINK_LUMINOFOR_CRYSTAL)) {
                        foundPink = true;
                    }
                    if (foundAqua && foundPink) break;
                }
                
                // Either crystal sets warmth directly to 100 instead of adding to it; with both in
                // range, the same 100 is written twice.
                if (foundAqua) {
                    player.getPersistentData().m_128350_("InnerWarmth", 100.0f);
                }
                
                if (foundPink) {
                    // Both effects last 60, which is three times the scan spacing of 20, so
                    // consecutive scans overlap while a pink crystal stays in range. The first
                    // effect has amplifier 1 and the second amplifier 0, and both pass false,
                    // false, true for the remaining flags.
                    player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19596_, 60, 1, false, false, true));
                    player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19605_, 60, 0, false, false, true));
                    player.getPersistentData().m_128350_("InnerWarmth", 100.0f);
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerDeath(net.minecraftforge.event.entity.living.LivingDeathEvent event) {
            // Ignores deaths of non-players and, as in onPlayerTick, levels that pass the m_5776_
            // check.
            if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) return;

            // A missing "InnerWarmth" key counts as 100, so a player who never had the value
            // stored never becomes a statue.
            float warmth = player.getPersistentData().m_128441_("InnerWarmth") ? player.getPersistentData().m_128457_("InnerWarmth") : 100.0f;

            // The threshold is inclusive: a stored 0.05 or 0.1 freezes the player, while 0.2 does
            // not.
            if (warmth <= 0.1f) {
                BlockPos pos = player.m_20183_();
                BlockPos upperPos = pos.m_7494_();
                
                // Both halves are placed with flag 3: the lower half at the player position and
                // the upper half at pos.m_7494_().
                player.m_9236_().m_7731_(pos, Universe3090CustomEntities.ICE_STATUE_BLOCK.get().m_49966_().m_61124_(IceStatueBlock.HALF, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER), 3);
                player.m_9236_().m_7731_(upperPos, Universe3090CustomEntities.ICE_STATUE_BLOCK.get().m_49966_().m_61124_(IceStatueBlock.HALF, net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), 3);

                // Only the block entity at the lower position is looked up, so the owner and items
                // live there. If it is not a StatueEntity, the player keeps all their items.
                if (player.m_9236_().m_7702_(pos) instanceof IceStatueBlock.StatueEntity statue) {
                    statue.setOwner(player.m_36316_());
                    
                    // Items move into the statue only while the game rule f_46133_ reads false;
                    // otherwise the statue gets an owner but no items.
                    if (!player.m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_)) {
                        // Statue slot layout: 0 to 35 hold the inventory slots, 36 to 39 the four
                        // f_35975_ entries, 40 the offhand and 41 the main hand stack. Because
                        // slot f_35977_ is cleared before the loop below, if that index lies in 0
                        // to 35 the loop finds it empty and the stack is stored only once.
                        ItemStack mainhand = player.m_21205_();
                        if (!mainhand.m_41619_()) {
                            statue.getItemHandler().setStackInSlot(41, mainhand.m_41777_());
                            player.m_150109_().m_6836_(player.m_150109_().f_35977_, ItemStack.f_41583_);
                        }
                        for (int i = 0; i < 36; i++) {
                            ItemStack stack = player.m_150109_().m_8020_(i);
                            if (!stack.m_41619_()) {
                                // Each stack is stored as its m_41777_ copy and the source slot is
                                // then set to f_41583_, so the items are not also left with the
                                // player.
                                statue.getItemHandler().setStackInSlot(i, stack.m_41777_());
                                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                            }
                        }
                        for (int i = 0; i < 4; i++) {
                            ItemStack stack = player.m_150109_().f_35975_.get(i);
                            if (!stack.m_41619_()) {
                                statue.getItemHandler().setStackInSlot(36 + i, stack.m_41777_());
                                player.m_150109_().f_35975_.set(i, ItemStack.f_41583_);
                            }
                        }
                        ItemStack offhand = player.m_21206_();
                        if (!offhand.m_41619_()) {
                            statue.getItemHandler().setStackInSlot(40, offhand.m_41777_());
                            player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
                        }
                        
                    }
                }
            }
        }

        @SubscribeEvent
        public static void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();

            // A clone that is not from a death copies both values, with any missing key defaulting
            // to 100. A death resets both to 100, so a frozen player respawns at full warmth.
            if (!event.isWasDeath()) {
                float warmth = oldPlayer.getPersistentData().m_128441_("InnerWarmth") ? oldPlayer.getPersistentData().m_128457_("InnerWarmth") : 100.0f;
                float sanity = oldPlayer.getPersistentData().m_128441_("PerceptionStability") ? oldPlayer.getPersistentData().m_128457_("PerceptionStability") : 100.0f;

                newPlayer.getPersistentData().m_128350_("InnerWarmth", warmth);
                newPlayer.getPersistentData().m_128350_("PerceptionStability", sanity);
            } else {
                newPlayer.getPersistentData().m_128350_("InnerWarmth", 100.0f);
                newPlayer.getPersistentData().m_128350_("PerceptionStability", 100.0f);
            }
        }
    }

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // Fills both the tab keyed f_256776_ and the mod's "static_void_tab", adding the three
        // crystals in the same order to either tab.
        if (event.getTabKey() == CreativeModeTabs.f_256776_ || event.getTabKey().m_135782_().equals(new ResourceLocation("universe3090", "static_void_tab"))) {
            event.m_246326_(DIMMED_LUMINOFOR_CRYSTAL);
            event.m_246326_(AQUA_LUMINOFOR_CRYSTAL);
            event.m_246326_(PINK_LUMINOFOR_CRYSTAL);
        }
    }

    @SubscribeEvent
    public static void registerAttributes(net.minecraftforge.event.entity.EntityAttributeCreationEvent event) {
        // Reads the GLINT and ECHO fields set in onRegister, and puts the m_22265_ result of each
        // createAttributes() under the matching entity type.
        event.put(GLINT, GlintEntity.createAttributes().m_22265_());
        event.put(ECHO, EchoEntity.createAttributes().m_22265_());
    }
}
