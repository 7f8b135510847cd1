/*
 * Checks that the mod's registrations resolve at runtime, using the host and player that
 * StandInLauncher.boot() returns. Items, blocks, fluids, effects, sounds, particles, entities and
 * recipe serializers are looked up by their universe3090 ids, just as commands such as /give or
 * /setblock would name them. Reflection counts every RegistryObject field and checks that each one
 * is filled. Some tests then act on the world or the inventory, such as placing a block, giving
 * and taking stacks or applying an effect, and undo what they did before they end. The lamp repair
 * test goes through the server's recipe lookup, not through the recipe class directly.
 */
package net.soldedor.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.ModEntityBeamOrbital;
import net.soldedor.OrbitalBeamEntity;
import net.soldedor.RepairEllampRecipe;
import net.soldedor.block.WhiteNoiseDimensionPortalBlock;
import net.soldedor.entity.NightmareEntity;

class RegistriesTest {
    /**
     * Every id in these tests is built here, so a path is checked exactly as it would be typed
     * after "universe3090:" in a command.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("universe3090", path);
    }

    /**
     * getFields returns only public fields, inherited ones included, so a private RegistryObject
     * is not counted. The count is compared with a fixed total in the tests, so adding or removing
     * a registration field changes the expected number.
     */
    private static int presentFields(Class<?> registry) throws IllegalAccessException {
        int n = 0;
        for (Field f : registry.getFields())
            if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof RegistryObject<?> ro) {
                // The id is the failure message, so an unfilled registration names itself rather
                // than just failing the count.
                assertTrue(ro.isPresent(), ro.getId().toString());
                n++;
            }
        return n;
    }

    /** Removes every stack of the item from the player's inventory and returns how many there were. */
    static int take(Player player, Item item) {
        int n = 0;
        // Visits every slot index below the inventory's m_6643_ size and adds up the counts of all
        // matching stacks, so two stacks of 64 return 128. Each match is replaced with
        // ItemStack.f_41583_. If no slot matches, nothing changes and 0 is returned.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == item) {
                n += stack.m_41613_();
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            }
        }
        return n;
    }

    @Test
    void start1_start5_all223ItemIdsResolveAndGiveWorks() throws IllegalAccessException {
        StandInLauncher host = StandInLauncher.boot();
        // 223 is the number of public static RegistryObject fields in Universe3090ModItems. A
        // field whose registration did not fill fails inside presentFields before this count is
        // compared.
        assertEquals(223, presentFields(Universe3090ModItems.class));
        // `/give @s universe3090:charger`: the id names the block item of the charger block.
        Item charger = ForgeRegistries.ITEMS.getValue(id("charger"));
        // The cast throws ClassCastException if the charger id names anything other than a
        // BlockItem, so this line also checks the item's type.
        assertSame(Universe3090ModBlocks.CHARGER.get(), ((BlockItem) charger).m_40614_());
        Player player = host.player;
        assertTrue(player.m_150109_().m_36054_(new ItemStack(charger)));
        // take both counts the single stack and removes it, so the player's inventory holds no
        // charger afterwards.
        assertEquals(1, take(player, charger));
        // START-1: `/give @s universe3090:etheriumluminolamp`
        assertTrue(player.m_150109_().m_36054_(new ItemStack(ForgeRegistries.ITEMS.getValue(id("etheriumluminolamp")))));
        assertEquals(1, take(player, Universe3090ModItems.ETHERIUMLUMINOLAMP.get()));
    }

    @Test
    void start7_blocksEffectsFluidsSoundsParticlesAndMobsAreRegistered() throws IllegalAccessException {
        StandInLauncher host = StandInLauncher.boot();
        // Same reflective count over block fields. Unlike items, it has no id-by-id lookup apart
        // from the portal and carpet checks.
        assertEquals(56, presentFields(Universe3090ModBlocks.class));
        assertInstanceOf(WhiteNoiseDimensionPortalBlock.class, ForgeRegistries.BLOCKS.getValue(id("white_noise_dimension_portal")));
        // The portal is registered as a block, but no item shares its id, so /give cannot hand it
        // out.
        assertTrue(!ForgeRegistries.ITEMS.containsKey(id("white_noise_dimension_portal")));

        // `/effect give @s universe3090:blagoslovleniestaref`
        MobEffect blessing = ForgeRegistries.MOB_EFFECTS.getValue(id("blagoslovleniestaref"));
        // Each effect's description id must follow "effect.universe3090." plus its registry path.
        // The loop applies the same rule to the other three effects.
        assertEquals("effect.universe3090.blagoslovleniestaref", blessing.m_19481_());
        for (String effect : new String[] {"neuyazvimost", "nightmareish", "super_form"})
            assertEquals("effect.universe3090." + effect, ForgeRegistries.MOB_EFFECTS.getValue(id(effect)).m_19481_());
        Player player = host.player;
        // The effect lasts 200 ticks at amplifier 0. It is removed again two lines below, so
        // host.player carries no effect out of this test.
        assertTrue(player.m_7292_(new MobEffectInstance(blessing, 200, 0)));
        assertTrue(player.m_21023_(blessing));
        player.m_21195_(blessing);

        // Each source fluid hands out its own bucket, and each bucket holds that fluid.
        assertEquals(16, presentFields(Universe3090ModFluids.class));
        assertEquals(8, presentFields(Universe3090ModFluidTypes.class));
        Fluid golubay = Universe3090ModFluids.EXTRACTGOLUBAYSOUL.get();
        // Checks the link in both directions: the fluid names this bucket, and the cast bucket
        // names this fluid back.
        assertSame(Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get(), golubay.m_6859_());
        assertSame(golubay, ((BucketItem) Universe3090ModItems.EXTRACTGOLUBAYSOUL_BUCKET.get()).getFluid());
        assertEquals("fluid_type.universe3090.extractgolubaysoul", golubay.getFluidType().getDescriptionId());

        // "shanty.ogg" is a real registry path, dot included. Each event's own location must equal
        // the id it was looked up by, and the sound name is the failure message.
        for (String sound : new String[] {"access_violation", "happyandsad", "beyond_the_bright", "disassembly_required", "reality_machine", "shanty.ogg", "the_welcome_center_full_ver", "white_noise_ambient", "blizzard_wind"})
            assertEquals(id(sound), ForgeRegistries.SOUND_EVENTS.getValue(id(sound)).m_11660_(), sound);
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id("superformparticle")));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id("testlaserparticle")));
        assertNotNull(ForgeRegistries.CREATIVE_MODE_TABS.getValue(id("static_void_tab")));

        // The mobs get their attributes from the mod's EntityAttributeCreationEvent listener.
        ServerLevel level = host.player.m_284548_();
        // The entity is created in the player's level. The cast to NightmareEntity fails if the
        // "nightmare" type builds some other class.
        Entity nightmare = ForgeRegistries.ENTITY_TYPES.getValue(id("nightmare")).m_20615_(level);
        assertEquals(40f, ((NightmareEntity) nightmare).m_21233_());
        assertEquals(30f, Universe3090ModEntities.MIMIC.get().m_20615_(level).m_21233_());
        assertEquals(20f, Universe3090ModEntities.DARK_HEAD.get().m_20615_(level).m_21233_());
    }

    @Test
    void start8_orbitalBeamTypeAttachedByItsOwnStaticBlock() {
        StandInLauncher host = StandInLauncher.boot();
        // ORBITAL_BEAM lives in ModEntityBeamOrbital rather than Universe3090ModEntities, yet it
        // still has to create an OrbitalBeamEntity in the player's level.
        assertInstanceOf(OrbitalBeamEntity.class, ModEntityBeamOrbital.ORBITAL_BEAM.get().m_20615_(host.player.m_284548_()));
    }

    @Test
    void start9_bubbleParticleAndRepairSerializerAreRegistered() {
        StandInLauncher.boot();
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id("living_glass_bubble")));
        // assertSame requires the registry to hold the very RepairEllampRecipe.SERIALIZER
        // instance, not an equal copy.
        assertSame(RepairEllampRecipe.SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("repair_ellamp")));
    }

    @Test
    void blk21_plainModBlockIsPlacedById() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.player.m_284548_();
        // x 5000 keeps this block away from the machines the JEI tests place at x 10000.
        BlockPos pos = new BlockPos(5000, 100, 0);
        // `/setblock ~ ~ ~ universe3090:office_carpet_block`
        Block carpet = ForgeRegistries.BLOCKS.getValue(id("office_carpet_block"));
        // Places the carpet block's default state, then reads the position back, so the id must
        // resolve to a block that the level actually keeps.
        assertTrue(level.m_7731_(pos, carpet.m_49966_(), 3));
        assertSame(carpet, level.m_8055_(pos).m_60734_());
        assertSame(Universe3090ModItems.OFFICE_CARPET_BLOCK.get(), carpet.m_5456_());
        // The position is set back to the Blocks.f_50016_ default state, so the carpet does not
        // stay in the world for later tests.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void item1_discsPlayTheirRegisteredSounds() {
        StandInLauncher.boot();
        // Each cast fails if the disc id does not name a RecordItem. The sound and length are then
        // checked per disc, for example 4020 ticks for accessviolation and 2400 for
        // adarkplacesound.
        RecordItem accessViolation = (RecordItem) ForgeRegistries.ITEMS.getValue(id("accessviolation"));
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(id("access_violation")), accessViolation.getSound());
        assertEquals(4020, accessViolation.getLengthInTicks());
        RecordItem darkPlace = (RecordItem) ForgeRegistries.ITEMS.getValue(id("adarkplacesound"));
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(id("happyandsad")), darkPlace.getSound());
        assertEquals(2400, darkPlace.getLengthInTicks());
        // adarkplacesound reports an analog output of 15.
        assertEquals(15, darkPlace.getAnalogOutput());
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(id("shanty.ogg")), ((RecordItem) Universe3090ModItems.SHANTYOGG.get()).getSound());
        // The client finds each disc's sound in the mod's sounds.json, and nothing for an id no sounds.json lists.
        net.minecraft.client.sounds.SoundManager sounds = net.minecraft.client.Minecraft.m_91087_().m_91106_();
        // This walks every registered item, not only this mod's ones, so every RecordItem in the
        // registry must have a sound the client can find. The sound's location is the failure
        // message.
        for (Item disc : ForgeRegistries.ITEMS.getValues())
            if (disc instanceof RecordItem record)
                assertNotNull(sounds.m_120384_(record.getSound().m_11660_()), record.getSound().m_11660_().toString());
        // Only "shanty.ogg" is registered, so the lookup matches the full path, dot included, and
        // "shanty" alone finds nothing.
        assertNull(sounds.m_120384_(id("shanty")));
    }

    @Test
    void item20_diamondLapisDurabilityAndDefenceBySlot() {
        StandInLauncher.boot();
        // The array order is boots, leggings, chestplate, helmet, and it matches the two arrays
        // index by index. For example, index 2, the chestplate, must give 592 durability and 11
        // defence.
        ArmorItem[] set = {(ArmorItem) Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_BOOTS.get(), (ArmorItem) Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_LEGGINGS.get(),
                (ArmorItem) Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_CHESTPLATE.get(), (ArmorItem) Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_HELMET.get()};
        int[] durability = {481, 555, 592, 407};
        int[] defence = {6, 10, 11, 7};
        for (int i = 0; i < 4; i++) {
            assertEquals(durability[i], set[i].m_41462_());
            assertEquals(defence[i], set[i].m_40404_());
        }
    }

    @Test
    void item30_plainItemGivenAsFullStack() {
        StandInLauncher host = StandInLauncher.boot();
        // `/give @s universe3090:glintdust 64`
        ItemStack dust = new ItemStack(ForgeRegistries.ITEMS.getValue(id("glintdust")), 64);
        assertEquals(64, dust.m_41741_());
        assertTrue(host.player.m_150109_().m_36054_(dust));
        assertEquals(64, take(host.player, Universe3090ModItems.GLINTDUST.get()));
    }

    @Test
    void mach17_lampRepairFoundThroughItsJsonAndSerializer() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.player.m_284548_();
        // A 3x3 grid is built with a null menu, since only its slots are read by the recipe lookup
        // here.
        TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        ItemStack lamp = new ItemStack(Universe3090ModItems.ETHERIUMLUMINOLAMP.get());
        // The lamp goes in slot 0 with damage 120, and glint dust fills slots 1 to 3.
        lamp.m_41721_(120);
        grid.m_6836_(0, lamp);
        for (int i = 1; i <= 3; i++)
            grid.m_6836_(i, new ItemStack(Universe3090ModItems.GLINTDUST.get()));
        // The lookup runs through the server's recipe manager for the crafting recipe type, so the
        // match must come from a loaded recipe whose type resolves to RepairEllampRecipe.
        Optional<CraftingRecipe> recipe = host.server.m_129894_().m_44015_(RecipeType.f_44107_, (CraftingContainer) grid, level);
        assertInstanceOf(RepairEllampRecipe.class, recipe.orElseThrow());
        ItemStack result = recipe.get().m_5874_(grid, RegistryAccess.f_243945_);
        assertSame(Universe3090ModItems.ETHERIUMLUMINOLAMP.get(), result.m_41720_());
        // Three dust slots take off 300, which is more than the 120 damage, and the result stops
        // at 0 damage.
        assertEquals(0, result.m_41773_());

        // Damage 300 with two dust slots: 100 per slot comes off.
        lamp.m_41721_(300);
        // The same lamp stack is reused with new damage and put back in slot 0. Slot 3 is emptied
        // on the next line, leaving two dust: 300 - 2 × 100 = 200.
        grid.m_6836_(0, lamp);
        grid.m_6836_(3, ItemStack.f_41583_);
        assertEquals(200, host.server.m_129894_().m_44015_(RecipeType.f_44107_, (CraftingContainer) grid, level).orElseThrow().m_5874_(grid, RegistryAccess.f_243945_).m_41773_());

        // An undamaged lamp is not repaired: no recipe matches.
        grid.m_6836_(0, new ItemStack(Universe3090ModItems.ETHERIUMLUMINOLAMP.get()));
        // A fresh lamp has no damage. Dust still fills slots 1 and 2, yet the Optional comes back
        // empty, so repair only matches a damaged lamp.
        assertTrue(host.server.m_129894_().m_44015_(RecipeType.f_44107_, (CraftingContainer) grid, level).isEmpty());
    }
}
