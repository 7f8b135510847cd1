// Stand-in for Minecraft's BaseContainerBlockEntity (host not available here): a block entity that is a container and opens its own menu, with an optional custom name.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public Component m_7770_() {
        return name;
    }

    @Override
    public Component m_5446_() {
        return name != null ? name : m_6820_();
    }

    /** getDefaultName */
    protected abstract Component m_6820_();

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Opens with no lock check, while Minecraft's version gives null when the player's key
        // does not match the container's LockCode.
        return m_6555_(id, inventory);
    }

    /** createMenu */
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);
}
