// Stand-in for Minecraft's WorldlyContainer (host not available here): a container with per-side slots.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    /** getSlotsForFace */
    int[] m_7071_(Direction side);

    /** canPlaceItemThroughFace */
    boolean m_7155_(int index, ItemStack stack, Direction side);

    /** canTakeItemThroughFace */
    boolean m_7157_(int index, ItemStack stack, Direction side);
}
