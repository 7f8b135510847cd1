/*
 * Ticks the shared host and checks two environment effects: a four-layer snow block slows a player
 * unless Aeroboots are worn, and a mob in white noise starts to freeze after 600 ticks there. Each
 * test removes its blocks, boots and mob at the end.
 */
package net.soldedor.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.entity.NightmareEntity;
import net.soldedor.init.Universe3090ModEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.item.AerobootsItem;

/** EnvironmentPhysicsHandler: deep snow for players, the white-noise cold for mobs; band x = 5400. */
class EnvironmentPhysicsTest {
    private final StandInLauncher host = StandInLauncher.boot();
    private final ServerPlayer player = host.player;
    private final ServerLevel level = player.m_284548_();

    @Test
    void world16_item29_deepSnowSlowsPlayersWithoutAeroboots() {
        BlockPos snow = new BlockPos(5400, 150, 0);
        // Layer property 4 at the player's feet; one tick later the attribute must be exactly 40
        // percent of base, so for example 0.1 becomes 0.04.
        level.m_7731_(snow, Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, 4), 3);
        double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();
        player.m_6034_(5400.5, 150, 0.5);
        double base = player.m_21133_(Attributes.f_22279_);
        host.tick(1);
        assertEquals(base * 0.4, player.m_21133_(Attributes.f_22279_), 1e-9);

        player.m_8061_(EquipmentSlot.FEET, new ItemStack(Universe3090ModItems.AEROBOOTS_BOOTS.get()));
        assertInstanceOf(AerobootsItem.class, player.m_6844_(EquipmentSlot.FEET).m_41720_());
        host.tick(1);
        // With the boots on, one tick returns it to base, so the reduction does not linger.
        assertEquals(base, player.m_21133_(Attributes.f_22279_), 1e-9);
        level.m_7731_(snow, Blocks.f_50016_.m_49966_(), 3);
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        host.tick(1);
        player.m_6034_(x, y, z);
    }

    @Test
    void world16_mobInWhiteNoiseFreezesAfter600Ticks() {
        ServerLevel wn = host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("universe3090", "white_noise_dimension")));
        NightmareEntity mob = Universe3090ModEntities.NIGHTMARE.get().m_20615_(wn);
        mob.m_6034_(5410.5, 150, 0.5);
        wn.m_7967_(mob);
        // At 599 ticks the mob is unharmed. 21 more ticks (620 in all) pass the threshold, giving
        // amplifier 3 and some damage, after which each 20 ticks cost exactly 1 health.
        host.tick(599);
        assertEquals(mob.m_21233_(), mob.m_21223_());
        host.tick(21);
        assertEquals(3, mob.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(mob.m_21223_() < mob.m_21233_());
        float hp = mob.m_21223_();
        host.tick(20);
        assertEquals(hp - 1f, mob.m_21223_(), "1 dmg per 20 t");
        mob.m_146870_();
    }
}
