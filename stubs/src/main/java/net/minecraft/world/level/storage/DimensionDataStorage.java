// Stand-in for Minecraft's DimensionDataStorage (host not available here): a level's saved data, loaded from and saved into the world save.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** The files of this dimension's data folder: name -> {data: ...}. */
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) {
        this.files = files;
    }

    /** computeIfAbsent: cached, else loaded from the save, else created. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            CompoundTag file = files.get(n);
            // Unlike Minecraft, no data-version upgrade is applied to the loaded tag.
            return file != null ? load.apply(file.m_128469_("data")) : create.get();
        });
    }

    /** Writes every dirty entry to the save. */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                CompoundTag file = new CompoundTag();
                // Unlike Minecraft, no DataVersion is written beside the data tag.
                file.m_128365_("data", data.m_7176_(new CompoundTag()));
                files.put(name, file);
                data.setDirty(false);
            }
        });
    }
}
