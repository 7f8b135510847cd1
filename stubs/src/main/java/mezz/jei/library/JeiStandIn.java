// Stand-in for JEI's plugin loader and recipe registry (JEI not available here): after the mod has loaded, finds its @JeiPlugin classes, runs their registrations in JEI's order and keeps what they register.
package mezz.jei.library;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.placement.IPlaceable;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fml.loading.StandInLauncher;

public final class JeiStandIn implements IJeiHelpers, IGuiHelper, IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IRecipeTransferRegistration {
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {
    };
    private static JeiStandIn instance;

    public final List<IModPlugin> plugins = new ArrayList<>();
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<IRecipeTransferInfo<?, ?>> transferInfos = new ArrayList<>();

    /** Boots the mod (once), then JEI (once): constructs every @JeiPlugin class of the mod and runs its registrations. */
    public static synchronized JeiStandIn boot() {
        StandInLauncher.boot();
        if (instance == null) {
            JeiStandIn jei = new JeiStandIn();
            try {
                for (Class<?> c : findPluginClasses())
                    jei.plugins.add((IModPlugin) c.getConstructor().newInstance());
            } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
                throw new IllegalStateException("JEI plugin loading failed", e);
            }
            // Each phase runs for every plugin before the next phase starts, so any plugin's
            // recipes and catalysts are registered after all categories exist.
            jei.plugins.forEach(p -> p.registerCategories(jei));
            jei.plugins.forEach(p -> p.registerRecipes(jei));
            jei.plugins.forEach(p -> p.registerRecipeCatalysts(jei));
            jei.plugins.forEach(p -> p.registerRecipeTransferHandlers(jei));
            // The instance is stored only after every registration has returned, so a plugin that
            // throws leaves it null and the next boot() starts again.
            instance = jei;
        }
        return instance;
    }

    /** Classes on the mod's class path root whose class file names @JeiPlugin and that carry it. */
    private static List<Class<?>> findPluginClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        URL url = JeiStandIn.class.getClassLoader().getResource("META-INF/mods.toml");
        if (url == null)
            throw new IllegalStateException("META-INF/mods.toml not found: the mod is not on the class path");
        // mods.toml sits in META-INF under the class path root, so two parents up is that root,
        // and only classes under it are searched.
        Path root = Paths.get(url.toURI()).getParent().getParent();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            // Sorting the paths makes the plugins get constructed in the same order on every run.
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        List<Class<?>> found = new ArrayList<>();
        for (Path p : files) {
            // JEI itself learns of plugins from the mod loader's annotation scan; here each class
            // file's bytes are searched for the annotation's descriptor, and a hit is then loaded
            // without initialising it and kept only if it really carries @JeiPlugin.
            if (!new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;"))
                continue;
            // Both separators are replaced so the name comes out right on any file system.
            String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
            Class<?> c = Class.forName(name, false, JeiStandIn.class.getClassLoader());
            if (c.isAnnotationPresent(JeiPlugin.class))
                found.add(c);
        }
        return found;
    }

    /** Shows one recipe as JEI's recipe view does: its category lays out the slots, adds its extras, then draws on the given graphics. */
    @SuppressWarnings("unchecked")
    public <T> RecipeLayout show(RecipeType<T> type, T recipe, GuiGraphics graphics) {
        IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
        RecipeLayout layout = new RecipeLayout();
        // Every recipe is laid out as if nothing were focused, whereas JEI passes the focus the
        // user picked.
        category.setRecipe(layout, recipe, NO_FOCUS);
        category.createRecipeExtras(layout, recipe, NO_FOCUS);
        category.draw(recipe, layout, graphics, 0, 0);
        return layout;
    }

    /** The transfer info JEI uses for a recipe over an open menu: registered for the menu's class, menu type and the recipe's type, and able to handle it; null if none. */
    @SuppressWarnings("unchecked")
    public <C extends AbstractContainerMenu, R> IRecipeTransferInfo<C, R> transferInfo(C menu, RecipeType<R> type, R recipe) {
        for (IRecipeTransferInfo<?, ?> found : transferInfos) {
            IRecipeTransferInfo<C, R> info = (IRecipeTransferInfo<C, R>) found;
            // An info whose menu type is empty matches any menu of its class.
            if (info.getContainerClass().isInstance(menu) && info.getRecipeType().equals(type) && info.getMenuType().map(t -> t == menu.m_6772_()).orElse(true) && info.canHandle(menu, recipe))
                return info;
        }
        return null;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added)
            categories.put(category.getRecipeType(), category);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added);
    }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes)
            catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferInfo<C, R> recipeTransferInfo) {
        transferInfos.add(recipeTransferInfo);
    }

    @Override
    public IDrawable createBlankDrawable(int width, int height) {
        return new Drawable("blank", null, 0, 0, width, height, 0, 0, null);
    }

    @Override
    public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
        int[] textureSize = {256, 256};
        return new IDrawableBuilder() {
            @Override
            public IDrawableBuilder setTextureSize(int w, int h) {
                textureSize[0] = w;
                textureSize[1] = h;
                return this;
            }

            @Override
            public IDrawable build() {
                return new Drawable("texture", texture, u, v, width, height, textureSize[0], textureSize[1], null);
            }
        };
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack ingredient) {
        return new Drawable("item", null, 0, 0, 16, 16, 0, 0, ingredient);
    }

    @Override
    public IDrawable getSlotDrawable() {
        return new Drawable("slot", null, 0, 0, 18, 18, 0, 0, null);
    }

    @Override
    public IDrawable getOutputSlot() {
        return new Drawable("output_slot", null, 0, 0, 26, 26, 0, 0, null);
    }

    /** A drawable: a blank area, part of a texture sheet, an item, or one of JEI's slot frames or arrow. */
    public record Drawable(String kind, ResourceLocation texture, int u, int v, int width, int height, int textureWidth, int textureHeight, ItemStack stack) implements IDrawable {
    }

    /** One recipe as shown: its slots and the extras (frames, arrow) placed around them. */
    public static final class RecipeLayout implements IRecipeLayoutBuilder, IRecipeExtrasBuilder, IRecipeSlotsView {
        public final List<RecipeSlot> slots = new ArrayList<>();
        public final List<Placed> extras = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            RecipeSlot slot = new RecipeSlot(role, x, y);
            slots.add(slot);
            return slot;
        }

        @Override
        public void addDrawable(IDrawable drawable, int x, int y) {
            extras.add(new Placed(drawable, x, y));
        }

        @Override
        public IPlaceable addRecipeArrow() {
            Placed arrow = new Placed(new Drawable("arrow", null, 0, 0, 24, 17, 0, 0, null), 0, 0);
            extras.add(arrow);
            return arrow;
        }
    }

    /** A slot at x, y with the ingredients it cycles through: ItemStacks, Ingredients or FluidAmounts. */
    public static final class RecipeSlot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<Object> ingredients = new ArrayList<>();

        RecipeSlot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            ingredients.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) {
            ingredients.add(new FluidAmount(fluid, amount));
            return this;
        }
    }

    public record FluidAmount(Fluid fluid, long amount) {
    }

    /** A drawable placed in a recipe view. */
    public static final class Placed implements IPlaceable {
        public final IDrawable drawable;
        public int x;
        public int y;

        Placed(IDrawable drawable, int x, int y) {
            this.drawable = drawable;
            setPosition(x, y);
        }

        @Override
        public IPlaceable setPosition(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }
    }
}
