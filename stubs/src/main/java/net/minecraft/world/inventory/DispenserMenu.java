// Stand-in for Minecraft's DispenserMenu (host not available here): a 3x3 container over the player inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DispenserMenu extends AbstractContainerMenu {
    private final Container dispenser;

    public DispenserMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(9));
    }

    public DispenserMenu(int id, Inventory inventory, Container container) {
        // No container size check or startOpen call, unlike the game.
        super(MenuType.GENERIC_3x3, id);
        this.dispenser = container;
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
                m_38897_(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
    }

    @Override
    public boolean m_6875_(Player player) {
        return dispenser.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Always empty, while the game's dispenser menu moves shift-clicked stacks between grid
        // and inventory.
        return ItemStack.f_41583_;
    }
}
