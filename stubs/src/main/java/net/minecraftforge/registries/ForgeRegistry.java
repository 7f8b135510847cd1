// Stand-in for Forge's registry (host not available here): a real ordered id -> object map; ALL lists the registries in firing order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();

    public ForgeRegistry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
        ALL.add(this);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        if (byKey.containsKey(id))
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byKey.put(id, value);
        keyOf.put(value, id);
        byId.add(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byKey.containsKey(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return byKey.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keyOf.get(value);
    }

    /**
     * Forge returns unmodifiable views; this and getValues return live views of byKey, so removing
     * through them changes the registry.
     */
    @Override
    public Set<ResourceLocation> getKeys() {
        return byKey.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return byKey.values();
    }

    @Override
    public Iterator<V> iterator() {
        return byKey.values().iterator();
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return getKey(value);
    }

    @Override
    public int m_7447_(V value) {
        for (int i = 0; i < byId.size(); i++)
            if (byId.get(i) == value)
                return i;
        return -1;
    }

    @Override
    public V m_7942_(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }
}
