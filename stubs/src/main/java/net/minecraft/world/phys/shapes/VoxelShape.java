// Stand-in for Minecraft's VoxelShape (host not available here): a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        // Returns the stored list itself, not a new list as Minecraft does.
        return boxes;
    }

    /** isEmpty */
    public boolean m_83281_() {
        return boxes.isEmpty();
    }
}
