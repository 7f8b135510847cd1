// Stand-in for Minecraft's TagKey (host not available here): a named tag of a registry; its members come from data/<ns>/tags/<kind>/<path>.json on the class path.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public final class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    /** location */
    public final ResourceLocation f_203868_;
    private Set<ResourceLocation> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.f_203868_ = location;
    }

    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Each call gives a new object, and equality is by identity; vanilla's TagKey is an
        // interned record, equal by registry and location.
        return new TagKey<>(registry, location);
    }

    @SuppressWarnings("unchecked")
    /** Host side: whether the object is in this tag, as the tag file lists it. */
    public boolean contains(T value) {
        // The members load once, on first use, and are then kept; vanilla's tags follow data pack
        // reloads.
        if (members == null)
            members = load(f_203868_, new HashSet<>());
        for (ForgeRegistry<?> r : ForgeRegistry.ALL)
            if (r.getRegistryKey().m_135782_().equals(registry.m_135782_()))
                return members.contains(((ForgeRegistry<T>) r).getKey(value));
        return false;
    }

    private Set<ResourceLocation> load(ResourceLocation tag, Set<ResourceLocation> into) {
        String kind = registry.m_135782_().m_135815_().equals("block") ? "blocks" : registry.m_135782_().m_135815_().equals("item") ? "items" : registry.m_135782_().m_135815_();
        try {
            // Every pack's file of this tag adds to it: the host's vanilla pack and the mod's.
            String path = "data/" + tag.m_135827_() + "/tags/" + kind + "/" + tag.m_135815_() + ".json";
            List<java.net.URL> urls = new ArrayList<>(java.util.Collections.list(TagKey.class.getClassLoader().getResources("vanilla/" + path)));
            urls.addAll(java.util.Collections.list(TagKey.class.getClassLoader().getResources(path)));
            for (java.net.URL url : urls) {
                try (InputStream in = url.openStream()) {
                    // A file's "replace" flag is ignored, so every file adds to the tag; in
                    // vanilla, a file with replace set to true drops the entries from the packs
                    // below it.
                    for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#"))
                            load(new ResourceLocation(v.substring(1)), into);
                        else
                            into.add(new ResourceLocation(v));
                    }
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("Bad tag file for " + tag, ex);
        }
        return into;
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.m_135782_() + " / " + f_203868_ + "]";
    }
}
