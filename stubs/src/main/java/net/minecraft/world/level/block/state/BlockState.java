// Stand-in for Minecraft's BlockState (host not available here): one shared state of a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final StateDefinition<?, ?> definition;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.definition = definition;
        this.values = values;
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    /** setValue: the shared state with this one value changed */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.m_6908_().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return definition.state(changed);
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** is(Block) */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(block);
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties.air;
    }

    /** getFluidState: the water block holds water, every other block none */
    public net.minecraft.world.level.material.FluidState m_60819_() {
        // Waterlogged states and any fluid block other than water give EMPTY here, unlike
        // Minecraft, where the fluid state comes from the block and waterlogged states hold water.
        return block == net.minecraft.world.level.block.Blocks.f_49990_ ? net.minecraft.world.level.material.FluidState.WATER : net.minecraft.world.level.material.FluidState.EMPTY;
    }

    /** canBeReplaced(BlockPlaceContext) */
    public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext context) {
        // The context is ignored, unlike Minecraft, which also refuses replacement when the held
        // item is this block's own item.
        return m_247087_();
    }

    /** canBeReplaced */
    public boolean m_247087_() {
        return block.properties.replaceable || m_60795_();
    }

    /** hasBlockEntity */
    public boolean m_155947_() {
        return block instanceof EntityBlock;
    }

    /** getDestroySpeed */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    /** Forge: the light this state gives off. */
    public int getLightEmission(BlockGetter level, BlockPos pos) {
        return block.properties.lightEmission.applyAsInt(this);
    }

    /** Forge: whether the player's tool may harvest this state. */
    public boolean canHarvestBlock(BlockGetter level, BlockPos pos, Player player) {
        return block.canHarvestBlock(this, level, pos, player);
    }

    @Override
    public String toString() {
        return "Block{" + block + "}" + (values.isEmpty() ? "" : values.toString());
    }
}
