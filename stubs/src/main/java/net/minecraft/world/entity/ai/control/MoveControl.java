// Stand-in for Minecraft's MoveControl (host not available here): movement goes through the navigation, so this only holds its mob.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob mob;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }
}
