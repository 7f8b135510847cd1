/*
 * Carries a terminal block position, a log index and an audio flag to the server, where the
 * handler stores the index on the TerminalStaticVoidDimensionBlockEntity found at that position.
 * When the flag is set and the index names an existing log, the handler also looks up that log's
 * audio id in the sound registry. It then passes the resulting sound to the level at the same
 * position.
 */
package net.soldedor.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.block.entity.TerminalStaticVoidDimensionBlockEntity;

public class TerminalPacket {
    private final BlockPos pos;
    private final int logIndex;
    private final boolean playAudio;
    
    public TerminalPacket(BlockPos pos, int logIndex, boolean playAudio) {
        this.pos = pos;
        this.logIndex = logIndex;
        this.playAudio = playAudio;
    }
    
    /**
     * Reads in the same order encode writes: position, int, boolean. Changing one side without the
     * other shifts every field after the change.
     */
    public TerminalPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.logIndex = buf.readInt();
        this.playAudio = buf.readBoolean();
    }
    
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(logIndex);
        buf.writeBoolean(playAudio);
    }
    
    /**
     * The world access is queued with enqueueWork, and the packet is marked handled straight away,
     * before the queued work has run.
     */
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender there is no player to act for, so the packet does nothing.
            if (player != null) {
                if (player.m_9236_() instanceof ServerLevel level) {
                    if (level.m_7702_(pos) instanceof TerminalStaticVoidDimensionBlockEntity terminal) {
                        // The index is stored even when it is out of range; only the sound step
                        // below checks bounds.
                        terminal.setCurrentLogIndex(logIndex);
                        
                        // Example: with 3 logs, index 2 can produce a sound, while index 3 or -1
                        // only updates the stored index.
                        if (playAudio && logIndex >= 0 && logIndex < terminal.getLogs().size()) {
                            String audioId = terminal.getLogs().get(logIndex).audioId;
                            // An empty id means the log has no audio, and an id the registry
                            // doesn't know yields null; both are skipped quietly.
                            if (!audioId.isEmpty()) {
                                SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(audioId));
                                if (sound != null) {
                                    level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
                                }
                            }
                        }
                    }
                }
            }
        });
        context.setPacketHandled(true);
    }
}
