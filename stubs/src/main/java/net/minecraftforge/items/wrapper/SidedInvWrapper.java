// Stand-in for Forge's SidedInvWrapper (host not available here): the slots a worldly container offers to one side, as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper extends InvWrapper {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        super(inv);
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    /**
     * A slot index at or past the face's slot count throws ArrayIndexOutOfBoundsException in this
     * stub, unlike Forge, which maps it to -1 and treats it as empty.
     */
    @Override
    protected int slot(int slot) {
        return inv.m_7071_(side)[slot];
    }

    @Override
    protected boolean canInsert(int slot, ItemStack stack) {
        return inv.m_7155_(slot(slot), stack, side);
    }

    @Override
    public int getSlots() {
        return inv.m_7071_(side).length;
    }
}
