/*
 * Checks how the client draws and plays the mod's content: entity and block entity renderers,
 * armour layers, particles and the cold muffle on sounds. Most tests follow one path. They call
 * ClientTestSupport.reset(), build an entity, block entity or sound, and push it through the real
 * dispatcher or sound manager. Then they read what the harness recorded: vertices keyed by
 * RenderType in a BufferSource, or the played, rendered and spawned lists. Those lists are shared
 * and only grow, so a test notes their size before acting and reads the entries after that index.
 */
package net.soldedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.soldedor.block.IceStatueBlock;
import net.soldedor.block.LivingGlassBlock;
import net.soldedor.client.particle.LivingGlassBubbleParticle;
import net.soldedor.client.particle.SuperformparticleParticle;
import net.soldedor.client.particle.TestlaserparticleParticle;
import net.soldedor.client.render.GlintRenderer;
import net.soldedor.client.render.IceStatueRenderer;
import net.soldedor.entity.EchoEntity;
import net.soldedor.entity.GlintEntity;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModParticleTypes;
import net.soldedor.network.SyncWarmthPacket;

/** The mod's entity, block entity and armour renderers, its particles and the cold muffle, as the client draws and plays them. */
class RenderersTest {
    /**
     * Packs 15 into bits 4–7 and 15 into bits 20–23, giving 240 + 15728640 = 15728880; vertices
     * are compared against this exact packed value.
     */
    private static final int FULL_LIGHT = 15 << 4 | 15 << 20;

    /**
     * Runs after every test, even a failing one. It puts ItemStack.f_41583_ back in the host
     * player's feet slot, undoing the boots the armour tests equip, and only then resets the
     * shared client state.
     */
    @AfterEach
    void tearDown() {
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        ClientTestSupport.reset();
    }

    /**
     * Looks up the host server's level under the key Level.f_46428_; the glint, echo and living
     * glass tests all spawn into this level.
     */
    private static ServerLevel overworld() {
        return ClientTestSupport.host().server.m_129880_(Level.f_46428_);
    }

    /** Draws the entity through the dispatcher and returns what went into the given render type. */
    private static List<BufferBuilder.Vertex> draw(Entity entity, RenderType type) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getEntityRenderDispatcher().m_114384_(entity, 0.0f, new PoseStack(), buffers);
        return buffers.buffers.get(type).vertices;
    }

    /**
     * Plain Euclidean distance between two recorded vertices; the prismatic glint test uses it to
     * measure the edge lengths of the billboard quad.
     */
    private static float distance(BufferBuilder.Vertex a, BufferBuilder.Vertex b) {
        return (float) Math.sqrt(Math.pow(a.x() - b.x(), 2) + Math.pow(a.y() - b.y(), 2) + Math.pow(a.z() - b.z(), 2));
    }

    private static ParticleEngine particles() {
        return ClientTestSupport.mc().f_91073_.particleEngine;
    }

    /**
     * Spawns through the client level with zero velocity. It assumes the engine appends each new
     * particle to the end of its particles list, so the last entry is the one just created.
     */
    private static Particle spawn(net.minecraft.core.particles.ParticleOptions type, double x, double y, double z) {
        ClientTestSupport.mc().f_91073_.m_7106_(type, x, y, z, 0, 0, 0);
        // If the spawn were dropped, this would return an older particle or fail on an empty list,
        // and the instanceof checks in the tests would catch it.
        return particles().particles.get(particles().particles.size() - 1);
    }

    @Test
    void start14_renderersAndBubbleProviderAreRegistered() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        var blockEntities = mc.getBlockEntityRenderDispatcher().providers;
        assertTrue(blockEntities.containsKey(Universe3090CustomEntities.STATUE_BE_TYPE.get()));
        assertTrue(blockEntities.containsKey(Universe3090ModBlockEntities.CHARGER.get()));
        assertTrue(mc.getEntityRenderDispatcher().providers.containsKey(Universe3090CustomEntities.ECHO));
        // The frost overlay is looked up by its exact ResourceLocation among the GUI's overlays.
        assertTrue(mc.f_91065_.overlays.containsKey(new ResourceLocation("universe3090:frost_effect")));
        assertInstanceOf(LivingGlassBubbleParticle.Provider.class, ParticleEngine.getProvider(LivingGlassBlock.LIVING_GLASS_BUBBLE.get()));
        GlintEntity glint = Universe3090CustomEntities.GLINT.m_20615_(overworld());
        assertInstanceOf(GlintRenderer.class, mc.getEntityRenderDispatcher().m_114382_(glint));
        // A plain glint draws one quad of 4 vertices with its glow texture, fully opaque (alpha
        // 255) and at FULL_LIGHT, so it does not darken with world light.
        List<BufferBuilder.Vertex> quad = draw(glint, RenderType.m_110470_(new ResourceLocation("universe3090:textures/entity/glint_glow.png")));
        assertEquals(4, quad.size());
        assertTrue(quad.stream().allMatch(v -> v.a() == 255 && v.light() == FULL_LIGHT));
    }

    @Test
    void cli26_coldMufflesPlayedSoundsButNotTickableOnes() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        List<SoundInstance> played = mc.m_91106_().getPlayed();
        SoundEvent event = SoundEvent.m_262824_(new ResourceLocation("minecraft:block.glass.break"));
        // Sets the client's warmth to 29, just below the level at which muffling stops, as the
        // warmth-30 check at the end shows.
        ClientTestSupport.sync(new SyncWarmthPacket(29));
        SimpleSoundInstance sound = new SimpleSoundInstance(event, SoundSource.BLOCKS, 0.8f, 1.0f, RandomSource.m_216327_(), 0, 64, 0);
        mc.m_91106_().m_120367_(sound);
        // The muffled sound is a new instance, so it is read from the end of the played list and
        // not compared with the original by identity.
        SoundInstance muffled = played.get(played.size() - 1);
        // Volume drops from 0.8 to 0.4 and pitch from 1.0 to 0.9, while the sound location stays
        // the same.
        assertEquals(0.4f, muffled.m_7769_(), 1e-6);
        assertEquals(0.9f, muffled.m_7783_(), 1e-6);
        assertEquals(sound.m_7904_(), muffled.m_7904_());

        // A tickable sound must reach the manager unchanged: the same instance is the last one
        // played. Its tick calls m_119609_, and after one client tick m_120403_ reports false for
        // it.
        AbstractTickableSoundInstance loop = new AbstractTickableSoundInstance(event, SoundSource.AMBIENT, RandomSource.m_216327_()) {
            {
                f_119578_ = true;
            }

            @Override
            public void m_7788_() {
                m_119609_();
            }
        };
        mc.m_91106_().m_120367_(loop);
        assertSame(loop, played.get(played.size() - 1));
        ClientTestSupport.host().clientTick(1);
        assertFalse(mc.m_91106_().m_120403_(loop));

        // At warmth 30 the same SimpleSoundInstance is passed through by identity, so 29 is the
        // highest warmth that muffles.
        ClientTestSupport.sync(new SyncWarmthPacket(30));
        mc.m_91106_().m_120367_(sound);
        assertSame(sound, played.get(played.size() - 1));
    }

    @Test
    void cli27_wowabronyaBootsHideLegsAndPants() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        // The test keeps a reference to the player renderer's model, because the visibility flags
        // it checks live on these shared parts between draws.
        PlayerModel<?> model = ((PlayerRenderer) mc.getEntityRenderDispatcher().m_114382_(mc.f_91074_)).m_7200_();
        // The skin RenderType is built from the lower-cased profile name; vertices drawn with any
        // other type are not counted here.
        RenderType skin = model.m_103119_(new ResourceLocation("skins/" + mc.f_91074_.m_36316_().getName().toLowerCase()));
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.FEET, new ItemStack(Universe3090ModItems.WOWABRONYA_BOOTS.get()));
        ClientTestSupport.host().clientTick(1);
        List<BufferBuilder.Vertex> hidden = draw(mc.f_91074_, skin);
        // With the boots on, the four parts checked here are hidden while head, body and the
        // remaining part stay visible. The draw then records 8 vertices instead of the usual 12,
        // since each hidden part removes one vertex.
        assertFalse(model.f_102813_.f_104207_ || model.f_102814_.f_104207_ || model.f_103376_.f_104207_ || model.f_103377_.f_104207_);
        assertTrue(model.f_102808_.f_104207_ && model.f_102810_.f_104207_ && model.f_103378_.f_104207_);
        assertEquals(8, hidden.size());
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        ClientTestSupport.host().clientTick(1);
        // After the boots are removed and a tick passes, all 12 vertices come back, so the hiding
        // does not outlast the equipment.
        assertEquals(12, draw(mc.f_91074_, skin).size());
        // A part the renderer hid before the event (a skin layer turned off) stays hidden.
        PlayerRenderer renderer = (PlayerRenderer) mc.getEntityRenderDispatcher().m_114382_(mc.f_91074_);
        model.f_102809_.f_104207_ = false;
        // The Pre event is posted directly instead of drawing the player, so only the event
        // handler's effect on visibility is checked.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderPlayerEvent.Pre(mc.f_91074_, renderer, 0f, new PoseStack(), new MultiBufferSource.BufferSource(), FULL_LIGHT));
        assertFalse(model.f_102809_.f_104207_);
    }

    @Test
    void cli28_prismaticGlintBurstsWhileFadingAndEchoIsPureWhiteAndLit() {
        ClientTestSupport.reset();
        GlintEntity glint = Universe3090CustomEntities.GLINT.m_20615_(overworld());
        // A prismatic glint with fade ticks set switches to the prismatic texture and grows into a
        // burst.
        glint.setPrismatic(true);
        glint.setFadeTicks(30);
        List<BufferBuilder.Vertex> quad = draw(glint, RenderType.m_110470_(new ResourceLocation("universe3090:textures/entity/glint_prismatic.png")));
        float pulse = 1.3f; // age 0
        // Each quad edge is 1.875 × 1.3 = 2.4375 at age 0; both a side and the next side are
        // checked, so the quad stays square.
        assertEquals(1.875f * pulse, distance(quad.get(0), quad.get(1)), 1e-4);
        assertEquals(1.875f * pulse, distance(quad.get(1), quad.get(2)), 1e-4);
        // The fading prismatic quad is drawn with alpha 191, not the opaque 255 of a plain glint.
        assertTrue(quad.stream().allMatch(v -> v.a() == 191));

        EchoEntity echo = Universe3090CustomEntities.ECHO.m_20615_(overworld());
        List<BufferBuilder.Vertex> body = draw(echo, RenderType.m_234338_(new ResourceLocation("universe3090:textures/entity/pure_white.png")));
        assertFalse(body.isEmpty());
        // Every echo vertex is pure white and at FULL_LIGHT, so the body ignores both tint and
        // world light.
        assertTrue(body.stream().allMatch(v -> v.r() == 255 && v.g() == 255 && v.b() == 255 && v.light() == FULL_LIGHT));
    }

    @Test
    void cli29_statueWithoutProfileShowsTintedDefaultSkinSwordAndIceBox() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        // The statue is built directly, with no owner profile, so the renderer falls back to the
        // wide default skin.
        IceStatueBlock.StatueEntity statue = new IceStatueBlock.StatueEntity(new BlockPos(4900, 64, 4900), Universe3090CustomEntities.ICE_STATUE_BLOCK.get().m_49966_());
        ItemStack sword = new ItemStack(Universe3090ModItems.WOWASWORD.get());
        // Slot 41 of the statue's handler holds the main-hand item; the later frozen-death test
        // shows 39 as the head and 38 as the chest.
        statue.getItemHandler().setStackInSlot(41, sword);
        // Another mod's chestplate, whose material name carries its namespace.
        net.minecraft.world.item.ArmorMaterial steel = (net.minecraft.world.item.ArmorMaterial) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {net.minecraft.world.item.ArmorMaterial.class},
                (proxy, method, args) -> method.getName().equals("m_6082_") ? "othermod:steel" : method.getReturnType() == int.class ? (Object) 1 : method.getReturnType() == float.class ? (Object) 0f : null);
        statue.getItemHandler().setStackInSlot(38, new ItemStack(new net.minecraft.world.item.ArmorItem(steel, net.minecraft.world.item.ArmorItem.Type.CHESTPLATE, new net.minecraft.world.item.Item.Properties())));
        var renderer = mc.getBlockEntityRenderDispatcher().m_112265_(statue);
        assertInstanceOf(IceStatueRenderer.class, renderer);
        List<ItemRenderer.Rendered> items = mc.m_91291_().rendered;
        int before = items.size();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.m_6922_(statue, 0.0f, new PoseStack(), buffers, FULL_LIGHT, 0);

        List<BufferBuilder.Vertex> skin = buffers.buffers.get(RenderType.m_110470_(new ResourceLocation("textures/entity/player/wide/steve.png"))).vertices;
        // The default skin draws 12 vertices, each tinted (153, 204, 255) with alpha 178.
        assertEquals(12, skin.size());
        assertTrue(skin.stream().allMatch(v -> v.r() == 153 && v.g() == 204 && v.b() == 255 && v.a() == 178));
        // Exactly one item render is added, and it is the sword itself, not a copy.
        assertEquals(before + 1, items.size());
        ItemRenderer.Rendered held = items.get(before);
        assertSame(sword, held.stack());
        // Offset (-0.31, 0.58, -0.05) in the frame flipped 180° about z at (0.5, 1.5, 0.5).
        assertEquals(0.5f + 0.31f, held.position().x, 1e-4);
        assertEquals(1.5f - 0.58f, held.position().y, 1e-4);
        // The flip about z leaves z unchanged, so the -0.05 offset gives 0.5 - 0.05 = 0.45.
        assertEquals(0.45f, held.position().z, 1e-4);
        List<BufferBuilder.Vertex> ice = buffers.buffers.get(RenderType.m_110470_(new ResourceLocation("minecraft:textures/block/ice.png"))).vertices;
        // The ice shell is 6 faces of 4 vertices, alpha 63, and its top is at y 2.0, covering both
        // blocks of the statue.
        assertEquals(24, ice.size());
        assertTrue(ice.stream().allMatch(v -> v.a() == 63));
        assertEquals(2.0f, (float) ice.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow());
        // Each face of the shell is wound to face out of the box, so culling keeps it from outside.
        for (int face = 0; face < 24; face += 4) {
            org.joml.Vector3f[] q = new org.joml.Vector3f[4];
            for (int i = 0; i < 4; i++)
                q[i] = new org.joml.Vector3f(ice.get(face + i).x(), ice.get(face + i).y(), ice.get(face + i).z());
            // The face normal comes from the cross product of edges q1−q0 and q2−q0, so it follows
            // the vertex winding order.
            org.joml.Vector3f normal = new org.joml.Vector3f(q[1]).sub(q[0]).cross(new org.joml.Vector3f(q[2]).sub(q[0]));
            // The midpoint of the diagonal q0–q2 is the face centre. Subtracting the box centre
            // (0.5, 1, 0.5) points outward, so a positive dot product means the face is wound
            // outward.
            org.joml.Vector3f out = new org.joml.Vector3f(q[0]).add(q[2]).mul(0.5f).sub(0.5f, 1f, 0.5f);
            assertTrue(normal.dot(out) > 0, "face " + face / 4);
        }
        // The chestplate draws the body and both arms of the outer armour model with its own namespace's texture.
        assertEquals(3, buffers.buffers.get(RenderType.m_110470_(new ResourceLocation("othermod:textures/models/armor/steel_layer_1.png"))).vertices.size());
    }

    @Test
    void world8_blk6_cli29_frozenDeathLeavesAStatueHoldingTheInventoryWhoseClientCopyWearsTheHelmetAndHoldsTheSword() {
        ServerLevel wn = ClientTestSupport.whiteNoise();
        // The host player is placed two blocks from where the frozen player stands.
        ClientTestSupport.placePlayer(wn, 4910.5, 4910.5);
        ServerPlayer frozen = new ServerPlayer(ClientTestSupport.host().server, wn, new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes("Frozen".getBytes()), "Frozen"));
        frozen.m_6034_(4912.5, 64, 4910.5);
        wn.m_7967_(frozen);
        // Inner warmth 0 marks the player as frozen, so the fatal damage below ends in a statue
        // instead of a normal death.
        frozen.getPersistentData().m_128350_("InnerWarmth", 0f);
        ItemStack helmet = new ItemStack(Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_HELMET.get());
        frozen.m_8061_(EquipmentSlot.HEAD, helmet);
        // The sword goes into the selected hotbar slot (f_35977_) and 5 glint dust into inventory
        // slot 5; the statue keeps that slot numbering.
        frozen.m_150109_().m_6836_(frozen.m_150109_().f_35977_, new ItemStack(Universe3090ModItems.WOWASWORD.get()));
        frozen.m_150109_().m_6836_(5, new ItemStack(Universe3090ModItems.GLINTDUST.get(), 5));
        frozen.m_6469_(frozen.m_269291_().m_269425_(), 1000f);
        ClientTestSupport.host().tick(1);

        BlockPos feet = new BlockPos(4912, 64, 4910);
        BlockState statueState = Universe3090CustomEntities.ICE_STATUE_BLOCK.get().m_49966_();
        // After one tick the feet block is the statue's lower half and the block above its upper
        // half.
        assertSame(statueState.m_61124_(IceStatueBlock.HALF, DoubleBlockHalf.LOWER), wn.m_8055_(feet));
        assertSame(statueState.m_61124_(IceStatueBlock.HALF, DoubleBlockHalf.UPPER), wn.m_8055_(feet.m_7494_()));
        IceStatueBlock.StatueEntity statue = (IceStatueBlock.StatueEntity) wn.m_7702_(feet);
        assertEquals(5, statue.getItemHandler().getStackInSlot(5).m_41613_());
        // The items moved off the player: slot 5 and the head are empty on the player, and no
        // ItemEntity lies within 3 blocks of the feet, so nothing was dropped.
        assertTrue(frozen.m_150109_().m_8020_(5).m_41619_() && frozen.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertTrue(wn.m_6249_(null, new net.minecraft.world.phys.AABB(feet).m_82400_(3), e -> e instanceof net.minecraft.world.entity.item.ItemEntity).isEmpty());
        // The client level holds its own block entity for the same position, filled from the
        // server copy with owner, helmet and sword.
        IceStatueBlock.StatueEntity copy = (IceStatueBlock.StatueEntity) Minecraft.m_91087_().f_91073_.m_7702_(feet);
        assertNotSame(statue, copy);
        assertEquals("Frozen", copy.getOwnerProfile().getName());
        assertSame(helmet.m_41720_(), copy.getItemHandler().getStackInSlot(39).m_41720_());
        assertSame(Universe3090ModItems.WOWASWORD.get(), copy.getItemHandler().getStackInSlot(41).m_41720_());
        List<ItemRenderer.Rendered> items = Minecraft.m_91087_().m_91291_().rendered;
        int before = items.size();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getBlockEntityRenderDispatcher().m_112265_(copy).m_6922_(copy, 0.0f, new PoseStack(), buffers, FULL_LIGHT, 0);
        // The helmet covers the head and hat only.
        assertEquals(2, buffers.buffers.get(RenderType.m_110470_(new ResourceLocation("minecraft:textures/models/armor/diamond_lapis_armor_armor_layer_1.png"))).vertices.size());
        assertSame(Universe3090ModItems.WOWASWORD.get(), items.get(before).stack().m_41720_());

        // The statue's slots are emptied, then the upper and lower blocks are set to air, and the
        // frozen player is removed, so the white-noise level is left clear for later tests.
        statue.getItemHandler().setStackInSlot(5, ItemStack.f_41583_);
        statue.getItemHandler().setStackInSlot(39, ItemStack.f_41583_);
        statue.getItemHandler().setStackInSlot(41, ItemStack.f_41583_);
        wn.m_7731_(feet.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
        wn.m_7731_(feet, Blocks.f_50016_.m_49966_(), 3);
        frozen.m_146870_();
    }

    @Test
    void cli31_item29_geoArmourIsDrawnThroughThePlayersArmourLayer() {
        ClientTestSupport.reset();
        Minecraft mc = ClientTestSupport.mc();
        // The GeckoLib layer draws into the client's main buffer source, not the one passed to the
        // dispatcher. That shared map is cleared first so only this frame's types are seen.
        var drawn = mc.m_91269_().m_110104_().buffers;
        drawn.clear();
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.FEET, new ItemStack(Universe3090ModItems.AEROBOOTS_BOOTS.get()));
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Universe3090ModItems.ELISSAARMOR_CHESTPLATE.get()));
        // One client tick lets the client player pick up the slots set on the server player.
        ClientTestSupport.host().clientTick(1);
        mc.getEntityRenderDispatcher().m_114384_(mc.f_91074_, 0.0f, new PoseStack(), new MultiBufferSource.BufferSource());
        // GeckoLib draws in the renderer's own type: emissive for the boots, the Elissa texture whatever it is handed.
        assertTrue(drawn.containsKey(new RenderType("entity_translucent_emissive", new ResourceLocation("universe3090:textures/item/texture_boots.png"))));
        assertTrue(drawn.containsKey(new RenderType("entity_translucent", new ResourceLocation("universe3090:textures/item/elissaarmor.png"))));
        // The slots are emptied and ticked back so the geo armour does not show up in later draws.
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        ClientTestSupport.host().player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        ClientTestSupport.host().clientTick(1);
    }

    @Test
    void cli32_bubblePopsLeavingGlassAndModParticlesComeFromTheirProviders() {
        ClientTestSupport.reset();
        ServerLevel overworld = overworld();
        BlockPos glass = new BlockPos(4900, 100, 4900);
        // Living glass is placed at y 100 and the bubble is spawned just above its floor; the
        // bubble stays alive for three ticks while the glass is there.
        overworld.m_7731_(glass, Universe3090ModBlocks.LIVING_GLASS.get().m_49966_(), 3);
        Particle bubble = spawn(LivingGlassBlock.LIVING_GLASS_BUBBLE.get(), 4900.5, 100.05, 4900.5);
        assertInstanceOf(LivingGlassBubbleParticle.class, bubble);
        ClientTestSupport.host().clientTick(3);
        assertTrue(bubble.m_107276_());
        List<ParticleEngine.Spawned> spawned = particles().spawned;
        int before = spawned.size();
        // Once the glass is gone, the bubble dies on the next tick and spawns exactly one
        // ParticleTypes.f_123772_ particle at its own y.
        overworld.m_7731_(glass, Blocks.f_50016_.m_49966_(), 3);
        ClientTestSupport.host().clientTick(1);
        assertFalse(bubble.m_107276_());
        ParticleEngine.Spawned pop = spawned.get(spawned.size() - 1);
        assertEquals(before + 1, spawned.size());
        assertSame(ParticleTypes.f_123772_, pop.options());
        assertEquals(bubble.getY(), pop.y(), 1e-9);

        Particle superform = spawn(Universe3090ModParticleTypes.SUPERFORMPARTICLE.get(), 4900, 100, 4900);
        assertInstanceOf(SuperformparticleParticle.class, superform);
        // Superform has a fixed lifetime of 7: it is still alive after 7 ticks and gone after the
        // 8th.
        assertEquals(7, superform.getLifetime());
        ClientTestSupport.host().clientTick(7);
        assertTrue(superform.m_107276_());
        assertEquals(new ResourceLocation("universe3090:superformparticle"), ((TextureSheetParticle) superform).getSprite().name());
        ClientTestSupport.host().clientTick(1);
        assertFalse(superform.m_107276_());

        Particle laser = spawn(Universe3090ModParticleTypes.TESTLASERPARTICLE.get(), 4900, 100, 4900);
        assertInstanceOf(TestlaserparticleParticle.class, laser);
        // The laser lifetime is allowed to be 8 or 9, since the provider picks between them.
        assertTrue(laser.getLifetime() == 8 || laser.getLifetime() == 9);
        assertEquals(new ResourceLocation("universe3090:testlaserparticle"), ((TextureSheetParticle) laser).getSprite().name());
    }
}
