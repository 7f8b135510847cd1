/*
 * Creates the mod's single network channel and registers its message types once common setup runs.
 * Each message is tied to a numeric id, so both sides must register the same classes under the
 * same ids for packets to decode as the right type.
 */
package net.soldedor.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PacketHandler {

    /**
     * Both accept predicates compare against this string, so a client and server whose values
     * differ fail the version check on this channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("universe3090", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Registration is queued with enqueueWork, so it runs on the main thread and not on the
        // parallel setup thread.
        event.enqueueWork(PacketHandler::register);
    }

    public static void register() {
        // The post-increment hands ids 0 to 3 to the four counted registrations below; the last
        // one uses the literal 5, and the counter value 4 is never used here.
        int id = 0;

        // 0. Наносит лазерный урон сущностям
        INSTANCE.registerMessage(
                id++, // ID 0
                DealLaserDamagePacket.class,
                DealLaserDamagePacket::encode,
                DealLaserDamagePacket::decode,
                DealLaserDamagePacket::handle
        );

        // 1. Синхронизация орбитальной пушки
        INSTANCE.registerMessage(
                id++, // ID 1
                SpawnOrbitalBeamPacket.class,
                SpawnOrbitalBeamPacket::encode,
                SpawnOrbitalBeamPacket::decode,
                SpawnOrbitalBeamPacket::handle
        );

        // 2. Синхронизация конфига пушки (размер, урон)
        INSTANCE.registerMessage(
                id++, // ID 2
                UpdateMTWConfigPacket.class,
                UpdateMTWConfigPacket::encode,
                UpdateMTWConfigPacket::decode,
                UpdateMTWConfigPacket::handle
        );

        // ToggleModePacket takes id 3 from the counter.
        INSTANCE.registerMessage(
                id++, // ID 3
                ToggleModePacket.class,
                ToggleModePacket::encode,
                ToggleModePacket::decode,
                ToggleModePacket::handle
        );

        // 5. The armour crafter's craft button (4 is ElissClawsSuperAbility's EnergyActionPacket)
        INSTANCE.registerMessage(
                5,
                WowabronyacraftringButtonMessage.class,
                WowabronyacraftringButtonMessage::encode,
                WowabronyacraftringButtonMessage::new,
                WowabronyacraftringButtonMessage::handle
        );
    }
}
