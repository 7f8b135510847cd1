// Stand-in for Forge's ModList (host not available here): the mod ids the host loaded.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>(Set.of("minecraft", "forge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modid) {
        return mods.contains(modid);
    }

    /** Host side: records a loaded mod. */
    public void add(String modid) {
        // Forge's ModList has no add; loading fixes its list.
        mods.add(modid);
    }
}
