/*
 * Menu for an MWEmitterBlockBlockEntity at a given position, with no slots of its own. The block
 * entity is looked up once when the menu is built, and the validity check relies on that lookup.
 */
package net.soldedor.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldedor.block.entity.MWEmitterBlockBlockEntity;
import net.soldedor.registration.ModRegisterEnergySp;

public class EmitterMenu extends AbstractContainerMenu {
    public final MWEmitterBlockBlockEntity blockEntity;
    public final Player player;
    public final Level level;
    public final BlockPos pos;

    public EmitterMenu(int containerId, Inventory inv, BlockPos pos) {
        super(ModRegisterEnergySp.MW_EMITTER_MENU, containerId);
        this.player = inv.f_35978_;
        this.level = inv.f_35978_.m_9236_();
        this.pos = pos;

        // If the position holds no block entity, or one of another type, the field stays null and
        // the menu reports itself invalid.
        if (level.m_7702_(pos) instanceof MWEmitterBlockBlockEntity emitter) {
            this.blockEntity = emitter;
        } else {
            this.blockEntity = null;
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        if (blockEntity == null) return false;
        // The player's position is compared against the block centre, each coordinate plus 0.5,
        // and the result must not exceed 64.0.
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }
}
