package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldedor.client.gui.DimensionScreen;
import net.soldedor.item.MTWtestanimItem;

/** Keys and screens: the mod's key mappings, the dimension selector and the emitter's keys and settings screen. */
class ClientInputTest {
    private static final MTWtestanimItem MTW = new MTWtestanimItem();

    /** Presses left unconsumed by earlier tests would fire here: drain every key first. */
    @org.junit.jupiter.api.BeforeEach
    void drainKeys() {
        for (KeyMapping k : ClientTestSupport.mc().f_91066_.f_92059_)
            while (k.m_90859_())
                ;
    }

    @AfterEach
    void tearDown() {
        ClientTestSupport.host().player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        ClientTestSupport.reset();
    }

    private static KeyMapping key(String name) {
        for (KeyMapping k : ClientTestSupport.mc().f_91066_.f_92059_)
            if (k.getName().equals(name))
                return k;
        throw new AssertionError("no key " + name);
    }

    @Test
    void start13_keysGNAndBAreListedUnderTheModCategory() {
        assertEquals(71, key("key.universe3090.open_dim_menu").getKey().m_84873_());
        assertEquals(78, key("Настройка Излучателя (MTW)").getKey().m_84873_());
        assertEquals(66, key("Смена режима (MTW)").getKey().m_84873_());
        for (String name : List.of("key.universe3090.open_dim_menu", "Настройка Излучателя (MTW)", "Смена режима (MTW)"))
            assertEquals("key.categories.soldedor", key(name).getCategory());
    }

    @Test
    void cli5_dimensionCardsAreNamedFromTheirPathAndScroll() {
        Minecraft mc = ClientTestSupport.mc();
        Set<ResourceKey<Level>> levels = mc.m_91403_().m_105151_();
        List<ResourceKey<Level>> extra = new java.util.ArrayList<>();
        for (String id : List.of("test:a__b", "test:d1", "test:d2", "test:d3", "test:d4", "test:d5"))
            extra.add(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id)));
        levels.addAll(extra);
        try {
            assertEquals(10, levels.size());
            DimensionScreen screen = new DimensionScreen();
            screen.m_6575_(mc, 400, 300);
            GuiGraphics g = new GuiGraphics(mc.f_91062_);
            screen.m_88315_(g, 0, 0, 0);
            assertTrue(g.strings().contains("ДОСТУПНЫЕ ИЗМЕРЕНИЯ (10)"));
            assertTrue(g.strings().contains("A B"));
            assertTrue(g.strings().contains("White Noise Dimension"));
            assertEquals(48, g.texts.stream().filter(t -> t.text().equals("Overworld")).findFirst().orElseThrow().y());
            assertTrue(screen.m_6050_(0, 0, -1));
            g = new GuiGraphics(mc.f_91062_);
            screen.m_88315_(g, 0, 0, 0);
            assertEquals(28, g.texts.stream().filter(t -> t.text().equals("Overworld")).findFirst().orElseThrow().y());
            screen.m_6050_(0, 0, -100);
            g = new GuiGraphics(mc.f_91062_);
            screen.m_88315_(g, 0, 0, 0);
            assertEquals(40 + 9 * 50 - 280 + 8, g.texts.stream().filter(t -> t.text().equals("D5")).findFirst().orElseThrow().y());
            assertFalse(g.strings().contains("Overworld"));
        } finally {
            levels.removeAll(extra);
        }
    }

    @Test
    void cli6_clickingTheNetherCardSendsTheTeleportAndCloses() {
        Minecraft mc = ClientTestSupport.mc();
        DimensionScreen screen = new DimensionScreen();
        mc.m_91152_(screen);
        GuiGraphics g = new GuiGraphics(mc.f_91062_);
        screen.m_88315_(g, 0, 0, 0);
        int y = g.texts.stream().filter(t -> t.text().equals("ID: minecraft:the_nether")).findFirst().orElseThrow().y();
        assertTrue(screen.m_6375_(213, y, 0));
        assertNull(mc.f_91080_);
        assertEquals(Level.f_46428_, ClientTestSupport.host().player.m_9236_().m_46472_(), "no full set on the server");
        var sp = ClientTestSupport.host().player;
        var slots = List.of(net.minecraft.world.entity.EquipmentSlot.HEAD, net.minecraft.world.entity.EquipmentSlot.CHEST, net.minecraft.world.entity.EquipmentSlot.LEGS, net.minecraft.world.entity.EquipmentSlot.FEET);
        var set = List.of(net.soldedor.init.Universe3090ModItems.WOWABRONYA_HELMET, net.soldedor.init.Universe3090ModItems.WOWABRONYA_CHESTPLATE, net.soldedor.init.Universe3090ModItems.WOWABRONYA_LEGGINGS, net.soldedor.init.Universe3090ModItems.WOWABRONYA_BOOTS);
        try {
            for (int i = 0; i < 4; i++)
                sp.m_8061_(slots.get(i), new ItemStack(set.get(i).get()));
            mc.m_91152_(screen);
            assertTrue(screen.m_6375_(213, y, 0));
            assertEquals(Level.f_46429_, sp.m_9236_().m_46472_(), "TeleportC2SPacket(minecraft:the_nether)");
        } finally {
            for (var slot : slots)
                sp.m_8061_(slot, ItemStack.f_41583_);
            ClientTestSupport.reset();
        }
    }

    @Test
    void cli7_nOpensTheEmitterSettingsAndBTogglesTheModeOnTheServer() {
        Minecraft mc = ClientTestSupport.mc();
        ItemStack server = new ItemStack(MTW);
        ClientTestSupport.host().player.m_21008_(InteractionHand.MAIN_HAND, server);
        ClientTestSupport.host().clientTick(1);
        mc.keyPress(66);
        assertEquals(1, server.m_41783_().m_128451_("Mode"));
        assertEquals("Режим: Орбитальный удар", ClientTestSupport.host().player.getChat().get(ClientTestSupport.host().player.getChat().size() - 1).getString());
        assertNull(mc.f_91080_);
        mc.keyPress(78);
        assertInstanceOf(MTWConfigScreen.class, mc.f_91080_);
    }

    @Test
    void cli8_settingsScreenSendsEveryValueOnEscape() {
        Minecraft mc = ClientTestSupport.mc();
        ItemStack client = new ItemStack(MTW);
        CompoundTag tag = client.m_41784_();
        tag.m_128350_("LaserDmg", 12);
        tag.m_128350_("OrbDmg", 1.5f);
        tag.m_128350_("OrbRad", 2);
        tag.m_128379_("Ignite", true);
        tag.m_128405_("Mode", 0);
        ClientTestSupport.host().player.m_21008_(InteractionHand.MAIN_HAND, client);
        ClientTestSupport.host().clientTick(1);
        client = mc.f_91074_.m_21205_();
        // The server's stack changes again before the client hears of it.
        ItemStack server = new ItemStack(MTW);
        ClientTestSupport.host().player.m_21008_(InteractionHand.MAIN_HAND, server);
        mc.keyPress(78);
        MTWConfigScreen screen = assertInstanceOf(MTWConfigScreen.class, mc.f_91080_);
        assertTrue(screen.m_6375_(213, 140, 0));
        assertTrue(screen.m_6375_(213, 165, 0));
        GuiGraphics g = new GuiGraphics(mc.f_91062_);
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.strings().containsAll(List.of("Поджигание: ВЫКЛ", "Режим: Орбитал", "Урон лазера: 12.0")));
        assertFalse(server.m_41782_());
        mc.keyPress(256);
        assertNull(mc.f_91080_);
        CompoundTag sent = server.m_41783_();
        assertEquals(12.0f, sent.m_128457_("LaserDmg"));
        assertEquals(1.5f, sent.m_128457_("OrbDmg"));
        assertEquals(2.0f, sent.m_128457_("OrbRad"));
        assertFalse(sent.m_128471_("Ignite"));
        assertEquals(1, sent.m_128451_("Mode"));
        assertTrue(client.m_41783_().m_128471_("Ignite"));
    }
}
