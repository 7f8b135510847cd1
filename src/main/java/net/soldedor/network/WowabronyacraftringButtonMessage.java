package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.soldedor.procedures.CraftingwowabronyaProcedure;

/**
 * C2S: the armour crafter's craft button. The server runs the crafting procedure on the sender's
 * open menu.
 */
@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WowabronyacraftringButtonMessage {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("universe3090", "wowabronyacraftring"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public WowabronyacraftringButtonMessage() {
    }

    public WowabronyacraftringButtonMessage(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null)
                CraftingwowabronyaProcedure.execute(player);
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> CHANNEL.registerMessage(0, WowabronyacraftringButtonMessage.class,
                WowabronyacraftringButtonMessage::encode, WowabronyacraftringButtonMessage::new, WowabronyacraftringButtonMessage::handle));
    }
}
