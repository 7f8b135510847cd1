// Stand-in for Minecraft's ClientLevel (host not available here): the client's copy of a dimension; block, height, time and entity reads come from the server level it is synced with (in-process sync), block entities are the client's own copies, local sounds go to the sound manager, particles to the particle engine.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    /** The server level this copy is synced from. */
    public final ServerLevel source;
    public final ParticleEngine particleEngine = new ParticleEngine();
    /** The server block entity each client copy was loaded from. */
    private final java.util.Map<BlockPos, BlockEntity> loadedFrom = new java.util.HashMap<>();

    public ClientLevel(ServerLevel source) {
        super(source.m_46472_(), true);
        this.source = source;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return source.m_8055_(pos);
    }

    /**
     * getBlockEntity: the client's own copy, made by the block entity's type and loaded with the server one's update tag
     * when the client first sees it (as a chunk load does, Forge's handleUpdateTag); a new block entity there is a new copy.
     */
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        pos = pos.m_7949_();
        BlockEntity server = source.m_7702_(pos);
        if (server == null) {
            blockEntities.remove(pos);
            loadedFrom.remove(pos);
        } else if (loadedFrom.get(pos) != server) {
            BlockEntity copy = server.m_58903_().m_155264_(pos, server.m_58900_());
            copy.m_142339_(this);
            copy.m_142466_(server.m_5995_().copy());
            copy.onLoad();
            blockEntities.put(pos, copy);
            loadedFrom.put(pos, server);
        }
        return blockEntities.get(pos);
    }

    /** Host side (handleBlockEntityData): the block entity's update packet, loaded into the client's copy (Forge's onDataPacket). */
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity copy = m_7702_(packet.pos());
        if (copy != null && packet.tag() != null)
            copy.m_142466_(packet.tag().copy());
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return source.m_6924_(type, x, z);
    }

    @Override
    public long m_46467_() {
        return source.m_46467_();
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        // The server's copy of this client's own player is the local player: excepting one excepts both.
        if (except != null && except == Minecraft.m_91087_().f_91074_)
            except = net.minecraft.network.Connection.getServerPlayer();
        return source.m_6249_(except, box, filter);
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return source.m_6443_(type, box, filter);
    }

    /** playLocalSound: through the client's sound manager */
    @Override
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored and the sound always plays at once, while the game delays a
        // sound more than ten blocks from the camera by its distance.
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, category, volume, pitch, RandomSource.m_216327_(), x, y, z));
    }

    /** addParticle: recorded, and made by the particle engine when its type has a provider */
    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(type, x, y, z, dx, dy, dz);
        particleEngine.add(this, type, x, y, z, dx, dy, dz);
    }
}
