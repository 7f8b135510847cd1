// Stand-in for Minecraft's SoundManager (host not available here): resolves sound ids from the assets/<namespace>/sounds.json of the host's vanilla pack and the mod, and hands sounds to the sound engine.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    private final SoundEngine soundEngine = new SoundEngine(this);
    private final Map<ResourceLocation, WeighedSoundEvents> registry = new HashMap<>();
    private final Set<String> loadedNamespaces = new HashSet<>();

    /** getSoundEvent: the event a sounds.json lists under this id, or null for an id none lists */
    public WeighedSoundEvents m_120384_(ResourceLocation location) {
        // Loaded lazily on the first lookup of each namespace, unlike Minecraft, which loads every
        // sounds.json on resource reload.
        if (loadedNamespaces.add(location.m_135827_()))
            load(location.m_135827_());
        return registry.get(location);
    }

    /** Every pack's sounds.json of the namespace adds its events: the host's vanilla pack and the mod's. */
    private void load(String namespace) {
        String path = "assets/" + namespace + "/sounds.json";
        try {
            List<URL> urls = Collections.list(SoundManager.class.getClassLoader().getResources("vanilla/" + path));
            urls.addAll(Collections.list(SoundManager.class.getClassLoader().getResources(path)));
            for (URL url : urls)
                try (InputStream in = url.openStream()) {
                    // Only the event ids are read; each entry's sounds list and replace flag are
                    // ignored, unlike Minecraft.
                    for (String event : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().keySet())
                        registry.put(new ResourceLocation(namespace, event), new WeighedSoundEvents(new ResourceLocation(namespace, event)));
                }
        } catch (IOException ex) {
            throw new IllegalStateException("Bad sounds.json for " + namespace, ex);
        }
    }

    /** play */
    public void m_120367_(SoundInstance sound) {
        soundEngine.m_120312_(sound);
    }

    /** tick */
    public void m_120389_(boolean paused) {
        soundEngine.m_120302_(paused);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return soundEngine.m_120305_(sound);
    }

    /** Host side: opens the OpenAL device and context, as the game does at start. */
    public void loadLibrary() {
        soundEngine.loadLibrary();
    }

    /** Every sound played so far, as the engine received it after PlaySoundEvent. */
    public List<SoundInstance> getPlayed() {
        return soundEngine.getPlayed();
    }
}
