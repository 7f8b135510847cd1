// Stand-in for Minecraft's FluidState (host not available here): whether a block state holds a fluid.
package net.minecraft.world.level.material;

public final class FluidState {
    /**
     * Two fixed states, not one per fluid.
     */
    public static final FluidState EMPTY = new FluidState(true), WATER = new FluidState(false);
    private final boolean empty;

    private FluidState(boolean empty) {
        this.empty = empty;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return empty;
    }
}
