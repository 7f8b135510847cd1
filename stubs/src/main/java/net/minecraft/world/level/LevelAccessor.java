// Stand-in for Minecraft's LevelAccessor (host not available here): the level view procedures and handlers get; Level implements it.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** isClientSide */
    boolean m_5776_();

    /** playSound */
    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** addParticle */
    void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz);

    /** scheduleTick */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** getHeight */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** getHeightmapPos */
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** getLevelData */
    net.minecraft.world.level.storage.LevelData m_6106_();

    /** dayTime */
    long m_8044_();

    /** getServer */
    MinecraftServer m_7654_();

    /** getEntities */
    List<Entity> m_6249_(Entity except, AABB box, java.util.function.Predicate<? super Entity> filter);

    /** getEntitiesOfClass */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, java.util.function.Predicate<? super T> filter);

    /** getEntitiesOfClass */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // The filter here accepts every entity, spectators included, whereas Minecraft's
        // two-argument getEntitiesOfClass filters with EntitySelector.NO_SPECTATORS.
        return m_6443_(type, box, e -> true);
    }

    /** getBiome */
    net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos);

    /** players */
    List<? extends Player> m_6907_();
}
