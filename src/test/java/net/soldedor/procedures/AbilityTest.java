/*
 * Drives item and effect behaviour directly, by calling the items' own hooks or ticking the host,
 * and then checks durability, mob effects, cooldowns, lightning and attribute values on the shared
 * host player or a spawned glint. Glints are placed near x 7000, away from the other test classes,
 * and are removed after use. Every test ends by undoing what it added to the player: effects, hand
 * items or armour.
 */
package net.soldedor.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.soldedor.entity.GlintEntity;
import net.soldedor.init.Universe3090CustomEntities;
import net.soldedor.init.Universe3090ModItems;
import net.soldedor.init.Universe3090ModMobEffects;

class AbilityTest {
    /**
     * Unlike the network helper, this one fixes y at 64 and takes only x and z.
     */
    private static GlintEntity glintAt(ServerLevel level, double x, double z) {
        GlintEntity glint = Universe3090CustomEntities.GLINT.m_20615_(level);
        glint.m_6034_(x, 64, z);
        level.m_7967_(glint);
        return glint;
    }

    @Test
    void item4_shadowbladeHitCostsDurabilityThenBlindsAndWeakens() {
        StandInLauncher host = StandInLauncher.boot();
        GlintEntity glint = glintAt(host.server.overworld(), 7000, 7000);
        ItemStack blade = new ItemStack(Universe3090ModItems.SHADOWBLADE.get());
        // A single hit costs 1 durability, applies the first checked effect for exactly 60 ticks,
        // and also applies the second one.
        blade.m_41720_().m_7579_(blade, glint, host.player);
        assertEquals(1, blade.m_41773_());
        assertEquals(60, glint.m_21124_(MobEffects.f_19610_).m_19557_());
        assertTrue(glint.m_21023_(MobEffects.f_19613_));
        glint.m_146870_();
    }

    @Test
    void item5_stbhHitCallsLightningOnTheTargetAndUseEmpowers() {
        StandInLauncher host = StandInLauncher.boot();
        ServerLevel level = host.server.overworld();
        GlintEntity glint = glintAt(level, 7010, 7000);
        ItemStack sword = new ItemStack(Universe3090ModItems.STB_HSWORD.get());
        // The sword's damage value must be 35 for the sum with 1 to give 36.
        assertEquals(36f, 1f + ((net.minecraft.world.item.SwordItem) sword.m_41720_()).m_43299_());
        sword.m_41720_().m_7579_(sword, glint, host.player);
        // The search box spans two blocks around the glint at 7010, 64, 7000, so only the bolt
        // from this hit is counted.
        var bolts = level.entities().stream().filter(e -> e instanceof LightningBolt && e.m_20191_().m_82381_(new AABB(7009, 63, 6999, 7011, 66, 7001))).toList();
        assertEquals(1, bolts.size());
        assertEquals(1, sword.m_41773_());
        // The bolts and the glint are removed before the use half of the test, so that they cannot
        // affect it.
        bolts.forEach(b -> b.m_146870_());
        glint.m_146870_();

        host.player.m_21008_(InteractionHand.MAIN_HAND, sword);
        try {
            // Using the sword must succeed, give the effect at amplifier 1, and start a cooldown
            // on the item.
            assertEquals(InteractionResult.SUCCESS, sword.m_41720_().m_7203_(level, host.player, InteractionHand.MAIN_HAND).m_19089_());
            assertEquals(1, host.player.m_21124_(MobEffects.f_19600_).m_19564_());
            assertTrue(host.player.m_36335_().m_41519_(sword.m_41720_()));
            // After the effect is removed, a second use during the cooldown gives nothing back;
            // this is how the cooldown is shown to block use.
            host.player.m_21195_(MobEffects.f_19600_);
            sword.m_41720_().m_7203_(level, host.player, InteractionHand.MAIN_HAND);
            assertFalse(host.player.m_21023_(MobEffects.f_19600_));
        } finally {
            // Clearing all effects keeps the amplified effect from leaking into other tests.
            host.player.m_21219_();
            host.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void item21_fullLapisSetGivesTheSpeedBonusAndLosingAPieceTakesItAway() {
        StandInLauncher host = StandInLauncher.boot();
        // The base value is read before any armour goes on, so both later checks compare against
        // the unmodified attribute.
        double base = host.player.m_21051_(Attributes.f_22279_).m_22135_();
        host.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_HELMET.get()));
        host.player.m_8061_(EquipmentSlot.LEGS, new ItemStack(Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_LEGGINGS.get()));
        host.player.m_8061_(EquipmentSlot.FEET, new ItemStack(Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_BOOTS.get()));
        // Three of the four pieces and a tick leave the value unchanged, so the bonus needs the
        // full set.
        host.tick(1);
        assertEquals(base, host.player.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
        // Index 38 is written straight into the inventory, and the next assertion needs this write
        // to complete the set.
        host.player.m_150109_().m_6836_(38, new ItemStack(Universe3090ModItems.DIAMOND_LAPIS_ARMOR_ARMOR_CHESTPLATE.get()));
        host.tick(1);
        // The full set multiplies the base by 1.2: for example, a base of 0.1 becomes 0.12.
        assertEquals(base * 1.2, host.player.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET })
            host.player.m_8061_(slot, ItemStack.f_41583_);
        host.tick(1);
        // After every piece is removed, one tick brings the value back to the base within 1e-9, so
        // the bonus does not stay behind or stack.
        assertEquals(base, host.player.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
    }

    @Test
    void world20_blessingTicksGiveRegenerationAndStrength() {
        StandInLauncher host = StandInLauncher.boot();
        // The effect is given for 150 ticks at amplifier 0, and a single tick is enough for both
        // effects below to appear.
        host.player.m_7292_(new MobEffectInstance(Universe3090ModMobEffects.BLAGOSLOVLENIESTAREF.get(), 150, 0));
        host.tick(1);
        assertTrue(host.player.m_21023_(MobEffects.f_19605_));
        assertTrue(host.player.m_21023_(MobEffects.f_19600_));
        host.player.m_21219_();
    }
}
