/*
 * Tests the resonator gun on both sides. On the server, using it on a glint raises the player's
 * "VacuumProgress" tag each tick until 60, then removes the glint, drops glint dust and wears the
 * gun by one point. On the client, using it draws a beam in the AFTER_PARTICLES stage that fades
 * in and out, and plays a muffled ambient loop plus an activation sound. It also switches the
 * GeckoLib item animation between use and idle. Both tests share one host player and client, so
 * tearDown stops use on both and runs 30 client ticks to let any fading beam and sound finish.
 */
package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.entity.GlintEntity;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModItems;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** The resonator gun: the server-side glint vacuum and the client beam, sound and animation. */
class ResonatorTest {
    /**
     * Calls m_5810_ on both the client and the server player and empties the main hand before
     * reset, so a test that fails mid-use still leaves the beam and sound to expire.
     */
    @AfterEach
    void tearDown() {
        Minecraft mc = ClientTestSupport.mc();
        mc.f_91074_.m_5810_();
        ServerPlayer player = ClientTestSupport.host().player;
        player.m_5810_();
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.getPersistentData().m_128473_("VacuumProgress");
        // 30 ticks is longer than the roughly 14-tick fade-out seen in the beam test, so no
        // leftover beam reaches the next test.
        ClientTestSupport.host().clientTick(30);
        ClientTestSupport.reset();
    }

    /** The core layer's alpha of the beam drawn this frame, or -1 when nothing is drawn. */
    private static int beamCoreAlpha() {
        // The shared buffer map is cleared before posting the stage event, so a null lookup
        // afterwards means the beam drew nothing this frame.
        MultiBufferSource.BufferSource buffers = ClientTestSupport.mc().m_91269_().m_110104_();
        buffers.buffers.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 1.0f, ClientTestSupport.mc().f_91063_.m_109153_()));
        BufferBuilder beam = buffers.buffers.get(RenderType.m_110502_());
        if (beam == null)
            return -1;
        List<BufferBuilder.Vertex> v = beam.vertices;
        // The beam must write 3 × 5 × 4 = 60 vertices. The last vertex is taken to belong to the
        // core layer, so the core must stay the last thing drawn.
        assertEquals(3 * 5 * 4, v.size());
        return v.get(v.size() - 1).a();
    }

    @Test
    void item17_holdingOnAGlintForSixtyTicksVacuumsItIntoDust() {
        ServerPlayer player = ClientTestSupport.host().player;
        ServerLevel level = ClientTestSupport.level("minecraft:overworld");
        // The glint is placed 3 blocks along +z from the player at eye-adjacent height, where the
        // zero-rotation player looks.
        player.m_8999_(level, 4600.5, 64, 4600.5, 0, 0);
        GlintEntity glint = new GlintEntity(Universe3090CustomEntities.GLINT, level);
        glint.m_6034_(4600.5, 65.0, 4603.5);
        level.m_7967_(glint);
        ItemStack gun = new ItemStack(Universe3090ModItems.RESONATORGUN.get());
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        gun.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        // After 59 ticks progress is 59 and the glint still exists; the 60th tick removes it, sets
        // progress back to 0 and adds 1 damage of the 256 maximum.
        ClientTestSupport.host().tick(59);
        assertEquals(59, player.getPersistentData().m_128451_("VacuumProgress"));
        assertFalse(glint.m_213877_());
        ClientTestSupport.host().tick(1);
        assertTrue(glint.m_213877_());
        assertEquals(0, player.getPersistentData().m_128451_("VacuumProgress"));
        assertEquals(1, gun.m_41773_());
        assertEquals(256, gun.m_41776_());
        List<Entity> dust = level.entities().stream().filter(e -> e instanceof ItemEntity i && ForgeRegistries.ITEMS.getKey(i.m_32055_().m_41720_()).equals(new ResourceLocation("universe3090:glintdust"))).toList();
        // The drop count may vary between 2 and 4 dust items.
        assertTrue(dust.size() >= 2 && dust.size() <= 4, "dust " + dust.size());
        dust.forEach(Entity::m_146870_);
        // With no glint left, five more ticks of holding keep progress at 0.
        ClientTestSupport.host().tick(5);
        assertEquals(0, player.getPersistentData().m_128451_("VacuumProgress"));
        // Progress is set to 30 by hand so the check shows that m_21253_ resets it to 0 when use
        // stops early.
        player.getPersistentData().m_128405_("VacuumProgress", 30);
        player.m_21253_();
        assertEquals(0, player.getPersistentData().m_128451_("VacuumProgress"));
    }

    @Test
    void cli34_beamFadesInWhileUsingAndOutAfterRelease() {
        Minecraft mc = ClientTestSupport.mc();
        // Idling 100 ticks lets any beam from earlier state die out, so -1 proves nothing is drawn
        // yet.
        ClientTestSupport.host().clientTick(100);
        assertEquals(-1, beamCoreAlpha());
        ClientTestSupport.host().player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Universe3090ModItems.RESONATORGUN.get()));
        // One tick lets the client see the gun the server put in its hand before use starts.
        ClientTestSupport.host().clientTick(1);
        ItemStack gun = mc.f_91074_.m_21205_();
        mc.f_91074_.m_6672_(InteractionHand.MAIN_HAND);
        List<SoundInstance> played = mc.m_91106_().getPlayed();
        int from = played.size();
        ClientTestSupport.host().clientTick(1);
        // Core alpha rises 51, 91, 124 over the first three ticks of use, each step smaller than
        // the last.
        assertEquals(51, beamCoreAlpha());
        ClientTestSupport.host().clientTick(1);
        assertEquals(91, beamCoreAlpha());
        ClientTestSupport.host().clientTick(1);
        assertEquals(124, beamCoreAlpha());
        List<String> sounds = played.subList(from, played.size()).stream().map(s -> s.m_7904_().toString()).toList();
        // Starting use plays the beacon ambient loop first, then the activation sound; the loop's
        // volume is 0.8 × 0.36 = 0.288.
        assertEquals(List.of("minecraft:block.beacon.ambient", "minecraft:block.beacon.activate"), sounds);
        SoundInstance loop = played.get(from);
        assertEquals(0.8f * 0.36f, loop.m_7769_(), 1e-4);

        GeoItemRenderer<?> renderer = (GeoItemRenderer<?>) IClientItemExtensions.of(gun).getCustomRenderer();
        // Rendering the item makes GeckoLib update its controller, so the current animation can be
        // read right after this call.
        renderer.m_108829_(gun, net.minecraft.world.item.ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), mc.m_91269_().m_110104_(), 0, 0);
        AnimationController<?> controller = renderer.getAnimatable().getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("controller");
        assertEquals("animation.model.use", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        assertTrue(mc.m_91269_().m_110104_().buffers.containsKey(RenderType.m_110473_(new ResourceLocation("universe3090:textures/item/texture_resonator.png"))));

        ClientTestSupport.host().clientTick(100);
        // After release the beam keeps fading for 13 ticks with alpha above 0, the loop has
        // already stopped, and on the 14th tick nothing is drawn.
        mc.f_91074_.m_5810_();
        ClientTestSupport.host().clientTick(13);
        assertTrue(beamCoreAlpha() > 0);
        assertFalse(mc.m_91106_().m_120403_(loop));
        ClientTestSupport.host().clientTick(1);
        assertEquals(-1, beamCoreAlpha());
        renderer.m_108829_(gun, net.minecraft.world.item.ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), mc.m_91269_().m_110104_(), 0, 0);
        // Once use has ended, the next render switches the controller back to the idle animation.
        assertEquals("animation.model.idle", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        assertTrue(mc.f_91073_ instanceof Level);
    }
}
