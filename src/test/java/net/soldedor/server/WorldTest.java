/*
 * Tests unreal items in the white noise level, the glint's reaction to a lit lamp, the chroma
 * state sent to the client player, and the effects of a dark column. Every test uses the one
 * booted player and places it in this class's x band. After each test, reset empties the
 * inventory, returns the player to the overworld, restores position and tick count, and removes
 * the mod's persistent keys, so the next test starts from the same state.
 */
package net.soldedor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.soldedor.entity.GlintEntity;
import net.soldedor.events.UnrealItemHandler;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.item.EtheriumluminolampItem;
import net.soldedor.worlddata.ChromaWorldData;

/** Unreal items, the lamp-shy glint and the chroma sync to the client (x band 3600-3990). */
class WorldTest {
    /**
     * JUnit makes a new instance per test, so these are read before the test changes the player,
     * and reset restores them afterwards.
     */
    private final ServerPlayer player = ServerTestSupport.host().player;
    private final Vec3 start = player.m_20182_();
    private final int ticksWas = player.f_19797_;

    @AfterEach
    void reset() {
        // Empties every slot so unreal stacks left by one test are not counted by the next test's
        // scan.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        // Moves the player only when a test left it in another level, so the player is never added
        // twice to the overworld.
        if (player.m_9236_() != ServerTestSupport.overworld())
            move(ServerTestSupport.overworld());
        player.m_20219_(start);
        player.f_19797_ = ticksWas;
        player.m_146917_(0);
        // The keys are removed from both the server player's data and the client player's data,
        // because net2 reads the client copy.
        for (CompoundTag data : List.of(player.getPersistentData(), Minecraft.m_91087_().f_91074_.getPersistentData()))
            for (String key : List.of("InnerWarmth", "PerceptionStability", "AcousticNoise", "ChromaState", "ChromaTicks"))
                data.m_128473_(key);
    }

    /**
     * The player is removed from its current level's entity list before the target adds it, so it
     * is never listed in two levels at once.
     */
    private void move(ServerLevel to) {
        ((ServerLevel) player.m_9236_()).entities().remove(player);
        to.m_7967_(player);
    }

    /**
     * Collects unreal stacks from the inventory slots and from item entities in an area around the
     * player. A replacement may end up dropped on the ground rather than held.
     */
    private static List<ItemStack> unreal(ServerPlayer player) {
        List<ItemStack> found = new ArrayList<>();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (UnrealItemHandler.isUnreal(player.m_150109_().m_8020_(i)))
                found.add(player.m_150109_().m_8020_(i));
        for (ItemEntity e : player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(32)))
            if (UnrealItemHandler.isUnreal(e.m_32055_()))
                found.add(e.m_32055_());
        return found;
    }

    @Test
    void world14_unrealItemEvery300TicksInWhiteNoiseReplacesTheOldOne() {
        ServerLevel wn = ServerTestSupport.whiteNoise();
        move(wn);
        player.m_6034_(3600.5, 150, 0.5);
        ItemStack old = UnrealItemHandler.setUnreal(new ItemStack(Items.f_42484_), true);
        player.m_150109_().m_6836_(30, old);
        // The tick count is set to 298, so the first host tick reaches 299 and the second reaches
        // 300. The test expects the swap at the multiple of 300.
        player.f_19797_ = 298;
        ServerTestSupport.host().tick(1);
        assertSame(old, player.m_150109_().m_8020_(30), "tick 299: nothing yet");
        ServerTestSupport.host().tick(1);
        // Exactly one unreal stack must remain, and it must be a different object. That shows the
        // old stack was replaced, not kept alongside the new one.
        List<ItemStack> now = unreal(player);
        assertEquals(1, now.size());
        assertTrue(now.get(0) != old);
        assertTrue(now.get(0).m_41783_().m_128471_("Unreal"));
        // Removes dropped item entities near the player so they do not show up in later scans of
        // the shared level.
        wn.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(32)).forEach(ItemEntity::m_146870_);
    }

    @Test
    void world14_unrealItemCannotBeUsedWornOrCrafted() {
        ItemStack stack = UnrealItemHandler.setUnreal(new ItemStack(Items.f_42436_), true);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Using the unreal stack must fail. The real stack at the end of the test must pass, which
        // shows the refusal comes from the unreal mark and not from the item itself.
        assertEquals(InteractionResult.FAIL, player.f_8941_.m_6261_(player, player.m_9236_(), stack, InteractionHand.MAIN_HAND));
        player.m_6672_(InteractionHand.MAIN_HAND);
        // The check below expects no ongoing use, so eating never starts.
        assertFalse(player.m_6117_(), "not eaten");

        List<Component> lines = new ArrayList<>();
        // The tooltip event is posted directly. The handler must put the untranslated key in as
        // the first line.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, TooltipFlag.f_256752_));
        assertEquals("tooltip.universe3090.unreal_item", lines.get(0).getString());

        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ItemStack helmet = UnrealItemHandler.setUnreal(new ItemStack(Items.f_42472_), true);
        // Armor slot 3 is filled directly, without going through any equip path. One host tick
        // must empty it and put the helmet, still unreal, back among the main inventory.
        player.m_150109_().f_35975_.set(3, helmet);
        ServerTestSupport.host().tick(1);
        assertTrue(player.m_150109_().f_35975_.get(3).m_41619_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42472_) && UnrealItemHandler.isUnreal(s)), "back in the inventory");

        ItemStack crafted = UnrealItemHandler.setUnreal(new ItemStack(Items.f_42436_, 3), true);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted, null));
        // The crafted event handler must shrink the stack from 3 to 0, so nothing crafted remains.
        assertEquals(0, crafted.m_41613_());

        ItemStack real = new ItemStack(Items.f_42436_);
        player.m_21008_(InteractionHand.OFF_HAND, real);
        assertEquals(InteractionResult.PASS, player.f_8941_.m_6261_(player, player.m_9236_(), real, InteractionHand.OFF_HAND));
    }

    @Test
    void ent6_glintOrbitsALitLampThenFearsIt6000Ticks() {
        ServerLevel level = ServerTestSupport.overworld();
        player.m_6034_(3700.5, 150, 0.5);
        ItemStack lamp = new ItemStack(new EtheriumluminolampItem());
        // IsActive set to true marks the lamp as lit, which is the case the glint is expected to
        // react to.
        lamp.m_41784_().m_128379_("IsActive", true);
        player.m_21008_(InteractionHand.MAIN_HAND, lamp);
        GlintEntity glint = Universe3090CustomEntities.GLINT.m_20615_(level);
        // The glint starts 8 blocks further along x than the player, at the same height and z.
        glint.m_6034_(3708.5, 150, 0.5);
        level.m_7967_(glint);
        try {
            glint.m_6710_(player);
            int t = 0;
            // Ticks until the glint has no target. The loop is capped at 120, so a glint that
            // never lets go fails the range check instead of looping forever.
            while (glint.m_5448_() != null && t < 120) {
                glint.m_8119_();
                t++;
                // On the second tick, the goal selector must be running a goal whose simple class
                // name is GlintHesitateLampGoal.
                if (t == 2)
                    assertTrue(glint.f_21345_.running().stream().anyMatch(g -> g.getClass().getSimpleName().equals("GlintHesitateLampGoal")));
            }
            // Release must come between 61 and 100 ticks. By then the cooldown has already counted
            // down once from 6000, which gives 5999.
            assertTrue(t >= 61 && t <= 100, "orbited " + t + " ticks");
            assertEquals(5999, glint.lampFearCooldown);
            // One more tick checks that the player is not taken back as a target while the
            // cooldown runs.
            glint.m_8119_();
            assertNull(glint.m_5448_(), "a scared glint ignores the player");
        } finally {
            // Done in finally so a failed assert does not leave the glint in the shared overworld.
            glint.m_146870_();
        }
    }

    @Test
    void net2_chromaStateReachesTheClientInWhiteNoise() {
        ServerLevel wn = ServerTestSupport.whiteNoise();
        move(wn);
        player.m_6034_(3900.5, 150, 0.5);
        ChromaWorldData data = ChromaWorldData.get(wn);
        int stateWas = data.state, ticksWas = data.ticksRemaining;
        // k is the number of ticks to the next multiple of 20 of the game time. At time 45, 45 %
        // 20 = 5 and k = 15. At a time that is already a multiple, such as 40, k is 20. The sync
        // is expected on that tick.
        int k = (int) (20 - wn.m_46467_() % 20);
        data.state = 2;
        // Setting 100 + k means that after k ticks, counting down by one each tick, the client
        // copy shows exactly 100.
        data.ticksRemaining = 100 + k;
        try {
            ServerTestSupport.host().tick(k);
            CompoundTag client = Minecraft.m_91087_().f_91074_.getPersistentData();
            assertEquals(2, client.m_128451_("ChromaState"));
            assertEquals(100, client.m_128451_("ChromaTicks"));
        } finally {
            // Puts the saved values back even if an assert fails, because this world data belongs
            // to the shared level.
            data.state = stateWas;
            data.ticksRemaining = ticksWas;
        }
    }

    @Test
    void world19_walkingIntoADarkBiomeColumnOfWhiteNoiseSlowsAndWeakens() {
        move(ServerTestSupport.whiteNoise());
        // According to the asserts below, column x 3903 gives no effect and x 3904 gives both.
        player.m_6034_(3903.5, 150, 0.5);
        try {
            ServerTestSupport.host().tick(1);
            assertNull(player.m_21124_(net.minecraft.world.effect.MobEffects.f_19597_));
            player.m_6034_(3904.5, 150, 0.5);
            ServerTestSupport.host().tick(1);
            // Both effects are expected with 21 ticks left after a single tick in the column.
            assertEquals(21, player.m_21124_(net.minecraft.world.effect.MobEffects.f_19597_).m_19557_());
            assertEquals(21, player.m_21124_(net.minecraft.world.effect.MobEffects.f_19613_).m_19557_());
        } finally {
            // Clears all effects even on failure, so they do not reach later tests.
            player.m_21219_();
        }
    }
}
