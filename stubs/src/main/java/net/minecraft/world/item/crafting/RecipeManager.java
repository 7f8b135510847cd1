// Stand-in for Minecraft's RecipeManager (host not available here): reads data/<ns>/recipes/*.json through the registered serializers and finds the recipe matching a container.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    /** Loads every recipe file under the data directory; a type with no registered serializer is skipped, as the game logs and skips it. */
    public void load(Path data) throws IOException {
        recipes.clear();
        if (!Files.isDirectory(data))
            return;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(p -> p.toString().endsWith(".json") && data.relativize(p).getNameCount() >= 3 && data.relativize(p).getName(1).toString().equals("recipes")).sorted().toList();
        }
        for (Path file : files) {
            Path rel = data.relativize(file);
            String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/').replaceAll("\\.json$", "");
            ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), path);
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // A serializer that throws, or a file with no "type", ends the whole load here;
            // Minecraft logs that recipe and skips it, and Forge also drops one whose "conditions"
            // fail.
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (serializer != null)
                recipes.add(serializer.m_6729_(id, json));
        }
    }

    /** getRecipeFor */
    @SuppressWarnings("unchecked")
    public <C, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes)
            if (recipe.m_6671_() == type && ((T) recipe).m_5818_(container, level))
                return Optional.of((T) recipe);
        return Optional.empty();
    }
}
