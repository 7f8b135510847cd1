/*
 * Exercises the orbital beam on a booted server and client. Each test works at its own x and z, so
 * placed blocks and mobs do not overlap between tests. It records what it places or spawns, and
 * cleanUp sets those blocks to air, removes the mobs and every OrbitalBeamEntity, empties the hand
 * and restores the player's start position and rotation. Beams are driven tick by tick with
 * m_8119_, and results are read from health, block states, saved NBT and the client's particle
 * list.
 */
package net.soldedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.entity.NightmareEntity;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.network.PacketHandler;
import net.soldedor.network.SpawnOrbitalBeamPacket;

/** The MTW emitter's orbital beam and laser, server and client (x band 8000-8400). */
class OrbitalBeamTest {
    /**
     * JUnit builds a new instance for each test, so playerWas and the rotations are captured at
     * that test's start.
     */
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerLevel level = host.server.overworld();
    private final List<BlockPos> placed = new java.util.ArrayList<>();
    private final List<Entity> spawned = new java.util.ArrayList<>();
    private final net.minecraft.world.phys.Vec3 playerWas = host.player.m_20182_();
    private final float yRotWas = host.player.m_146908_(), xRotWas = host.player.m_146909_();

    @AfterEach
    void cleanUp() {
        placed.forEach(p -> level.m_46597_(p, Blocks.f_50016_.m_49966_()));
        spawned.forEach(Entity::m_146870_);
        // Beams made by the item or a packet are not in spawned, so they are swept out by type.
        level.entities().removeIf(e -> e instanceof OrbitalBeamEntity);
        host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        host.player.m_7678_(playerWas.f_82479_, playerWas.f_82480_, playerWas.f_82481_, yRotWas, xRotWas);
        // One client tick lets the client see the restored hand and position.
        host.clientTick(1);
    }

    private void place(BlockPos pos) {
        level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        placed.add(pos);
    }

    /**
     * Writes the NBT keys the emitter reads; LaserDmg is fixed at 12. The tests use Mode 1 for the
     * orbital beam and Mode 0 for the laser.
     */
    private ItemStack emitter(float orbRad, float orbDmg, boolean ignite, int mode) {
        ItemStack stack = new ItemStack(Universe3090ModItems.MT_WTESTANIM.get());
        stack.m_41784_().m_128350_("OrbRad", orbRad);
        stack.m_41784_().m_128350_("OrbDmg", orbDmg);
        stack.m_41784_().m_128379_("Ignite", ignite);
        stack.m_41784_().m_128405_("Mode", mode);
        stack.m_41784_().m_128350_("LaserDmg", 12f);
        return stack;
    }

    /** The emitter in the server player's hand; the client is synced to the server's hand and position. */
    private void hold(ItemStack stack, double x, double y, double z, float yRot, float xRot) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        host.player.m_7678_(x, y, z, yRot, xRot);
        host.clientTick(1);
    }

    private List<OrbitalBeamEntity> beams() {
        return level.entities().stream().filter(e -> e instanceof OrbitalBeamEntity).map(e -> (OrbitalBeamEntity) e).toList();
    }

    /**
     * Passes a fresh tag to m_7380_ and returns it, so tests can read Dmg and Ignite.
     */
    private static CompoundTag saved(OrbitalBeamEntity beam) {
        CompoundTag tag = new CompoundTag();
        beam.m_7380_(tag);
        return tag;
    }

    @Test
    void item26_orbitalModeUseSpawnsTheBeamAtTheBlockLookedAt() {
        place(new BlockPos(8000, 60, 8000));
        // Standing at y 62 over stone at y 60 and looking straight down (pitch 90), the beam lands
        // on top of that block at y 61, centred at x 8000.5. OrbRad 1 gives radius 6, and OrbRad 2
        // gives 12 in the packet test.
        hold(emitter(1f, 1f, false, 1), 8000.5, 62, 8000.5, 0, 90);
        Minecraft mc = Minecraft.m_91087_();
        // The item is used through the client player and client level, while the assertions read
        // the server level.
        mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals(1, beams().size());
        OrbitalBeamEntity beam = beams().get(0);
        assertEquals(8000.5, beam.m_20185_(), 1e-6);
        assertEquals(61.0, beam.m_20186_(), 1e-3);
        assertEquals(6f, beam.getBeamRadius());
    }

    @Test
    void item26_orbitalModeLookingAtNothingSendsNoBeam() {
        // At y 300 looking straight up there is nothing to hit.
        hold(emitter(1f, 1f, false, 1), 8010.5, 300, 8000.5, 0, -90);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertTrue(beams().isEmpty());
    }

    @Test
    void net6_beamPacketUsesTheHeldEmittersSettingsWithinRange() {
        hold(emitter(2f, 1.5f, true, 1), 8050.5, 64, 8000.5, 0, 0);
        // A target 10 blocks away is accepted.
        PacketHandler.INSTANCE.sendToServer(new SpawnOrbitalBeamPacket(8060, 64, 8000));
        assertEquals(1, beams().size());
        OrbitalBeamEntity beam = beams().get(0);
        assertEquals(12f, beam.getBeamRadius());
        CompoundTag tag = saved(beam);
        // Dmg and Ignite come from the held stack's OrbDmg and Ignite; the packet carries only a
        // position.
        assertEquals(1.5f, tag.m_128457_("Dmg"));
        assertTrue(tag.m_128471_("Ignite"));

        // A target 250 blocks away is refused, so the count stays at 1.
        PacketHandler.INSTANCE.sendToServer(new SpawnOrbitalBeamPacket(8050 + 250, 64, 8000));
        assertEquals(1, beams().size());
    }

    @Test
    void net6_beamPacketWithoutTheEmitterHeldSpawnsNothing() {
        // With an empty hand the packet alone creates nothing.
        hold(ItemStack.f_41583_, 8050.5, 64, 8000.5, 0, 0);
        PacketHandler.INSTANCE.sendToServer(new SpawnOrbitalBeamPacket(8060, 64, 8000));
        assertTrue(beams().isEmpty());
    }

    private NightmareEntity nightmare(double x, double y, double z) {
        NightmareEntity mob = Universe3090ModEntities.NIGHTMARE.get().m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        spawned.add(mob);
        return mob;
    }

    @Test
    void net10_laserModeUseHurtsTheMobInSightByTheLaserDamage() {
        // The mob stands 6 blocks ahead along +z, which is where yaw 0 faces.
        NightmareEntity target = nightmare(8100.5, 64, 8106.5);
        hold(emitter(1f, 1f, false, 0), 8100.5, 64, 8100.5, 0, 0);
        float before = target.m_21223_();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        // The hit takes exactly LaserDmg: 12 from its health.
        assertEquals(before - 12f, target.m_21223_(), 1e-4);
    }

    @Test
    void net10_laserStopsAtABlockInFront() {
        NightmareEntity target = nightmare(8110.5, 64, 8106.5);
        // Stone at z 8103, y 65 sits between the player's eyes and the mob.
        place(new BlockPos(8110, 65, 8103));
        hold(emitter(1f, 1f, false, 0), 8110.5, 64, 8100.5, 0, 0);
        float before = target.m_21223_();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals(before, target.m_21223_());
    }

    @Test
    void ent8_strikeAtLife20HitsWithBase180FallingOffAndTheBeamGoesAt41() {
        NightmareEntity near = nightmare(8200.5, 64, 8203.5);
        // Max health is raised to 500 and filled, so the 90-point hit cannot kill.
        near.m_21051_(Attributes.f_22276_).m_22100_(500);
        near.m_21153_(500);
        NightmareEntity far = nightmare(8200.5, 64, 8207.5);
        OrbitalBeamEntity beam = new OrbitalBeamEntity(ModEntityBeamOrbital.ORBITAL_BEAM.get(), level, 8200.5, 64, 8200.5, 6f, 1.5f, false);
        level.m_7967_(beam);
        // Nineteen ticks do nothing; the strike lands on the twentieth.
        for (int i = 0; i < 19; i++)
            beam.m_8119_();
        assertEquals(500f, near.m_21223_());
        beam.m_8119_();
        // 3 blocks from the centre of a radius-6 beam: 180 * (1 - 3/6) = 90.
        assertEquals(410f, near.m_21223_(), 1e-3);
        // f_19802_ must read 10 right after the hit.
        assertEquals(10, near.f_19802_);
        assertTrue(near.m_20184_().f_82481_ > 0, "knocked away from the centre");
        // far is 7 blocks out, beyond radius 6, so it keeps its 40 health.
        assertEquals(40f, far.m_21223_());
        // Ticks 21 to 40 leave the beam in place; the 41st removes it.
        for (int i = 20; i < 40; i++)
            beam.m_8119_();
        assertFalse(beam.m_213877_());
        beam.m_8119_();
        assertTrue(beam.m_213877_());
    }

    @Test
    void ent8_strikeAtTheEdgeKeepsTheMinimumFactor() {
        NightmareEntity edge = nightmare(8250.5, 64, 8255.5);
        edge.m_21051_(Attributes.f_22276_).m_22100_(500);
        edge.m_21153_(500);
        // Base damage here is 120 * OrbDmg 1 = 120, against 120 * 1.5 = 180 in the previous test.
        // The beam is never added to the level; ticking it directly is enough to strike.
        OrbitalBeamEntity beam = new OrbitalBeamEntity(ModEntityBeamOrbital.ORBITAL_BEAM.get(), level, 8250.5, 64, 8250.5, 6f, 1f, false);
        for (int i = 0; i < 20; i++)
            beam.m_8119_();
        // 5 blocks out: 1 - 5/6 is below 0.3, so 120 * 0.3 = 36.
        assertEquals(464f, edge.m_21223_(), 1e-3);
    }

    @Test
    void ent9_scorchTakesOneToThreeSolidsFrom113Columns() {
        // A 15 by 15 square of stone, four layers from y 60 to 63, centred under the beam.
        for (int x = -7; x <= 7; x++)
            for (int z = -7; z <= 7; z++)
                for (int y = 60; y <= 63; y++)
                    place(new BlockPos(8300 + x, y, 8300 + z));
        // No Ignite, so no fire is expected anywhere above the stone.
        OrbitalBeamEntity beam = new OrbitalBeamEntity(ModEntityBeamOrbital.ORBITAL_BEAM.get(), level, 8300.5, 64, 8300.5, 6f, 1f, false);
        for (int i = 0; i < 20; i++)
            beam.m_8119_();
        int columns = 0;
        for (int x = -7; x <= 7; x++) {
            for (int z = -7; z <= 7; z++) {
                int lost = 0;
                for (int y = 60; y <= 63; y++)
                    if (level.m_8055_(new BlockPos(8300 + x, y, 8300 + z)).m_60795_())
                        lost++;
                // Offsets with x * x + z * z <= 36 lie within radius 6; the square holds 113 of
                // them, and every other column must lose nothing.
                if (x * x + z * z <= 36) {
                    columns++;
                    assertTrue(lost >= 1 && lost <= 3, "column " + x + "," + z + " lost " + lost);
                } else {
                    assertEquals(0, lost);
                }
            }
        }
        assertEquals(113, columns);
        for (int x = -7; x <= 7; x++)
            for (int z = -7; z <= 7; z++)
                assertFalse(level.m_8055_(new BlockPos(8300 + x, 64, 8300 + z)).m_60713_(Blocks.f_50083_), "no fire without Ignite");
    }

    @Test
    void ent9_scorchStopsAtUnbreakableBlocksAndClearsWater() {
        // Stone at y 62 sits under the portal block at y 63, with water beside it at x 8351.
        place(new BlockPos(8350, 62, 8350));
        level.m_46597_(new BlockPos(8351, 63, 8350), Blocks.f_49990_.m_49966_());
        placed.add(new BlockPos(8351, 63, 8350));
        // The portal block is unbreakable (hardness -1); set without neighbour updates so it stays.
        level.m_7731_(new BlockPos(8350, 63, 8350), Universe3090ModBlocks.WHITE_NOISE_DIMENSION_PORTAL.get().m_49966_(), 18);
        // Put first in placed, so cleanUp clears it before the stone under it.
        placed.add(0, new BlockPos(8350, 63, 8350));
        // Radius 1 reaches the portal column and the water next to it.
        OrbitalBeamEntity beam = new OrbitalBeamEntity(ModEntityBeamOrbital.ORBITAL_BEAM.get(), level, 8350.5, 64, 8350.5, 1f, 1f, false);
        for (int i = 0; i < 20; i++)
            beam.m_8119_();
        assertFalse(level.m_8055_(new BlockPos(8350, 62, 8350)).m_60795_(), "beam stopped by the unbreakable block above");
        assertTrue(level.m_8055_(new BlockPos(8351, 63, 8350)).m_60795_(), "water cleared");
    }

    @Test
    void ent10_clientBeamBurstsAtLife20ThenLingers() {
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        // Created in the client level and never added; ticking it there appends to
        // client.particles.
        OrbitalBeamEntity beam = new OrbitalBeamEntity(ModEntityBeamOrbital.ORBITAL_BEAM.get(), client, 8390.5, 64, 8390.5, 6f, 1f, false);
        // Counts start from the current size, so earlier particles are ignored.
        int start = client.particles.size();
        for (int i = 0; i < 19; i++)
            beam.m_8119_();
        assertEquals(start, client.particles.size());
        beam.m_8119_();
        List<Level.AddedParticle> burst = client.particles.subList(start, client.particles.size());
        // The twentieth tick adds four kinds of particle: 200, 67, 50 and 30.
        assertEquals(200, burst.stream().filter(p -> p.type() == ParticleTypes.f_123777_).count());
        assertEquals(67, burst.stream().filter(p -> p.type() instanceof BlockParticleOption).count());
        assertEquals(50, burst.stream().filter(p -> p.type() == ParticleTypes.f_175830_).count());
        assertEquals(30, burst.stream().filter(p -> p.type() == ParticleTypes.f_123747_).count());
        int afterBurst = client.particles.size();
        // Ticks 21 to 45, 25 in all, add 57 particles, all of type f_123762_.
        for (int i = 21; i <= 45; i++)
            beam.m_8119_();
        List<Level.AddedParticle> lingering = client.particles.subList(afterBurst, client.particles.size());
        assertEquals(57, lingering.size());
        assertTrue(lingering.stream().allMatch(p -> p.type() == ParticleTypes.f_123762_));
        assertFalse(beam.m_213877_(), "only the server removes the beam");
        assertInstanceOf(NoopRenderer.class, Minecraft.m_91087_().getEntityRenderDispatcher().m_114382_(beam), "CLI-35: the beam has its renderer");
    }
}
