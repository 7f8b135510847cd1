// Stand-in for Minecraft's MoveControl (host not available here): movement goes through the navigation, so this holds nothing.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {
    }
}
