package net.soldedor;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.entity.GlintEntity;
import net.soldedor.item.AerobootsItem;

@Mod.EventBusSubscriber(modid = "universe3090")
public class EnvironmentPhysicsHandler {

    /**
     * Fixed UUID so the modifier added on one tick can be found and removed on a later one; a
     * fresh UUID each time could never be matched.
     */
    private static final UUID SNOW_SLOW_UUID = UUID.fromString("73a7c6f0-d5a2-4a00-9993-979f4c39f1c3");
    /**
     * MULTIPLY_TOTAL with -0.6 scales the final speed by 0.4, so a speed of 0.1 becomes 0.04.
     */
    private static final AttributeModifier SNOW_SLOWDOWN = new AttributeModifier(
            SNOW_SLOW_UUID, "Deep snow slowdown", -0.6D, AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The player tick event fires in both START and END phases, so handling only END keeps
        // this to once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        BlockPos pos = player.m_20183_();
        BlockState state = player.m_9236_().m_8055_(pos);

        AttributeInstance speed = player.m_21051_(Attributes.f_22279_);
        if (speed == null) return;

        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        boolean hasAeroBoots = boots.m_41720_() instanceof AerobootsItem;

        // Check if the block is snow with layers deep enough (>= 4 layers)
        if (state.m_60713_(Blocks.f_50125_) && state.m_61138_(SnowLayerBlock.f_56581_) && state.m_61143_(SnowLayerBlock.f_56581_) >= 4) {
            if (!hasAeroBoots) {
                // Apply the slowdown if the player lacks aero-boots
                if (!speed.m_22109_(SNOW_SLOWDOWN)) {
                    speed.m_22118_(SNOW_SLOWDOWN);
                }
            } else {
                // Aero-boots ignore the deep snow slowdown
                if (speed.m_22109_(SNOW_SLOWDOWN)) {
                    speed.m_22130_(SNOW_SLOWDOWN);
                }
            }
        } else if (speed.m_22109_(SNOW_SLOWDOWN)) {
            // Remove the modifier once the player is no longer in deep snow
            speed.m_22130_(SNOW_SLOWDOWN);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Skips the client-side copy so the counter advances only once per tick, on the server.
        if (entity.m_9236_().m_5776_()) return;

        // Verify the entity currently resides inside the White Noise dimension
        boolean inWhiteNoise = entity.m_9236_().m_46472_().m_135782_().equals(new ResourceLocation("universe3090", "white_noise_dimension"));

        if (inWhiteNoise) {
            // Players and Glints are exempt and never build up freeze time.
            if (entity instanceof Player || entity instanceof GlintEntity) return;

            // Increment the freeze tracker timer value
            int freezeTicks = entity.getPersistentData().m_128451_("WhiteNoiseFreeze");
            freezeTicks++;
            entity.getPersistentData().m_128405_("WhiteNoiseFreeze", freezeTicks);

            // 600 ticks equals 30 seconds at normal tick rate
            if (freezeTicks >= 600) {
                // Apply Slowness IV for a short duration, refreshed every tick
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3, false, false));

                // Deal 1 damage every 20 ticks
                if (entity.f_19797_ % 20 == 0) {
                    entity.m_6469_(entity.m_269291_().m_269109_(), 1.0F);
                }
            }
        } else {
            // Reset freeze timing counter immediately when leaving the dimension
            if (entity.getPersistentData().m_128441_("WhiteNoiseFreeze")) {
                entity.getPersistentData().m_128473_("WhiteNoiseFreeze");
            }
        }
    }
}
