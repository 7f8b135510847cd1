// Stand-in for Minecraft's ParticleEngine (host not available here): particle providers by type with sprite sets read from assets/<ns>/particles/<id>.json (none without one); records every particle asked for, makes and ticks those with a provider.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    /** One particle asked for: its options, position and speed. */
    public record Spawned(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();
    public final List<Spawned> spawned = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public static <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // The set is read now, and the map is shared by all engines; Minecraft fills each engine's
        // set on resource reload.
        PROVIDERS.put(type, registration.m_107419_(loadSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type))));
    }

    public static ParticleProvider<?> getProvider(ParticleType<?> type) {
        return PROVIDERS.get(type);
    }

    private static SpriteSet loadSprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        String[] parts = id.toString().split(":");
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream("assets/" + parts[0] + "/particles/" + parts[1] + ".json")) {
            if (in == null)
                return sprites(sprites);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement texture : json.getAsJsonArray("textures"))
                sprites.add(new TextureAtlasSprite(TextureAtlas.f_118260_, new ResourceLocation(texture.getAsString())));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return sprites(sprites);
    }

    /** A set over the sprites, by age or at random; none when the type has no definition. */
    private static SpriteSet sprites(List<TextureAtlasSprite> sprites) {
        return new SpriteSet() {
            @Override
            public TextureAtlasSprite m_5819_(int age, int lifetime) {
                // With 4 sprites and lifetime 10, age 7 picks index 2 and age 15 is clamped to 3;
                // Minecraft neither clamps nor guards lifetime 0.
                return sprites.isEmpty() ? null : sprites.get(Math.min(sprites.size() - 1, age * (sprites.size() - 1) / Math.max(1, lifetime)));
            }

            @Override
            public TextureAtlasSprite m_213979_(RandomSource random) {
                return sprites.isEmpty() ? null : sprites.get(random.m_188503_(sprites.size()));
            }
        };
    }

    /** Records the request; a type with a provider gets its particle made and added. */
    @SuppressWarnings("unchecked")
    public void add(ClientLevel level, ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        spawned.add(new Spawned(options, x, y, z, xd, yd, zd));
        // Only options that are themselves a ParticleType find a provider; Minecraft looks up the
        // options' getType.
        ParticleProvider<?> provider = options instanceof ParticleType<?> type ? PROVIDERS.get(type) : null;
        if (provider != null) {
            Particle particle = ((ParticleProvider<ParticleOptions>) provider).m_6966_(options, level, x, y, z, xd, yd, zd);
            if (particle != null)
                particles.add(particle);
        }
    }

    /** tick: every live particle once, then the removed ones go */
    public void m_107388_() {
        for (Particle particle : List.copyOf(particles))
            particle.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }
}
