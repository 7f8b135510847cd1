// Stand-in for Minecraft's GroundPathNavigation (host not available here): walks level toward the goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean flies() {
        return false;
    }

    /** setCanOpenDoors */
    public void m_26477_(boolean v) {
        // Stored but never read, where Minecraft lets the mob path through doors.
        canOpenDoors = v;
    }
}
