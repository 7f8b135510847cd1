/*
 * Registers an operator-only "chroma" command whose three subcommands set the event state of the
 * white noise dimension. flare stores state 1 with 6000 ticks, zero stores state 2 with 2400
 * ticks, and stop stores state 0 with 0 ticks. setChromaState refuses to run in any other
 * dimension. Otherwise it writes the state and ticks into the level's ChromaWorldData, pushes them
 * to that dimension's clients with ChromaSyncS2CPacket, and reports the new event name in gold.
 */
package net.soldedor.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.soldedor.events.WarmthEventHandler;
import net.soldedor.network.ChromaSyncS2CPacket;
import net.soldedor.worlddata.ChromaWorldData;

@Mod.EventBusSubscriber(modid = "universe3090")
public class ChromaCommand {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.m_82127_("chroma")
                .requires(source -> source.m_6761_(2)) // Только для опов
                .then(Commands.m_82127_("flare").executes(ctx -> setChromaState(ctx.getSource(), 1, 6000))) // Вспышка 5 мин
                .then(Commands.m_82127_("zero").executes(ctx -> setChromaState(ctx.getSource(), 2, 2400))) // Ноль 2 мин
                .then(Commands.m_82127_("stop").executes(ctx -> setChromaState(ctx.getSource(), 0, 0)))
        );
    }

    private static int setChromaState(CommandSourceStack source, int state, int ticks) {
        ServerLevel level = source.m_81372_();
        // The dimension id is compared as its full namespaced string, so anywhere else the command
        // shows an error, returns 0 and leaves the world data untouched.
        if (!level.m_46472_().m_135782_().toString().equals("universe3090:white_noise_dimension")) {
            source.m_81352_(Component.m_237113_("Команда работает только в измерении universe3090:white_noise_dimension!"));
            return 0;
        }

        ChromaWorldData data = ChromaWorldData.get(level);
        data.state = state;
        data.ticksRemaining = ticks;
        data.m_77762_();

        // The packet carries the same state and ticks just stored and goes only to players in this
        // level's dimension.
        WarmthEventHandler.NETWORK.send(PacketDistributor.DIMENSION.with(level::m_46472_), new ChromaSyncS2CPacket(state, ticks));

        // Any state other than 1 or 2, which here can only be 0 from stop, is named as
        // normalization.
        String name = state == 1 ? "ХРОМАТИЧЕСКАЯ ВСПЫШКА" : (state == 2 ? "АБСОЛЮТНЫЙ НОЛЬ" : "НОРМАЛИЗАЦИЯ");
        source.m_288197_(() -> Component.m_237113_("Статус ивента изменен на: " + name).m_130940_(ChatFormatting.GOLD), true);
        return 1;
    }
}
