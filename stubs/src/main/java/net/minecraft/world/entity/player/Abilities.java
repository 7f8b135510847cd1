// Stand-in for Minecraft's Abilities (host not available here).
package net.minecraft.world.entity.player;

/**
 * The game keeps these four flags apart.
 */
public class Abilities {
    /** invulnerable, flying, mayfly, instabuild */
    public boolean f_35937_;
    /** mayBuild */
    public boolean f_35938_ = true;
}
