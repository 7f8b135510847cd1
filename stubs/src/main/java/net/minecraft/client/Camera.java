// Stand-in for Minecraft's Camera (host not available here): the view position, set from the player's eyes each client tick.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** setPosition */
    public void m_90584_(Vec3 position) {
        // Public here, whereas Minecraft's setPosition is protected.
        this.position = position;
    }
}
