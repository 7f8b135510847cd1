package net.soldedor;

import net.soldedor.network.EnergyActionPacket;
import net.soldedor.network.PacketHandler;

/**
 * The energy-ball super ability worn with the Wowa armour: charge with an empty off hand, then
 * fire at the nearest entity in view.
 */
public class ElissClawsSuperAbility {

    /**
     * Puts the ability's packet on the main channel, after the four weapon packets (ids 0-3).
     */
    public static void registerNetwork() {
        PacketHandler.INSTANCE.registerMessage(4, EnergyActionPacket.class, EnergyActionPacket::toBytes, EnergyActionPacket::new, EnergyActionPacket::handle);
    }
}
