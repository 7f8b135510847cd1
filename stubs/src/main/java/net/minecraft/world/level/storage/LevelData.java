// Stand-in for Minecraft's LevelData (host not available here): a level's weather flag.
package net.minecraft.world.level.storage;

public class LevelData {
    private boolean raining;

    /** isRaining */
    public boolean m_6533_() {
        return raining;
    }

    /** setRaining */
    public void m_5565_(boolean raining) {
        this.raining = raining;
    }
}
