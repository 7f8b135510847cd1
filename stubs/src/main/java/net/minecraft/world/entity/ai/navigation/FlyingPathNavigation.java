// Stand-in for Minecraft's FlyingPathNavigation (host not available here): flies straight toward the goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors, canFloat, canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean flies() {
        return true;
    }

    /** setCanOpenDoors */
    public void m_26440_(boolean v) {
        // These flags are only stored and never read, where Minecraft's path finding uses them.
        canOpenDoors = v;
    }

    /** setCanFloat */
    public void m_7008_(boolean v) {
        canFloat = v;
    }

    /** setCanPassDoors */
    public void m_26443_(boolean v) {
        canPassDoors = v;
    }
}
