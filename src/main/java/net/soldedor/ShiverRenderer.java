/*
 * Makes a living entity in white_noise_dimension jitter when it counts as shivering. Just before
 * the entity renders, its pose stack is shifted by a small random amount in X and Z.
 */
package net.soldedor;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "universe3090", value = Dist.CLIENT)
public class ShiverRenderer {

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_() == null) return;

        boolean inWhiteNoise = entity.m_9236_().m_46472_().m_135782_().equals(new ResourceLocation("universe3090", "white_noise_dimension"));
        // Entities in any other dimension are left untouched.
        if (!inWhiteNoise) return;

        boolean isShivering = false;

        // Players shiver when their "InnerWarmth" tag is below 40; a player without the tag counts
        // as 100 and does not shiver. Other entities use the "WhiteNoiseFreeze" tag instead, with a
        // threshold of 100.
        if (entity instanceof Player player) {
            isShivering = (player.getPersistentData().m_128441_("InnerWarmth") ?
                    player.getPersistentData().m_128457_("InnerWarmth") : 100.0F) < 40.0F;
        } else if (entity.getPersistentData().m_128451_("WhiteNoiseFreeze") > 100) {
            isShivering = true;
        }

        if (isShivering) {
            PoseStack poseStack = event.getPoseStack();
            float shiverAmount = 0.015F;
            // Math.random() − 0.5 spans −0.5..0.5, so each axis moves by up to ±0.0075 blocks. A
            // new offset is picked on every render, which makes the entity tremble rather than
            // drift.
            float offsetX = (float) (Math.random() - 0.5) * shiverAmount;
            float offsetZ = (float) (Math.random() - 0.5) * shiverAmount;
            poseStack.m_252880_(offsetX, 0.0f, offsetZ);
        }
    }

}
