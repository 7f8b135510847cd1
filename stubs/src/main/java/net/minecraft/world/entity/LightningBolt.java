// Stand-in for Minecraft's LightningBolt (host not available here): a bolt with the player who caused it; it lasts a few ticks, no fire or damage is modelled.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    /** setCause */
    public void m_20879_(ServerPlayer cause) {
        this.cause = cause;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Removed on the third tick; Minecraft's bolt lasts a random number of flashes.
        if (f_19797_ > 2)
            m_146870_();
    }
}
