// Stand-in for Minecraft's BlockBehaviour (host not available here): block properties and the overridable block callbacks, doing nothing by default.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** onRemove */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_()))
            level.m_46747_(pos);
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, net.minecraft.world.level.block.Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    /** getSignal: the redstone power this block gives towards a side */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    /** triggerEvent */
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        return false;
    }

    /** hasAnalogOutputSignal */
    public boolean m_7278_(BlockState state) {
        return false;
    }

    /** getAnalogOutputSignal */
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    /** getMenuProvider */
    public net.minecraft.world.MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** updateShape: the state after the neighbour on that side changed */
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** tick (scheduled) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** getDrops: one stack per item entry of each pool of the block's loot table (data/<ns>/loot_tables/blocks/<path>.json); nothing without one */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        net.minecraft.resources.ResourceLocation id = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id == null || properties.noLootTable)
            return drops;
        // Only the item entries of each pool are read, one stack apiece, with rolls, weights,
        // conditions, functions and other entry types ignored, unlike Minecraft's loot evaluation.
        // For example, a pool with a minecraft:item entry for stone and a minecraft:alternatives
        // entry gives one stone.
        try (java.io.InputStream in = BlockBehaviour.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json")) {
            if (in == null)
                return drops;
            com.google.gson.JsonObject table = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (com.google.gson.JsonElement pool : table.getAsJsonArray("pools"))
                for (com.google.gson.JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                        drops.add(new ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return drops;
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returns the outline shape here, while Minecraft's default getVisualShape returns the
        // collision shape.
        return m_5940_(state, level, pos, context);
    }

    /** getLightBlock */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        // Here a non-occluding block always gives 0, while Minecraft returns the full 15 only for
        // solid-render blocks and otherwise 0 when skylight passes down, else 1.
        return properties.canOcclude ? 15 : 0;
    }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        // Follows canOcclude here, while Minecraft checks that the shape is not a full block and
        // the fluid state is empty.
        return !properties.canOcclude;
    }

    /** getRenderShape */
    public net.minecraft.world.level.block.RenderShape m_7514_(BlockState state) {
        return net.minecraft.world.level.block.RenderShape.MODEL;
    }

    /** useShapeForLightOcclusion */
    public boolean m_7923_(BlockState state) {
        return false;
    }

    /** getShadeBrightness */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        // Always 1.0 here, while Minecraft gives 0.2 for blocks whose collision shape is a full
        // block.
        return 1.0f;
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public boolean randomTicks, requiresCorrectToolForDrops, canOcclude = true, hasCollision = true, air, replaceable, noLootTable;
        public float friction = 0.6f;
        /**
         * Defaults to null here, while Minecraft defaults to MapColor.NONE.
         */
        public net.minecraft.world.level.material.MapColor mapColor;
        public net.minecraft.world.level.material.PushReaction pushReaction = net.minecraft.world.level.material.PushReaction.NORMAL;
        public SoundType soundType = SoundType.f_56742_;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        /**
         * All three default to true here, while Minecraft's defaults test for a full-block
         * collision shape, and suffocating and view-blocking also need the block to block motion.
         */
        public StatePredicate isRedstoneConductor = (s, l, p) -> true, isSuffocating = (s, l, p) -> true, isViewBlocking = (s, l, p) -> true;
        /**
         * Defaults to true here, while Minecraft's default needs a sturdy top face and light
         * emission below 14.
         */
        public StateArgumentPredicate<Object> isValidSpawn = (s, l, p, t) -> true;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** sound */
        public Properties m_60918_(SoundType sound) {
            soundType = sound;
            return this;
        }

        /** strength */
        public Properties m_60913_(float destroy, float resistance) {
            destroyTime = destroy;
            explosionResistance = resistance;
            return this;
        }

        /** strength */
        public Properties m_60978_(float both) {
            return m_60913_(both, both);
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        /** friction */
        public Properties m_60911_(float f) {
            friction = f;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        /** randomTicks */
        public Properties m_60977_() {
            randomTicks = true;
            return this;
        }

        /** noOcclusion */
        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        /** isRedstoneConductor */
        public Properties m_60924_(StatePredicate p) {
            isRedstoneConductor = p;
            return this;
        }

        /** isSuffocating */
        public Properties m_60960_(StatePredicate p) {
            isSuffocating = p;
            return this;
        }

        /** isViewBlocking */
        public Properties m_60971_(StatePredicate p) {
            isViewBlocking = p;
            return this;
        }

        /** isValidSpawn */
        @SuppressWarnings("unchecked")
        public Properties m_60922_(StateArgumentPredicate<?> p) {
            isValidSpawn = (StateArgumentPredicate<Object>) p;
            return this;
        }

        /** instrument */
        public Properties m_280658_(NoteBlockInstrument i) {
            instrument = i;
            return this;
        }

        /** noLootTable */
        public Properties m_222994_() {
            noLootTable = true;
            return this;
        }

        /** pushReaction */
        /** mapColor */
        public Properties m_284180_(net.minecraft.world.level.material.MapColor color) {
            mapColor = color;
            return this;
        }

        public Properties m_278166_(net.minecraft.world.level.material.PushReaction reaction) {
            pushReaction = reaction;
            return this;
        }

        /** Host side: marks vanilla's air blocks. */
        public Properties air() {
            air = true;
            return this;
        }

        /** Host side: marks blocks a placement may replace. */
        public Properties replaceable() {
            replaceable = true;
            return this;
        }
    }
}
