/*
 * Checks the emitter's client side: the N and B key handling, the config screen that edits and
 * sends the emitter's settings, and the target ring drawn in orbital mode. Each test builds an
 * emitter stack with its settings in NBT, puts it in the server player's hand, and runs a client
 * tick so the client's copy follows. The fields capture the player's position and rotation each
 * time JUnit creates an instance. cleanUp restores them, empties the hand, drains queued key
 * presses and removes the stone placed for the ring.
 */
package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.init.Universe3090ModItems;

/** MTW keys, config screen and orbital target ring on the client (x band 8400-8499). */
class MtwClientTest {
    private final StandInLauncher host = StandInLauncher.boot();
    private final Minecraft mc = Minecraft.m_91087_();
    private final net.minecraft.world.phys.Vec3 playerWas = host.player.m_20182_();
    private final float yRotWas = host.player.m_146908_(), xRotWas = host.player.m_146909_();

    @AfterEach
    void cleanUp() {
        mc.m_91152_(null);
        // Presses made with no emitter in hand stay queued (KeybindsMTW consumes them only while it is held).
        while (KeybindsMTW.CONFIG_KEY.m_90859_())
            ;
        while (KeybindsMTW.MODE_KEY.m_90859_())
            ;
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.server.overworld().m_46597_(new BlockPos(8400, 63, 8400), Blocks.f_50016_.m_49966_());
        host.player.m_7678_(playerWas.f_82479_, playerWas.f_82480_, playerWas.f_82481_, yRotWas, xRotWas);
        // One tick lets the client see the empty hand and the restored position before the next
        // test.
        host.clientTick(1);
    }

    /**
     * Builds an emitter whose NBT holds the five settings the tests read: LaserDmg, OrbDmg,
     * OrbRad, Ignite and Mode.
     */
    private static ItemStack emitter(float laser, float orbDmg, float orbRad, boolean ignite, int mode) {
        ItemStack stack = new ItemStack(Universe3090ModItems.MT_WTESTANIM.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128350_("LaserDmg", laser);
        tag.m_128350_("OrbDmg", orbDmg);
        tag.m_128350_("OrbRad", orbRad);
        tag.m_128379_("Ignite", ignite);
        tag.m_128405_("Mode", mode);
        return stack;
    }

    @Test
    void cli7_holdingTheEmitterNOpensTheConfigScreenAndBTogglesTheMode() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, emitter(10, 1, 1, false, 0));
        // Without this tick the client would not yet hold the emitter, and the presses would stay
        // queued, as cli7_keysDoNothingWithoutTheEmitter shows.
        host.clientTick(1);
        mc.keyPress(78);
        assertInstanceOf(MTWConfigScreen.class, mc.f_91080_);
        mc.m_91152_(null);
        int chat = host.player.getChat().size();
        mc.keyPress(66);
        // B changes Mode on the server's stack and adds a chat line with the text checked below.
        assertEquals(1, host.player.m_21205_().m_41783_().m_128451_("Mode"));
        assertEquals("Режим: Орбитальный удар", host.player.getChat().get(chat).getString());
        assertNull(mc.f_91080_);
        host.clientTick(1);
        assertEquals(1, mc.f_91074_.m_21205_().m_41783_().m_128451_("Mode"), "the client's copy follows the server's stack");
        mc.keyPress(66);
        // A second press goes back to 0, so the mode alternates between 0 and 1.
        assertEquals(0, host.player.m_21205_().m_41783_().m_128451_("Mode"));
    }

    @Test
    void cli7_keysDoNothingWithoutTheEmitter() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, emitter(10, 1, 1, false, 0));
        mc.keyPress(78);
        mc.keyPress(66);
        assertNull(mc.f_91080_);
        // The server already holds the emitter here, yet nothing happens, because the keys act on
        // what the client holds.
        assertEquals(0, host.player.m_21205_().m_41783_().m_128451_("Mode"));
        // Once the client holds it, B toggles the mode once, and the earlier N does not open the screen.
        host.clientTick(1);
        mc.keyPress(66);
        assertNull(mc.f_91080_);
        assertEquals(1, host.player.m_21205_().m_41783_().m_128451_("Mode"));
    }

    @Test
    void cli8_configScreenSendsTheSliderValuesAndTheToggledButtonsOnEscape() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, emitter(12, 1.5f, 2, true, 0));
        host.clientTick(1);
        ItemStack clientStack = mc.f_91074_.m_21205_();
        // The server's stack changes again before the client hears of it.
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Universe3090ModItems.MT_WTESTANIM.get()));
        mc.m_91152_(new MTWConfigScreen(clientStack));
        // 427x240 screen: buttons are 200 wide from x 113, Ignite at y 135, Mode at y 160.
        mc.f_91080_.m_6375_(213, 145, 0);
        // Both clicks toggle: Ignite goes from true to false and Mode from 0 to 1, as the rendered
        // labels show.
        mc.f_91080_.m_6375_(213, 170, 0);
        assertTrue(clientStack.m_41783_().m_128471_("Ignite"), "the screen edits its own copy of the settings");
        GuiGraphics g = new GuiGraphics(mc.f_91062_);
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        assertTrue(g.strings().containsAll(List.of("Поджигание: ВЫКЛ", "Режим: Орбитал", "Урон лазера: 12.0")));
        assertFalse(host.player.m_21205_().m_41782_(), "nothing sent before ESC");
        mc.keyPress(256);
        assertNull(mc.f_91080_);
        CompoundTag tag = host.player.m_21205_().m_41783_();
        // The slider values arrive unchanged at 12, 1.5 and 2, while Ignite and Mode carry the
        // toggled states.
        assertEquals(12.0f, tag.m_128457_("LaserDmg"));
        assertEquals(1.5f, tag.m_128457_("OrbDmg"));
        assertEquals(2.0f, tag.m_128457_("OrbRad"), 1e-6);
        assertFalse(tag.m_128471_("Ignite"));
        assertEquals(1, tag.m_128451_("Mode"));
    }

    private List<BufferBuilder.Vertex> renderRing(ItemStack held) {
        // A stone block at (8400, 63, 8400), with the player above it at y 66 and rotation 0, 90,
        // gives the aim a hit on the block's top face at y 64.
        host.server.overworld().m_46597_(new BlockPos(8400, 63, 8400), Blocks.f_50069_.m_49966_());
        host.player.m_7678_(8400.5, 66, 8400.5, 0, 90);
        host.player.m_21008_(InteractionHand.MAIN_HAND, held);
        host.clientTick(1);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        // The buffer starts a quad batch before the event, so the vertices the ring handler adds
        // collect in it. The list is copied before it is returned.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, new PoseStack(), 1.0f, mc.f_91063_.m_109153_()));
        return List.copyOf(buffer.vertices);
    }

    @Test
    void cli15_orbitalModeDrawsARingOfRadius6TimesOrbRadAtTheHit() {
        List<BufferBuilder.Vertex> lines = renderRing(emitter(10, 1, 1.5f, false, 1));
        // 256 vertices make 64 quads, and the loop checks the first vertex of each.
        assertEquals(256, lines.size());
        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        for (int i = 0; i < lines.size(); i += 4) {
            BufferBuilder.Vertex v = lines.get(i);
            // Vertices are relative to the camera, so the camera position is added back before
            // measuring from the block centre at 8400.5.
            double dx = v.x() + cam.f_82479_ - 8400.5, dz = v.z() + cam.f_82481_ - 8400.5;
            // The ring radius is 6 × OrbRad: 6 × 1.5 = 9.
            assertEquals(9.0, Math.sqrt(dx * dx + dz * dz), 1e-3);
            // The ring lies 0.3 above the block's top face at 64.
            assertEquals(64.3, v.y() + cam.f_82480_, 1e-3);
        }
    }

    @Test
    void cli15_laserModeDrawsNoRing() {
        // Mode 0 is the laser mode, which adds no vertices.
        assertTrue(renderRing(emitter(10, 1, 1.5f, false, 0)).isEmpty());
    }
}
