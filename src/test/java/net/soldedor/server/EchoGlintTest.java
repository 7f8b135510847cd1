/*
 * Spawns echoes and glints near x 3100 to 3200 in the shared overworld, moves the shared host
 * player beside them, and checks chasing, despawning, damage filters, warmth and stability drains,
 * the chroma prismatic state, the swarm fade and the natural-spawn caps. Some tests let the host
 * tick the whole level, while others call a glint's own tick directly with a chosen age. After
 * every test, cleanUp removes all echoes and glints inside the test box and resets the player's
 * position, rotation and the three tags these entities write.
 */
package net.soldedor.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.entity.EchoEntity;
import net.soldedor.entity.GlintEntity;

/** Echo and Glint entities and their spawn caps (x band 3100). */
class EchoGlintTest {
    /**
     * These instance fields are set again for each test, and playerWas is read before any test
     * moves the player.
     */
    private final ServerLevel level = ServerTestSupport.overworld();
    private final ServerPlayer player = ServerTestSupport.host().player;
    private final Vec3 playerWas = player.m_20182_();

    @SuppressWarnings("unchecked")
    private static <T extends net.minecraft.world.entity.LivingEntity> EntityType<T> type(String id, EntityType.EntityFactory<T> f, float w, float h, Supplier<AttributeSupplier.Builder> attrs) {
        EntityType<?> registered = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("universe3090", id));
        if (registered != null)
            return (EntityType<T>) registered;
        EntityType<T> t = new EntityType<>(f, MobCategory.MONSTER, w, h, 8);
        DefaultAttributes.SUPPLIERS.put(t, attrs.get().m_22265_());
        return t;
    }

    /**
     * The static types are built once per class load, before any test calls spawn.
     */
    private static final EntityType<EchoEntity> ECHO = type("echo", EchoEntity::new, 0.6f, 1.8f, EchoEntity::createAttributes);
    private static final EntityType<GlintEntity> GLINT = type("glint", GlintEntity::new, 1.2f, 1.2f, GlintEntity::createAttributes);

    private <T extends net.minecraft.world.entity.Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T e = type.m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    @AfterEach
    void cleanUp() {
        // The box reaches from x 2900 to 3400 and across all heights, so it covers every spawn in
        // this class, including the spawn-cap candidate at 3380.
        level.m_45976_(EchoEntity.class, new AABB(2900, -64, -300, 3400, 320, 300)).forEach(EchoEntity::m_146870_);
        level.m_45976_(GlintEntity.class, new AABB(2900, -64, -300, 3400, 320, 300)).forEach(GlintEntity::m_146870_);
        player.m_20219_(playerWas);
        player.m_146922_(0);
        player.getPersistentData().m_128473_("InnerWarmth");
        player.getPersistentData().m_128473_("AcousticNoise");
        player.getPersistentData().m_128473_("PerceptionStability");
    }

    @Test
    void ent1_staredEchoChasesAndItsTouchDrainsWarmth() {
        // Rotation 0 with the echo 10 blocks along +z is the setup that the chasing case depends
        // on; the test after this one uses 180 instead.
        player.m_6034_(3100.5, 100, 0.5);
        player.m_146922_(0);
        player.getPersistentData().m_128350_("InnerWarmth", 80f);
        EchoEntity echo = spawn(ECHO, 3100.5, 100, 10.5);
        // The size of the sound list is saved so that only sounds made during this test are
        // searched.
        int sounds = level.sounds.size();
        // No chase sound after 59 ticks and one after the 60th puts the trigger at exactly 60
        // ticks.
        ServerTestSupport.host().tick(59);
        assertTrue(level.sounds.subList(sounds, level.sounds.size()).stream().noneMatch(s -> s.sound() == SoundEvents.f_215762_));
        ServerTestSupport.host().tick(1);
        assertTrue(level.sounds.subList(sounds, level.sounds.size()).stream().anyMatch(s -> s.sound() == SoundEvents.f_215762_));
        assertNotNull(echo.m_21573_().goal(), "chasing the player");
        // The loop allows up to 60 more ticks for the echo to reach the player and be removed, and
        // warmth falls from 80 to 0.
        for (int i = 0; i < 60 && !echo.m_213877_(); i++)
            ServerTestSupport.host().tick(1);
        assertTrue(echo.m_213877_());
        assertEquals(0f, player.getPersistentData().m_128457_("InnerWarmth"));
    }

    @Test
    void ent1_unwatchedEchoVanishesAfter2400Ticks() {
        player.m_6034_(3110.5, 100, 0.5);
        // With rotation 180, the echo has no goal after 2400 ticks and is gone on tick 2401.
        player.m_146922_(180);
        EchoEntity echo = spawn(ECHO, 3110.5, 100, 10.5);
        ServerTestSupport.host().tick(2400);
        assertFalse(echo.m_213877_());
        assertNull(echo.m_21573_().goal());
        ServerTestSupport.host().tick(1);
        assertTrue(echo.m_213877_());
    }

    @Test
    void ent2_echoTakesOnlyVoidDamage() {
        EchoEntity echo = spawn(ECHO, 3120.5, 100, 0.5);
        float hp = echo.m_21223_();
        // Player damage is refused: the call returns false and health is unchanged.
        assertFalse(echo.m_6469_(echo.m_269291_().m_269075_(player), 20f));
        assertEquals(hp, echo.m_21223_());
        // A damage source of the other type, with no entities, goes through and takes off exactly
        // 20.
        assertTrue(echo.m_6469_(new DamageSource(DamageTypes.f_268724_, null, null), 20f));
        assertEquals(hp - 20f, echo.m_21223_());
    }

    @Test
    void ent3_loudPlayerIsTargetedAndChromaMakesGlintsPrismatic() {
        player.m_6034_(3130.5, 100, 0.5);
        player.getPersistentData().m_128405_("AcousticNoise", 31);
        // Behind a wall of stone the glint cannot see the player; it can only hear.
        for (int y = 95; y < 106; y++)
            for (int z = -5; z < 6; z++)
                level.m_7731_(new net.minecraft.core.BlockPos(3135, y, z), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_(), 3);
        GlintEntity glint = spawn(GLINT, 3140.5, 100, 0.5);
        try {
            // The other noise writers (GAPS §3) lower the meter each tick, so it is held at 31.
            for (int i = 0; i < 40 && glint.m_5448_() == null; i++) {
                player.getPersistentData().m_128405_("AcousticNoise", 31);
                ServerTestSupport.host().tick(1);
            }
            assertEquals(player, glint.m_5448_());
            // The target and navigation are cleared and the glint moved back, so that the check at
            // 30 starts fresh.
            glint.m_6710_(null);
            glint.m_21573_().m_26573_();
            glint.m_6034_(3140.5, 100, 0.5);
            player.getPersistentData().m_128405_("AcousticNoise", 30);
            ServerTestSupport.host().tick(10);
            // A target at 31 but none at 30 puts the hearing threshold above 30.
            assertNull(glint.m_5448_(), "30 is not heard");
            assertFalse(glint.isPrismatic());
            net.soldedor.worlddata.ChromaWorldData data = net.soldedor.worlddata.ChromaWorldData.get(level);
            int was = data.state;
            // Setting the chroma state to 1 for one tick is enough to make the glint prismatic,
            // and the old state is put back afterwards.
            data.state = 1;
            ServerTestSupport.host().tick(1);
            assertTrue(glint.isPrismatic());
            data.state = was;
        } finally {
            for (int y = 95; y < 106; y++)
                for (int z = -5; z < 6; z++)
                    level.m_7731_(new net.minecraft.core.BlockPos(3135, y, z), net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Test
    void ent4_swarmCapFadesTheYoungestGlints() {
        GlintEntity[] glints = new GlintEntity[4];
        for (int i = 0; i < 4; i++) {
            glints[i] = spawn(GLINT, 3150.5 + i, 150, 0.5);
            glints[i].f_19797_ = 100 + i * 10;
        }
        // The ages end up as 119, 110, 125 and 130.
        glints[0].f_19797_ = 119;
        glints[2].f_19797_ = 125;
        // At glint 0's check (its count 120, a multiple of 40) the others stand at 110, 125, 130: it is third oldest.
        for (GlintEntity g : glints)
            g.m_8119_();
        int fading = 0;
        for (GlintEntity g : glints)
            fading += g.getFadeTicks() == 40 ? 1 : 0;
        assertEquals(1, fading, "only the glint whose check ran decides its own fate");
        // Only glint 0, the one whose check ran, is fading, with 40 fade ticks.
        assertEquals(40, glints[0].getFadeTicks());
        // Nine ticks on, the youngest reaches its own check (120) and fades too; the two oldest fly on.
        for (int t = 0; t < 9; t++)
            for (GlintEntity g : glints)
                g.m_8119_();
        assertEquals(40, glints[1].getFadeTicks());
        assertEquals(0, glints[2].getFadeTicks() + glints[3].getFadeTicks());
        // Glint 0 began fading at its check; 9 ticks plus these 31 make 40, which uses up the fade
        // so that it is removed.
        for (int i = 0; i < 31; i++)
            glints[0].m_8119_();
        assertTrue(glints[0].m_213877_());
    }

    @Test
    void ent5_glintBesidePlayerDrainsWarmthAndPrismaticDrainsStability() {
        player.m_6034_(3160.5, 150, 0.5);
        player.getPersistentData().m_128350_("InnerWarmth", 100f);
        GlintEntity glint = spawn(GLINT, 3162.5, 150, 0.5);
        // With age 0 and the player 2 blocks away, 100 ticks take warmth from 100 to 80, a net
        // drain of 20.
        glint.f_19797_ = 0;
        for (int i = 0; i < 100; i++)
            glint.m_8119_();
        assertEquals(80f, player.getPersistentData().m_128457_("InnerWarmth"), 1e-4);
        glint.setPrismatic(true);
        net.soldedor.worlddata.ChromaWorldData data = net.soldedor.worlddata.ChromaWorldData.get(level);
        int was = data.state;
        data.state = 1;
        // The prismatic glint, with the chroma state at 1, brings PerceptionStability to 50 over
        // 100 ticks; cleanUp had removed the tag beforehand.
        for (int i = 0; i < 100; i++)
            glint.m_8119_();
        data.state = was;
        assertEquals(50f, player.getPersistentData().m_128457_("PerceptionStability"), 1e-4);
    }

    @Test
    void ent7_glintTakesPlayerDamageOnlyAndDropsGlintdust() {
        GlintEntity glint = spawn(GLINT, 3170.5, 150, 0.5);
        // Freeze damage is refused, and the health stays at the full 15.
        assertFalse(glint.m_6469_(new DamageSource(DamageTypes.FREEZE, null, null), 5f));
        assertEquals(15f, glint.m_21223_());
        // A 15-point player hit kills it; the dust is found among items within a box grown by 2.
        assertTrue(glint.m_6469_(glint.m_269291_().m_269075_(player), 15f));
        assertTrue(glint.m_213877_());
        var dust = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "glintdust"));
        var drops = level.m_45976_(ItemEntity.class, glint.m_20191_().m_82400_(2));
        assertTrue(drops.stream().anyMatch(e -> e.m_32055_().m_150930_(dust)));
        drops.forEach(ItemEntity::m_146870_);
        GlintEntity prismatic = spawn(GLINT, 3170.5, 150, 0.5);
        prismatic.setPrismatic(true);
        // A prismatic glint killed at the same spot must drop light_concentrate.
        prismatic.m_6469_(prismatic.m_269291_().m_269075_(player), 15f);
        drops = level.m_45976_(ItemEntity.class, prismatic.m_20191_().m_82400_(2));
        var concentrate = ForgeRegistries.ITEMS.getValue(new ResourceLocation("universe3090", "light_concentrate"));
        assertTrue(drops.stream().anyMatch(e -> e.m_32055_().m_150930_(concentrate)), "prismatic → light_concentrate");
        drops.forEach(ItemEntity::m_146870_);
    }

    @Test
    void world15_spawnCapsDenyEchoNearEchoAndFourthGlint() {
        spawn(ECHO, 3180.5, 100, 0.5);
        EchoEntity candidate = ECHO.m_20615_(level);
        // An echo already at 3180 blocks a natural spawn 200 blocks away at 3380.
        candidate.m_6034_(3380.5, 100, 0.5);
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(candidate, level, MobSpawnType.NATURAL, null);
        MinecraftForge.EVENT_BUS.post(check);
        assertEquals(Event.Result.DENY, check.getResult());
        for (int i = 0; i < 2; i++)
            spawn(GLINT, 3190.5 + i * 3, 150, 0.5);
        GlintEntity third = GLINT.m_20615_(level);
        third.m_6034_(3200.5, 150, 0.5);
        MobSpawnEvent.PositionCheck ok = new MobSpawnEvent.PositionCheck(third, level, MobSpawnType.NATURAL, null);
        MinecraftForge.EVENT_BUS.post(ok);
        assertEquals(Event.Result.DEFAULT, ok.getResult());
        spawn(GLINT, 3196.5, 150, 0.5);
        // The same candidate is checked again after a third glint is added at 3196.5, and three
        // glints nearby now cause a DENY.
        MobSpawnEvent.PositionCheck fourth = new MobSpawnEvent.PositionCheck(third, level, MobSpawnType.NATURAL, null);
        MinecraftForge.EVENT_BUS.post(fourth);
        assertEquals(Event.Result.DENY, fourth.getResult());
    }
}
