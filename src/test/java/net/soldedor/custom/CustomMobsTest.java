/*
 * Spawns the nightmare, mimic, dark_head and assimilation clone in the overworld and checks their
 * classes, health, saved game profile, skin texture, model poses and drawn vertices, as well as a
 * nightmare's chase and hit. Entities are placed on z 8950 at separate x values so lookups by
 * position find the right one. Every test removes what it spawned and restores the player's hand,
 * health and position in finally.
 */
package net.soldedor.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import net.soldedor.entity.DarkHeadEntity;
import net.soldedor.entity.MimicEntity;
import net.soldedor.entity.NightmareEntity;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModItems;
import net.minecraft.world.item.Item;

/** The nightmare, mimic and dark_head mobs, the assimilation clone and their renderers (x band 8950-8999). */
class CustomMobsTest {
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerLevel level = host.server.overworld();

    /**
     * Uses the egg from the main hand on the top face of the y 63 floor block, then returns the
     * first non-player entity at the block above; orElseThrow fails the test if nothing spawned
     * there. The hand is emptied in finally either way.
     */
    private Entity useEgg(RegistryObject<Item> egg, int x) {
        BlockPos floor = new BlockPos(x, 63, 8950);
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
        try {
            host.player.m_21205_().m_41720_().m_6225_(new UseOnContext(host.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false)));
            return level.entities().stream().filter(e -> e.m_20183_().equals(floor.m_7494_()) && !(e instanceof net.minecraft.world.entity.player.Player)).findFirst().orElseThrow();
        } finally {
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void ent12_spawnEggsSpawnTheirMobsWithTheirAttributes() {
        Entity nightmare = useEgg(Universe3090ModItems.NIGHTMARE_SPAWN_EGG, 8950);
        Entity mimic = useEgg(Universe3090ModItems.MIMIC_SPAWN_EGG, 8952);
        Entity head = useEgg(Universe3090ModItems.DARK_HEAD_SPAWN_EGG, 8954);
        try {
            assertInstanceOf(NightmareEntity.class, nightmare);
            // The nightmare spawns at 40 health; the other two are checked by class only.
            assertEquals(40f, ((NightmareEntity) nightmare).m_21223_());
            assertInstanceOf(MimicEntity.class, mimic);
            assertInstanceOf(DarkHeadEntity.class, head);
        } finally {
            nightmare.m_146870_();
            mimic.m_146870_();
            head.m_146870_();
        }
    }

    /**
     * Creates a clone without adding it to the level. A given tag is loaded as saved data so the
     * profile read path runs, and null leaves the clone without a profile.
     */
    private AssimilationClone clone(CompoundTag saved) {
        AssimilationClone clone = Universe3090ModEntities.ASSIMILATION_CLONE.get().m_20615_(level);
        clone.m_6034_(8960.5, 64, 8950.5);
        if (saved != null)
            clone.m_7378_(saved);
        return clone;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> EntityRenderer<T> renderer(T entity) {
        return (EntityRenderer<T>) Minecraft.m_91087_().getEntityRenderDispatcher().m_114382_(entity);
    }

    @Test
    void ent13_cloneShowsTheCopiedPlayersSkinAndKeepsItWhenSaved() {
        // A name-based UUID, so the saved Id is the same on every run.
        CompoundTag profile = new CompoundTag();
        profile.m_128359_("Name", "Alex");
        profile.m_128359_("Id", UUID.nameUUIDFromBytes("Alex".getBytes()).toString());
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("Profile", profile);
        AssimilationClone clone = clone(saved);
        assertEquals("Alex", clone.getGameProfile().getName());
        assertEquals(new ResourceLocation("skins/alex"), renderer(clone).m_5478_(clone));

        // Saving and reloading into a new clone must keep the name, so the profile survives a save
        // round trip.
        CompoundTag resaved = new CompoundTag();
        clone.m_7380_(resaved);
        assertEquals("Alex", clone(resaved).getGameProfile().getName());
    }

    @Test
    void ent13_cloneWithoutProfileWearsTheDefaultSkin() {
        AssimilationClone clone = clone(null);
        assertNull(clone.getGameProfile());
        // With no profile the renderer falls back to the wide steve texture.
        assertEquals(new ResourceLocation("textures/entity/player/wide/steve.png"), renderer(clone).m_5478_(clone));
    }

    @Test
    void cli31_aggressiveCloneRaisesBothArmsWhenDrawn() {
        AssimilationClone clone = clone(null);
        EntityRenderer<AssimilationClone> r = renderer(clone);
        // The model's arm poses are rewritten on each draw, so they are read after every render
        // call.
        PlayerModel<AssimilationClone> model = (PlayerModel<AssimilationClone>) ((LivingEntityRenderer<AssimilationClone, ?>) r).m_7200_();
        clone.m_21561_(true);
        r.m_7392_(clone, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0);
        assertEquals(HumanoidModel.ArmPose.ITEM, model.f_102816_);
        assertEquals(HumanoidModel.ArmPose.ITEM, model.f_102815_);
        // Clearing the flag and drawing again must return the first pose to EMPTY, while both
        // checked part flags stay true.
        clone.m_21561_(false);
        r.m_7392_(clone, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0xF000F0);
        assertEquals(HumanoidModel.ArmPose.EMPTY, model.f_102816_);
        assertTrue(model.f_103378_.f_104207_ && model.f_102809_.f_104207_);
    }

    @Test
    void cli31_nightmareIsDrawnAtOneAndAQuarterScaleWithItsTexture() {
        NightmareEntity nightmare = Universe3090ModEntities.NIGHTMARE.get().m_20615_(level);
        nightmare.m_6034_(8970.5, 64, 8950.5);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getEntityRenderDispatcher().m_114384_(nightmare, 0f, new PoseStack(), buffers);
        // The nightmare texture's render type identifies its buffer among those the single draw
        // filled; orElseThrow fails if that texture was never drawn.
        RenderType type = buffers.buffers.keySet().stream().filter(t -> new ResourceLocation("universe3090:textures/entities/texture_nightmare.png").equals(t.texture())).findFirst().orElseThrow();
        BufferBuilder buffer = buffers.buffers.get(type);
        // Parts in model order: head, body, right arm (pose -5, 2, 0 pixels), left arm, right leg, left leg.
        assertEquals(6, buffer.vertices.size());
        BufferBuilder.Vertex rightArm = buffer.vertices.get(2);
        // Each part's vertex sits at its pose offset in pixels, divided by 16 and scaled by 1.25.
        // The right arm's -5 and 2 pixels give -0.390625 and 0.15625, and the left leg's 1.9 and
        // 12 give about 0.1484 and 0.9375.
        assertEquals(-5 / 16f * 1.25f, rightArm.x(), 1e-5);
        assertEquals(2 / 16f * 1.25f, rightArm.y(), 1e-5);
        BufferBuilder.Vertex leftLeg = buffer.vertices.get(5);
        assertEquals(1.9f / 16f * 1.25f, leftLeg.x(), 1e-5);
        assertEquals(12 / 16f * 1.25f, leftLeg.y(), 1e-5);
    }

    @Test
    void ent12_nightmareWalksAtThePlayerLookingAndSwingingItsLimbsThenHitsForItsDamage() throws Exception {
        // Position and health are kept for finally; the nightmare starts eight blocks away in z
        // and one block lower.
        Vec3 was = host.player.m_20182_();
        float health = host.player.m_21223_();
        host.player.m_6034_(8980.5, 64, 8950.5);
        NightmareEntity nightmare = Universe3090ModEntities.NIGHTMARE.get().m_20615_(level);
        nightmare.m_6034_(8980.5, 63, 8958.5);
        level.m_7967_(nightmare);
        try {
            // Allows up to 200 ticks for the nightmare to pick a target, stopping at the first
            // tick it has one.
            for (int t = 0; t < 200 && nightmare.m_5448_() == null; t++)
                host.tick(1);
            Object model = ((LivingEntityRenderer<?, ?>) renderer(nightmare)).m_7200_();
            // Reads model parts reflectively by field name, so renaming the head or arm fields
            // breaks this test; a missing field becomes an AssertionError.
            java.util.function.Function<String, ModelPart> part = name -> {
                try {
                    java.lang.reflect.Field f = model.getClass().getDeclaredField(name);
                    f.setAccessible(true);
                    return (ModelPart) f.get(model);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            };
            // The swing is a cosine of the walked distance: drawn tick by tick until it is off its zero.
            float arm = 0;
            for (int t = 0; t < 8 && Math.abs(arm) <= 0.01; t++) {
                host.tick(1);
                Minecraft.m_91087_().getEntityRenderDispatcher().m_114384_(nightmare, 0f, new PoseStack(), new MultiBufferSource.BufferSource());
                arm = part.apply("left_arm").f_104203_;
            }
            assertTrue(nightmare.m_146909_() < 0, "looks up at the player");
            // The head part's rotation must equal the entity's negative, upward value converted to
            // radians.
            assertEquals(Math.toRadians(nightmare.m_146909_()), part.apply("head").f_104203_, 1e-5);
            assertTrue(Math.abs(arm) > 0.01);
            // The arms swing in opposite phase: the right arm is the exact negative of the left.
            assertEquals(-arm, part.apply("right_arm").f_104203_, 1e-5);
            // Then up to 200 ticks wait for the first health change, which must be exactly 6.
            for (int t = 0; t < 200 && host.player.m_21223_() == health; t++)
                host.tick(1);
            assertEquals(health - 6, host.player.m_21223_());
        } finally {
            nightmare.m_146870_();
            host.player.m_21153_(health);
            host.player.m_6034_(was.f_82479_, was.f_82480_, was.f_82481_);
        }
    }
}
