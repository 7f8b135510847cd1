// Stand-in for Minecraft's Level (host not available here): one dimension of the world, holding block states, block entities and entities in maps; sounds and particles are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    /**
     * Fixed for every dimension here; in Minecraft the dimension type sets the build limits, so
     * the Nether spans 0 to 256.
     */
    public static final int MIN_Y = -64, MAX_Y = 320;

    /** A sound played in this level, as recorded. */
    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Particles added or sent in this level, as recorded. */
    public record AddedParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {
    }

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<BlockPos> blockUpdates = new ArrayList<>();
    protected long gameTime, dayTime;
    private final net.minecraft.world.level.storage.LevelData levelData = new net.minecraft.world.level.storage.LevelData();
    private final GameRules gameRules = new GameRules();
    /** The biomes of the dimension file's biome_source (plains without a file) and the block shift of its checkerboard squares. */
    private final List<ResourceLocation> biomes = new ArrayList<>();
    private int biomeShift;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        readBiomeSource();
    }

    /** Reads data/<ns>/dimension/<path>.json: minecraft:fixed gives its biome everywhere, minecraft:checkerboard its biomes in squares 2^scale chunks wide (scale 2 if absent). */
    private void readBiomeSource() {
        ResourceLocation id = dimension.m_135782_();
        try (java.io.InputStream in = Level.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/dimension/" + id.m_135815_() + ".json")) {
            if (in == null) {
                biomes.add(new ResourceLocation("plains"));
                return;
            }
            com.google.gson.JsonObject source = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("generator").getAsJsonObject("biome_source");
            // Any type but checkerboard is read as fixed, and with no file even the Nether and End
            // are plains, unlike Minecraft.
            if (source.get("type").getAsString().equals("minecraft:checkerboard")) {
                source.getAsJsonArray("biomes").forEach(b -> biomes.add(new ResourceLocation(b.getAsString())));
                biomeShift = (source.has("scale") ? source.get("scale").getAsInt() : 2) + 4;
            } else
                biomes.add(new ResourceLocation(source.get("biome").getAsString()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** isClientSide */
    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public MinecraftServer m_7654_() {
        // Always null here; in Minecraft a server-side level returns its server.
        return null;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** Host side: sets the game time. */
    public void setGameTime(long time) {
        gameTime = time;
    }

    /** getBiome: by column, from the biome source */
    @Override
    public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> m_204166_(BlockPos pos) {
        int square = (pos.m_123341_() >> biomeShift) + (pos.m_123343_() >> biomeShift);
        return net.minecraft.core.Holder.direct(biomes.get(Math.floorMod(square, biomes.size())), new net.minecraft.world.level.biome.Biome());
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    /** getDayTime */
    public long m_46468_() {
        return dayTime;
    }

    @Override
    public long m_8044_() {
        return dayTime;
    }

    @Override
    public net.minecraft.world.level.storage.LevelData m_6106_() {
        return levelData;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * setBlock: stores the state; the old block's onRemove and the new one's onPlace run, an EntityBlock gets
     * its new block entity, and unless flag 16 is set each neighbour's shape is updated.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        if (pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y)
            return false;
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        if (state.m_60795_())
            blocks.remove(pos);
        else
            blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock eb && m_7702_(pos) == null) {
            BlockEntity be = eb.m_142194_(pos, state);
            if (be != null) {
                be.m_142339_(this);
                blockEntities.put(pos, be);
                be.onLoad();
            }
        } else if (m_7702_(pos) != null) {
            m_7702_(pos).m_155250_(state);
        }
        state.m_60734_().m_6807_(state, this, pos, old, false);
        // No sendBlockUpdated call is made, and shapes update before the flag-1 notice in
        // Direction.values() order; Minecraft sends on flag 2, notifies first, then goes west,
        // east, north, south, down, up.
        if ((flags & 16) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                BlockState updated = ns.m_60734_().m_7417_(ns, d.m_122424_(), state, this, np, pos);
                if (updated != ns)
                    m_7731_(np, updated, flags & ~1);
            }
        }
        if ((flags & 1) != 0)
            m_46672_(pos, state.m_60734_());
        return true;
    }

    /** updateNeighborsAt: each neighbour's neighborChanged */
    public void m_46672_(BlockPos pos, Block block) {
        // Sides go in Direction.values() order here; Minecraft notifies west, east, down, up,
        // north, south.
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            ns.m_60734_().m_6861_(ns, this, np, block, pos, false);
        }
    }

    /** updateNeighbourForOutputSignal: comparators are not simulated, so nothing reads it */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /** sendBlockUpdated: the position is recorded (a server level also sends the block entity's update packet to the client) */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(pos);
    }

    /** getBestNeighborSignal: the strongest signal a neighbour gives towards this position */
    public int m_277086_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            // Only each neighbour's own signal counts; Minecraft also takes the strong power
            // conducted through a solid neighbour, and stops early at 15.
            best = Math.max(best, ns.m_60734_().m_6378_(ns, this, np, d));
        }
        return best;
    }

    /** isDay: day time 0-11999 of each 24000 */
    public boolean m_46461_() {
        // Minecraft instead checks how dark the sky is, which rain also raises, and a fixed-time
        // dimension is never day.
        return m_46468_() % 24000 < 12000;
    }

    /** canSeeSky: no block above the position */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_(); y < MAX_Y; y++)
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_())
                return false;
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always air here; Minecraft puts back the block of any fluid at the position.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** destroyBlock */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_7740_(pos, drop, null, 512);
    }

    /** destroyBlock, with the breaking entity */
    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursion) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_())
            return false;
        if (drop)
            Block.m_49881_(state, this, pos, m_7702_(pos), breaker, net.minecraft.world.item.ItemStack.f_41583_);
        // Air replaces any fluid and no breaking effect is made; Minecraft keeps the fluid and
        // plays the block's breaking effect.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null)
            be.m_7651_();
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y - 1; y >= MIN_Y; y--)
            if (blocks.containsKey(new BlockPos(x, y, z)))
                return y + 1;
        return MIN_Y;
    }

    /** getMaxBuildHeight */
    public int m_151558_() {
        return MAX_Y;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        return MIN_Y;
    }

    private net.minecraft.world.level.dimension.DimensionType dimensionType;

    /** dimensionType: read once from the type its dimension file names (a vanilla level has no file: its own id), in the mod's data or the host's vanilla pack */
    public net.minecraft.world.level.dimension.DimensionType m_6042_() {
        if (dimensionType == null) {
            ResourceLocation type = dimension.m_135782_();
            com.google.gson.JsonObject dimensionFile = readJson("data/" + type.m_135827_() + "/dimension/" + type.m_135815_() + ".json");
            if (dimensionFile != null)
                type = new ResourceLocation(dimensionFile.get("type").getAsString());
            String path = "data/" + type.m_135827_() + "/dimension_type/" + type.m_135815_() + ".json";
            com.google.gson.JsonObject file = readJson(path) != null ? readJson(path) : readJson("vanilla/" + path);
            if (file == null)
                throw new IllegalStateException("No dimension type " + type + " for " + dimension.m_135782_());
            dimensionType = new net.minecraft.world.level.dimension.DimensionType(file.get("has_ceiling").getAsBoolean());
        }
        return dimensionType;
    }

    private static com.google.gson.JsonObject readJson(String path) {
        try (java.io.InputStream in = Level.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound at a point */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // Recorded on either side; in Minecraft only a client level plays a local sound.
        sounds.add(new PlayedSound(null, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        // Recorded on either side; Minecraft's server level ignores this call.
        particles.add(new AddedParticle(type, x, y, z, dx, dy, dz, 1, 0));
    }

    /** addAlwaysVisibleParticle */
    public void m_7107_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(type, x, y, z, dx, dy, dz);
    }

    /** addParticle, forced */
    public void m_6493_(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(type, x, y, z, dx, dy, dz);
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // Always true, and only the same object counts as a duplicate; Minecraft's server refuses
        // an entity whose UUID is already present.
        entity.setLevel(this);
        if (!entities.contains(entity))
            entities.add(entity);
        return true;
    }

    /** getEntity by id */
    public Entity m_6815_(int id) {
        for (Entity e : entities)
            if (e.m_19879_() == id)
                return e;
        return null;
    }

    /** Host side: every entity in this level, players included. */
    public List<Entity> entities() {
        return entities;
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e))
                found.add(e);
        return found;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
                found.add(type.cast(e));
        return found;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities)
            if (e instanceof Player p && !e.m_213877_())
                players.add(p);
        return players;
    }

    /** clip: steps along the ray and stops at the first non-air block whose shape (or, for COLLIDER, collision) it enters */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        int steps = (int) Math.ceil(d.m_82553_() * 16);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.m_82549_(d.m_82490_(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = BlockPos.m_274446_(p);
            if (pos.equals(last))
                continue;
            last = pos;
            BlockState state = m_8055_(pos);
            // Fluids are never hit, whatever the context's fluid mode.
            if (state.m_60795_() || ctx.block == ClipContext.Block.COLLIDER && !state.m_60734_().properties.hasCollision)
                continue;
            for (AABB box : state.m_60734_().m_5940_(state, this, pos, net.minecraft.world.phys.shapes.CollisionContext.m_82749_()).m_83299_()) {
                var hit = box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82371_(from, to);
                if (hit.isPresent())
                    return new BlockHitResult(hit.get(), faceOf(hit.get(), pos), pos, false);
            }
        }
        return BlockHitResult.m_82426_(to, Direction.m_122366_(-d.f_82479_, -d.f_82480_, -d.f_82481_), BlockPos.m_274446_(to));
    }

    private static Direction faceOf(Vec3 hit, BlockPos pos) {
        double x = hit.f_82479_ - pos.m_123341_(), y = hit.f_82480_ - pos.m_123342_(), z = hit.f_82481_ - pos.m_123343_();
        double[] dist = {y, 1 - y, z, 1 - z, x, 1 - x};
        int best = 0;
        for (int i = 1; i < 6; i++)
            if (Math.abs(dist[i]) < Math.abs(dist[best]))
                best = i;
        return Direction.values()[best];
    }

    /** getNearestPlayer within a distance of the entity (-1: any distance) */
    public Player m_45930_(Entity from, double distance) {
        Player best = null;
        double bestD = Double.MAX_VALUE;
        // Spectators are included here; Minecraft skips them.
        for (Player p : m_6907_()) {
            double d = p.m_20280_(from);
            if ((distance < 0 || d < distance * distance) && d < bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }
}
