// Stand-in for Minecraft's ServerLevel (host not available here): a server dimension with its saved data; its tick runs scheduled block ticks, block entity tickers and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Set<BlockPos> changed = new LinkedHashSet<>();

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Map<String, CompoundTag> dataFiles) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFiles);
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) (List<?>) super.m_6907_();
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // Duplicates are kept here, so a block can tick twice, while the game drops a tick for a
        // position and block that is already pending.
        scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    /** sendBlockUpdated: recorded, and the position noted for the next broadcast of changes (broadcastChanges) */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        super.m_7260_(pos, oldState, newState, flags);
        changed.add(pos.m_7949_());
    }

    /** Host side, once a server tick (the chunk map's broadcast): each noted block entity's update packet, built now, reaches the client playing in this level. */
    public void broadcastChanges() {
        net.minecraft.client.multiplayer.ClientLevel client = net.minecraft.client.Minecraft.m_91087_().f_91073_;
        for (BlockPos pos : changed) {
            BlockEntity be = m_7702_(pos);
            if (be != null && client != null && client.source == this && be.m_58483_() instanceof net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket packet)
                client.handleBlockEntityData(packet);
        }
        changed.clear();
    }

    /** sendParticles: recorded; returns the count sent */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(type, x, y, z, dx, dy, dz, count, speed));
        // The requested count is returned here, while the game returns how many players the
        // particles were sent to.
        return count;
    }

    /** setDayTime */
    public void m_8615_(long time) {
        dayTime = time;
    }

    /** Host side: one game tick of this level: time, due block ticks, block entity tickers, then entities. */
    public void tick() {
        gameTime++;
        // Day time advances on every tick here, while the game advances it only while the daylight
        // cycle game rule is on.
        dayTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block))
                t.block.m_213897_(state, this, t.pos, f_46441_);
        }
        // Block entities tick before entities here, while the game ticks them after entities.
        for (BlockEntity be : List.copyOf(blockEntities.values()))
            tickBlockEntity(be);
        for (Entity e : List.copyOf(entities)) {
            if (!(e instanceof Player) && !e.m_213877_())
                e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.m_58901_())
            return;
        BlockState state = m_8055_(be.m_58899_());
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntityTicker<T> ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
            if (ticker != null)
                ticker.m_155252_(this, be.m_58899_(), state, be);
        }
    }
}
