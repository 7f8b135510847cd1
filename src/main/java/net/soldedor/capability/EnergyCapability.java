/*
 * Keeps per-player charge state in plain fields behind ENERGY_CAPABILITY. The nested Attacher,
 * subscribed on the universe3090 event bus, creates one instance for each Player entity under the
 * universe3090:energy key. The provider saves nothing to a tag, so every newly created player
 * entity starts with false and zeros.
 */
package net.soldedor.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The energy-ball charge of a player: whether it is charging, for how long, and the emerald flags
 * snapshotted when charging began.
 */
@AutoRegisterCapability
public class EnergyCapability {

    public static final Capability<EnergyCapability> ENERGY_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    private boolean charging;
    private int chargeTimer;
    private int emeraldFlags;

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setChargeTimer(int chargeTimer) {
        this.chargeTimer = chargeTimer;
    }

    public int getEmeraldFlags() {
        return emeraldFlags;
    }

    public void setEmeraldFlags(int emeraldFlags) {
        this.emeraldFlags = emeraldFlags;
    }

    /**
     * Gives every player its own instance.
     */
    @Mod.EventBusSubscriber(modid = "universe3090")
    public static class Attacher {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof Player) {
                // One lazily created instance per player entity.
                LazyOptional<EnergyCapability> optional = LazyOptional.of(EnergyCapability::new);
                event.addCapability(new ResourceLocation("universe3090", "energy"), new ICapabilityProvider() {
                    @Nonnull
                    @Override
                    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                        // Returns the instance for ENERGY_CAPABILITY and an empty optional for any
                        // other capability, whatever the side.
                        return ENERGY_CAPABILITY.orEmpty(cap, optional);
                    }
                });
            }
        }
    }
}
