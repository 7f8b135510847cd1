/*
 * Checks the mod's two network channels inside a host started with StandInLauncher.boot(). The
 * registry tests read which message class each channel holds at each index. The behaviour tests
 * send a packet with sendToServer and assert on the player, the held stacks or the level straight
 * after the call returns, so every handler's effect must already be visible at that point. Each
 * behaviour test changes shared host state (hand items, armour, inventory slots, position, spawned
 * glints) and puts it back in a finally block, so a failed assertion does not leave that state for
 * the tests that run after it.
 */
package net.soldedor.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.soldedor.capability.EnergyCapability;
import net.soldedor.entity.EnergyBallEntity;
import net.soldedor.entity.GlintEntity;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModItems;

import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.events.WarmthEventHandler;

class NetworkTest {
    @Test
    void start10_bothChannelsCarryTheirMessagesUnderTheirIds() {
        // Booting comes first because the message lookups below only find classes after the host
        // has run the mod's setup.
        StandInLauncher.boot();
        // Indices 0 to 4 must follow this order of registration, and the null at index 5 shows
        // this channel holds exactly five messages.
        assertEquals(SyncWarmthPacket.class, WarmthEventHandler.NETWORK.getMessageType(0));
        assertEquals(ChromaSyncS2CPacket.class, WarmthEventHandler.NETWORK.getMessageType(1));
        assertEquals(SyncSanityPacket.class, WarmthEventHandler.NETWORK.getMessageType(2));
        assertEquals(TerminalPacket.class, WarmthEventHandler.NETWORK.getMessageType(3));
        assertEquals(TeleportC2SPacket.class, WarmthEventHandler.NETWORK.getMessageType(4));
        assertNull(WarmthEventHandler.NETWORK.getMessageType(5));
        // Index 4 of this channel is not checked here because the next test covers it; the button
        // message sits at index 5 after it.
        assertEquals(DealLaserDamagePacket.class, PacketHandler.INSTANCE.getMessageType(0));
        assertEquals(SpawnOrbitalBeamPacket.class, PacketHandler.INSTANCE.getMessageType(1));
        assertEquals(UpdateMTWConfigPacket.class, PacketHandler.INSTANCE.getMessageType(2));
        assertEquals(ToggleModePacket.class, PacketHandler.INSTANCE.getMessageType(3));
        assertEquals(WowabronyacraftringButtonMessage.class, PacketHandler.INSTANCE.getMessageType(5));
    }

    @Test
    void start11_elissClawsNetworkPutsTheEnergyPacketOnTheMainChannel() {
        // The energy packet fills index 4 on the main channel, between the toggle packet and the
        // button message, and the setup log must contain the success line once the channels are in
        // place.
        StandInLauncher host = StandInLauncher.boot();
        assertEquals(EnergyActionPacket.class, PacketHandler.INSTANCE.getMessageType(4));
        assertTrue(host.setupLog.toString().contains("Universe3090 Mod: Network channels successfully registered."));
    }

    /**
     * Spawns a glint at the given coordinates and adds it to the level so that packets and ticks
     * can reach it; each caller uses its own far-off x so glints from different tests never meet.
     */
    private static GlintEntity glintAt(ServerLevel level, double x, double y, double z) {
        GlintEntity glint = Universe3090CustomEntities.GLINT.m_20615_(level);
        glint.m_6034_(x, y, z);
        level.m_7967_(glint);
        return glint;
    }

    @Test
    void net7_configPacketWritesTheHeldEmittersSettings() {
        StandInLauncher host = StandInLauncher.boot();
        ItemStack mtw = new ItemStack(Universe3090ModItems.MT_WTESTANIM.get());
        // The config packet writes onto the stack in the main hand, so the emitter must be held
        // before the send or there is nothing to write to.
        host.player.m_21008_(InteractionHand.MAIN_HAND, mtw);
        try {
            // The constructor arguments arrive in the same order the assertions read them back:
            // LaserDmg 10, OrbDmg 1.5, OrbRad 2, Ignite true, Mode 1.
            PacketHandler.INSTANCE.sendToServer(new UpdateMTWConfigPacket(10f, 1.5f, 2f, true, 1));
            CompoundTag tag = host.player.m_21205_().m_41783_();
            assertEquals(10f, tag.m_128457_("LaserDmg"));
            assertEquals(1.5f, tag.m_128457_("OrbDmg"));
            assertEquals(2f, tag.m_128457_("OrbRad"));
            assertTrue(tag.m_128471_("Ignite"));
            assertEquals(1, tag.m_128451_("Mode"));
        } finally {
            // Emptying the hand even on failure keeps this emitter from being picked up by later
            // packet tests.
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void net8_toggleModeSwitchesToOrbitalAndSaysSo() {
        StandInLauncher host = StandInLauncher.boot();
        ItemStack mtw = new ItemStack(Universe3090ModItems.MT_WTESTANIM.get());
        // The emitter is put in the off hand, so this test also shows that the toggle handler
        // looks beyond the main hand.
        host.player.m_21008_(InteractionHand.OFF_HAND, mtw);
        try {
            PacketHandler.INSTANCE.sendToServer(new ToggleModePacket());
            // Mode starts unset and reads as 0; the first toggle gives 1 and the second gives 0
            // again, so the value flips between two states.
            assertEquals(1, mtw.m_41784_().m_128451_("Mode"));
            // The newest chat line is the one the toggle just sent, and both its text and its
            // green style are checked.
            var said = (net.minecraft.network.chat.MutableComponent) host.player.getChat().get(host.player.getChat().size() - 1);
            assertEquals("Режим: Орбитальный удар", said.getString());
            assertTrue(said.getStyle().contains(net.minecraft.ChatFormatting.GREEN));
            PacketHandler.INSTANCE.sendToServer(new ToggleModePacket());
            assertEquals(0, mtw.m_41784_().m_128451_("Mode"));
        } finally {
            host.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void net10_laserPacketHurtsTheTargetByTheEmittersLaserDamage() {
        StandInLauncher host = StandInLauncher.boot();
        GlintEntity glint = glintAt(host.server.overworld(), 7200, 64, 7200);
        ItemStack mtw = new ItemStack(Universe3090ModItems.MT_WTESTANIM.get());
        // LaserDmg is set on the stack before it is held, so the damage read by the handler comes
        // from this tag.
        mtw.m_41784_().m_128350_("LaserDmg", 6f);
        float before = glint.m_21223_();
        try {
            // The first send happens with an empty main hand, and the unchanged value on the next
            // line shows that the packet does nothing without the emitter.
            PacketHandler.INSTANCE.sendToServer(new DealLaserDamagePacket(glint.m_19879_()));
            assertEquals(before, glint.m_21223_());
            host.player.m_21008_(InteractionHand.MAIN_HAND, mtw);
            PacketHandler.INSTANCE.sendToServer(new DealLaserDamagePacket(glint.m_19879_()));
            // With the emitter held, the same packet lowers the read value by exactly the stored
            // 6: for example, 15 before gives 9 after.
            assertEquals(before - 6f, glint.m_21223_());
        } finally {
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            // The glint is removed in finally so its entity id cannot be hit by a later test.
            glint.m_146870_();
        }
    }

    @Test
    void net9_ent11_chargedWowaPlayerFiresAFastBallThatFliesIntoItsTarget() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.server.overworld();
        // The start position is saved so that the finally block can move the player back.
        Vec3 home = host.player.m_20182_();
        host.player.m_6034_(7300, 64, 7300);
        // The glint stands about 20 blocks along z from the player and 1.2 off in x, which is the
        // distance the fired ball has to cover.
        GlintEntity glint = glintAt(level, 7301.2, 64, 7320);
        EquipmentSlot[] armour = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        Item[] wowa = { Universe3090ModItems.WOWABRONYA_HELMET.get(), Universe3090ModItems.WOWABRONYA_CHESTPLATE.get(), Universe3090ModItems.WOWABRONYA_LEGGINGS.get(), Universe3090ModItems.WOWABRONYA_BOOTS.get() };
        ItemStack emerald = new ItemStack(Universe3090ModItems.BLUEEMERALD.get());
        try {
            // Action 0 without the armour set must not start charging; this is checked before
            // anything is equipped.
            PacketHandler.INSTANCE.sendToServer(new EnergyActionPacket(0));
            EnergyCapability energy = host.player.getCapability(EnergyCapability.ENERGY_CAPABILITY).orElseThrow();
            assertFalse(energy.isCharging());

            for (int i = 0; i < 4; i++)
                host.player.m_8061_(armour[i], new ItemStack(wowa[i]));
            // With all four armour pieces worn and a blue emerald in the inventory, action 0
            // starts charging and records emerald flags of 4.
            host.player.m_150109_().m_36054_(emerald);
            PacketHandler.INSTANCE.sendToServer(new EnergyActionPacket(0));
            assertTrue(energy.isCharging());
            assertEquals(4, energy.getEmeraldFlags());

            // Action 1 ends the charge and must leave exactly one energy ball in the level.
            PacketHandler.INSTANCE.sendToServer(new EnergyActionPacket(1));
            assertFalse(energy.isCharging());
            List<EnergyBallEntity> balls = level.entities().stream().filter(e -> e instanceof EnergyBallEntity).map(e -> (EnergyBallEntity) e).toList();
            assertEquals(1, balls.size());
            // A speed of 3.0 with the blue emerald, against 1.5 in the key-press test without it,
            // shows the emerald doubles the launch speed.
            assertEquals(3.0, balls.get(0).m_20184_().m_82553_(), 0.05);

            float health = glint.m_21223_();
            // At 3 blocks per tick, 10 ticks cover up to 30 blocks, more than the roughly 20 to
            // the glint, so the ball should have struck it and been removed.
            host.tick(10);
            assertTrue(glint.m_21223_() < health);
            assertTrue(balls.get(0).m_213877_());
        } finally {
            for (EquipmentSlot slot : armour)
                host.player.m_8061_(slot, ItemStack.f_41583_);
            // Every inventory slot holding a blue emerald is cleared, not just the first one, so
            // that no emerald flag carries over to other tests.
            for (int i = 0; i < host.player.m_150109_().m_6643_(); i++)
                if (host.player.m_150109_().m_8020_(i).m_150930_(Universe3090ModItems.BLUEEMERALD.get()))
                    host.player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            glint.m_146870_();
            // The player is moved back to the saved start position.
            host.player.m_6034_(home.f_82479_, home.f_82480_, home.f_82481_);
        }
    }

    @Test
    void net9_keyRChargesThenFiresThroughTheChannel() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.server.overworld();
        EquipmentSlot[] armour = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
        Item[] wowa = { Universe3090ModItems.WOWABRONYA_HELMET.get(), Universe3090ModItems.WOWABRONYA_CHESTPLATE.get(), Universe3090ModItems.WOWABRONYA_LEGGINGS.get(), Universe3090ModItems.WOWABRONYA_BOOTS.get() };
        try {
            for (int i = 0; i < 4; i++)
                host.player.m_8061_(armour[i], new ItemStack(wowa[i]));
            EnergyCapability energy = host.player.getCapability(EnergyCapability.ENERGY_CAPABILITY).orElseThrow();
            // An occupied off hand must stop key code 82 from starting a charge, as the assertion
            // message states.
            host.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Universe3090ModItems.GLINTDUST.get()));
            net.minecraft.client.Minecraft.m_91087_().keyPress(82);
            assertFalse(energy.isCharging(), "offhand not empty");
            host.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            // Balls left from earlier tests are removed so that the count of one below refers only
            // to this shot.
            level.entities().removeIf(e -> e instanceof EnergyBallEntity);
            // Key code 82 acts as a toggle: the first press starts charging and the next press
            // fires.
            net.minecraft.client.Minecraft.m_91087_().keyPress(82);
            assertTrue(energy.isCharging());
            net.minecraft.client.Minecraft.m_91087_().keyPress(82);
            assertFalse(energy.isCharging());
            List<net.minecraft.world.entity.Entity> balls = level.entities().stream().filter(e -> e instanceof EnergyBallEntity).toList();
            assertEquals(1, balls.size());
            // Without any emerald the ball leaves at 1.5, half the blue-emerald speed.
            assertEquals(1.5, balls.get(0).m_20184_().m_82553_(), 0.05);
            // A purple emerald splits the ball into 3-5 fragments.
            host.player.m_150109_().m_36054_(new ItemStack(Universe3090ModItems.PURPLEEMERALD.get()));
            // With the purple emerald in the inventory, two more presses charge and fire a second
            // shot.
            net.minecraft.client.Minecraft.m_91087_().keyPress(82);
            net.minecraft.client.Minecraft.m_91087_().keyPress(82);
            // Subtracting 2 removes the earlier ball and one further ball from the count; for
            // example, a count of 6 means 4 fragments.
            long fragments = level.entities().stream().filter(e -> e instanceof EnergyBallEntity).count() - 2;
            assertTrue(fragments >= 3 && fragments <= 5, fragments + " fragments");
        } finally {
            for (int i = 0; i < host.player.m_150109_().m_6643_(); i++)
                if (host.player.m_150109_().m_8020_(i).m_150930_(Universe3090ModItems.PURPLEEMERALD.get()))
                    host.player.m_150109_().m_6836_(i, ItemStack.f_41583_);
            for (EquipmentSlot slot : armour)
                host.player.m_8061_(slot, ItemStack.f_41583_);
            // All energy balls are cleared so that later ball counts start from zero.
            level.entities().removeIf(e -> e instanceof EnergyBallEntity);
        }
    }
}
