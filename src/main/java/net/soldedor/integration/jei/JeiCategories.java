/*
 * Defines the JEI recipe categories for the mod's machines. Each category is keyed by a public
 * RecipeType constant that pairs MOD_ID and a path with the JeiRecipeData entry class it displays.
 * register builds one instance of each category using JEI's gui helper. BaseCategory holds the
 * title, background, icon and slot frame drawables, which do not depend on any recipe. Each
 * subclass places ingredients in setRecipe, draws frames and an arrow in createRecipeExtras, and
 * writes text in draw. The coordinates used in setRecipe and createRecipeExtras must agree,
 * because the frames are drawn separately from the slots they surround.
 */
package net.soldedor.integration.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.soldedor.init.Universe3090ModBlocks;
import net.soldedor.init.Universe3090ModItems;

public final class JeiCategories {

	/**
	 * Namespace of each RecipeType id below; the texture ResourceLocations spell out the same
	 * string separately, so changing it here does not move the textures.
	 */
	private static final String MOD_ID = "universe3090";

	public static final RecipeType<JeiRecipeData.SmelterEntry> SMELTER =
		RecipeType.create(MOD_ID, "smelter", JeiRecipeData.SmelterEntry.class);
	public static final RecipeType<JeiRecipeData.ExtractorEntry> EXTRACTOR =
		RecipeType.create(MOD_ID, "extractor", JeiRecipeData.ExtractorEntry.class);
	public static final RecipeType<JeiRecipeData.ItemEntry> EMERALD_COMBINER =
		RecipeType.create(MOD_ID, "emerald_combiner", JeiRecipeData.ItemEntry.class);
	/**
	 * The path is armor_crafter, not crafter as in the title key, so anything looking this type up
	 * by id must use armor_crafter.
	 */
	public static final RecipeType<JeiRecipeData.CrafterEntry> CRAFTER =
		RecipeType.create(MOD_ID, "armor_crafter", JeiRecipeData.CrafterEntry.class);
	public static final RecipeType<JeiRecipeData.ConstructorEntry> CONSTRUCTOR =
		RecipeType.create(MOD_ID, "constructor", JeiRecipeData.ConstructorEntry.class);
	public static final RecipeType<JeiRecipeData.ChargerEntry> CHARGER =
		RecipeType.create(MOD_ID, "charger", JeiRecipeData.ChargerEntry.class);

	private JeiCategories() {
	}

	/**
	 * Creates one instance of each of the six categories, and all of them share the one IGuiHelper
	 * taken from the JEI helpers; a category class left out of this call is never shown.
	 */
	public static void register(IRecipeCategoryRegistration registration) {
		IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
		registration.addRecipeCategories(
			new SmelterCategory(guiHelper),
			new ExtractorCategory(guiHelper),
			new EmeraldCategory(guiHelper),
			new CrafterCategory(guiHelper),
			new ConstructorCategory(guiHelper),
			new ChargerCategory(guiHelper)
		);
	}

	/**
	 * Width and height are reported separately from the background, so the category area can be
	 * taller than its texture. CrafterCategory, for example, puts its 176 by 80 texture in a 176
	 * by 105 area, which leaves room for the hint drawn at y 84.
	 */
	private static abstract class BaseCategory<T> implements IRecipeCategory<T> {

		private final RecipeType<T> type;
		private final Component title;
		private final IDrawable background;
		private final IDrawable icon;
		private final IDrawable slot;
		private final IDrawable outputSlot;
		private final int width;
		private final int height;

		/**
		 * Passes a null background, so the other constructor builds a blank drawable of width by
		 * height; the zero bgWidth and bgHeight then go unused.
		 */
		protected BaseCategory(RecipeType<T> type, String titleKey, ItemStack iconStack, IGuiHelper guiHelper,
							   int width, int height) {
			this(type, titleKey, iconStack, guiHelper, width, height, null, 0, 0);
		}

		/**
		 * For a texture, the sheet is treated as bgWidth wide and 166 tall, and the bgWidth by
		 * bgHeight region at its top-left corner is drawn. SmelterCategory, for example, draws 176
		 * by 96 out of a 176 by 166 sheet.
		 */
		protected BaseCategory(RecipeType<T> type, String titleKey, ItemStack iconStack, IGuiHelper guiHelper,
							   int width, int height, ResourceLocation background, int bgWidth, int bgHeight) {
			this.type = type;
			this.title = Component.m_237115_(titleKey);
			// Without a texture a blank area of the category size is used
			this.background = background == null
				? guiHelper.createBlankDrawable(width, height)
				: guiHelper.drawableBuilder(background, 0, 0, bgWidth, bgHeight).setTextureSize(bgWidth, 166).build();
			this.icon = guiHelper.createDrawableItemStack(iconStack);
			this.slot = guiHelper.getSlotDrawable();
			this.outputSlot = guiHelper.getOutputSlot();
			this.width = width;
			this.height = height;
		}

		@Override
		public RecipeType<T> getRecipeType() {
			return type;
		}

		@Override
		public Component getTitle() {
			return title;
		}

		@Override
		public IDrawable getBackground() {
			return background;
		}

		@Override
		public int getWidth() {
			return width;
		}

		@Override
		public int getHeight() {
			return height;
		}

		@Override
		public IDrawable getIcon() {
			return icon;
		}

		/**
		 * x and y are the same item coordinates given to builder.addSlot; the frame is drawn one
		 * pixel up and to the left so that it surrounds the item.
		 */
		protected void addSlot(IRecipeExtrasBuilder extras, int x, int y) {
			extras.addDrawable(slot, x - 1, y - 1);
		}

		/**
		 * The output frame is larger, so it is shifted five pixels up and left: an output placed
		 * at 133,32 gets its frame at 128,27.
		 */
		protected void addOutputSlot(IRecipeExtrasBuilder extras, int x, int y) {
			extras.addDrawable(outputSlot, x - 5, y - 5);
		}

		/**
		 * Unlike the two frame helpers, this uses x and y exactly as given.
		 */
		protected void addArrow(IRecipeExtrasBuilder extras, int x, int y) {
			extras.addRecipeArrow().setPosition(x, y);
		}

		/**
		 * Passes the key with energy and ticks as its two arguments to m_280614_, together with
		 * the colour 0x555555 and false, the same values used by the categories that draw their
		 * own text.
		 */
		protected void drawInfo(GuiGraphics graphics, String key, int energy, int ticks, int x, int y) {
			graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_(key, energy, ticks), x, y, 0x555555, false);
		}
	}

	/**
	 * Shows up to four inputs on the smelter_jei texture, each input being a list of alternatives
	 * given to addIngredients, plus one output.
	 */
	public static final class SmelterCategory extends BaseCategory<JeiRecipeData.SmelterEntry> {

		public SmelterCategory(IGuiHelper guiHelper) {
			super(SMELTER, "category.universe3090.smelter", new ItemStack(Universe3090ModBlocks.SMELTERBLOCK.get()),
				guiHelper, 176, 96, new ResourceLocation("universe3090", "textures/screens/smelter_jei.png"), 176, 96);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.SmelterEntry recipe, IFocusGroup focuses) {
			// There is one row per input slot, so an entry must have at most four inputs; a fifth
			// index would fall outside this table.
			int[][] positions = {{39, 13}, {39, 33}, {39, 54}, {89, 52}};
			for (int i = 0; i < recipe.inputs().size(); i++) {
				builder.addSlot(RecipeIngredientRole.INPUT, positions[i][0], positions[i][1])
					.addIngredients(recipe.inputs().get(i));
			}
			builder.addSlot(RecipeIngredientRole.OUTPUT, 133, 32).addItemStack(recipe.output());
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.SmelterEntry recipe, IFocusGroup focuses) {
			// Frames are drawn for all four input positions even when the recipe has fewer inputs,
			// which keeps the machine layout fixed.
			addSlot(extras, 39, 13);
			addSlot(extras, 39, 33);
			addSlot(extras, 39, 54);
			addSlot(extras, 89, 52);
			addOutputSlot(extras, 133, 32);
			addArrow(extras, 105, 34);
		}

		@Override
		public void draw(JeiRecipeData.SmelterEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			// At y 78 the text sits below the lowest slot and inside the 96-pixel height.
			drawInfo(graphics, "category.universe3090.machine_info", recipe.energy(), recipe.ticks(), 8, 78);
		}
	}

	/**
	 * Uses an untextured 220 by 116 area whose layout depends on the recipe: item inputs, an
	 * optional input fluid in the left or right tank, and an item output, a fluid output, both or
	 * neither.
	 */
	public static final class ExtractorCategory extends BaseCategory<JeiRecipeData.ExtractorEntry> {

		public ExtractorCategory(IGuiHelper guiHelper) {
			super(EXTRACTOR, "category.universe3090.extractor", new ItemStack(Universe3090ModBlocks.EXTRACTOR.get()),
				guiHelper, 220, 116);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.ExtractorEntry recipe, IFocusGroup focuses) {
			// A single empty container input goes into the container slot only
			int[][] itemPositions = recipe.itemInputs().size() == 1
				&& (recipe.itemInputs().get(0).m_150930_(Items.f_42446_)
					|| recipe.itemInputs().get(0).m_150930_(Universe3090ModItems.KOLBA.get()))
				? new int[][]{{111, 58}}
				: new int[][]{{75, 35}, {111, 58}};
			// The bound on itemPositions.length means that, outside the container case, at most
			// two item inputs get slots; any further inputs are not shown.
			for (int i = 0; i < recipe.itemInputs().size() && i < itemPositions.length; i++) {
				builder.addSlot(RecipeIngredientRole.INPUT, itemPositions[i][0], itemPositions[i][1])
					.addItemStack(recipe.itemInputs().get(i));
			}
			if (recipe.inputFluid() != null) {
				// A tank named water puts the fluid in the left tank at x 14. Any other name, null
				// included, uses x 187, which is also where a fluid output is placed.
				int x = "water".equals(recipe.inputTank()) ? 14 : 187;
				builder.addSlot(RecipeIngredientRole.INPUT, x, 15).addFluidStack(recipe.inputFluid(), recipe.inputFluidAmount());
			}
			// The item output and fluid output are checked separately, so either one, both or
			// neither may appear.
			if (recipe.hasItemOutput()) {
				builder.addSlot(RecipeIngredientRole.OUTPUT, 147, 34).addItemStack(recipe.itemOutput());
			}
			if (recipe.hasFluidOutput()) {
				builder.addSlot(RecipeIngredientRole.OUTPUT, 187, 15).addFluidStack(recipe.outputFluid(), recipe.outputFluidAmount());
			}
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.ExtractorEntry recipe, IFocusGroup focuses) {
			// This must give the same answer as the test in setRecipe, or the frames would not
			// line up with the ingredient slots.
			boolean fillingContainer = recipe.itemInputs().size() == 1
				&& (recipe.itemInputs().get(0).m_150930_(Items.f_42446_)
					|| recipe.itemInputs().get(0).m_150930_(Universe3090ModItems.KOLBA.get()));
			if (fillingContainer) {
				addSlot(extras, 111, 58);
			} else {
				// This frame is drawn even when there are no item inputs, while the second frame
				// needs at least two inputs, matching the two-slot layout.
				addSlot(extras, 75, 35);
				if (recipe.itemInputs().size() > 1) {
					addSlot(extras, 111, 58);
				}
			}
			if (recipe.inputFluid() != null) {
				// Picks the tank the same way setRecipe does, so the frame surrounds the fluid
				// slot.
				addSlot(extras, "water".equals(recipe.inputTank()) ? 14 : 187, 15);
			}
			if (recipe.hasItemOutput()) {
				addOutputSlot(extras, 147, 34);
			}
			if (recipe.hasFluidOutput()) {
				addOutputSlot(extras, 187, 15);
			}
			// The arrow is drawn for every extractor recipe, whatever its outputs.
			addArrow(extras, 130, 34);
		}

		@Override
		public void draw(JeiRecipeData.ExtractorEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			// At y 98 the text sits below the slots and inside the 116-pixel height.
			drawInfo(graphics, "category.universe3090.machine_info", recipe.energy(), recipe.ticks(), 8, 98);
		}
	}

	/**
	 * Maps a single item input to a single item output on the eci texture.
	 */
	public static final class EmeraldCategory extends BaseCategory<JeiRecipeData.ItemEntry> {

		public EmeraldCategory(IGuiHelper guiHelper) {
			super(EMERALD_COMBINER, "category.universe3090.emerald_combiner",
				new ItemStack(Universe3090ModBlocks.EMERALD_COMBINER.get()), guiHelper, 176, 90,
				new ResourceLocation("universe3090", "textures/screens/eci.png"), 176, 90);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.ItemEntry recipe, IFocusGroup focuses) {
			builder.addSlot(RecipeIngredientRole.INPUT, 44, 35).addItemStack(recipe.input());
			builder.addSlot(RecipeIngredientRole.OUTPUT, 116, 34).addItemStack(recipe.output());
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.ItemEntry recipe, IFocusGroup focuses) {
			addSlot(extras, 44, 35);
			addOutputSlot(extras, 116, 34);
			addArrow(extras, 76, 35);
		}

		@Override
		public void draw(JeiRecipeData.ItemEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			drawInfo(graphics, "category.universe3090.machine_info", recipe.energy(), recipe.ticks(), 8, 72);
		}
	}

	/**
	 * Places non-empty inputs on a grid of up to five columns with three rows each, with the
	 * output to the right of the arrow.
	 */
	public static final class CrafterCategory extends BaseCategory<JeiRecipeData.CrafterEntry> {

		public CrafterCategory(IGuiHelper guiHelper) {
			super(CRAFTER, "category.universe3090.crafter", new ItemStack(Universe3090ModBlocks.CRAFTERBRONI.get()),
				guiHelper, 176, 105, new ResourceLocation("universe3090", "textures/screens/wowabronyacraftring.png"), 176, 80);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.CrafterEntry recipe, IFocusGroup focuses) {
			for (int i = 0; i < recipe.inputs().size(); i++) {
				// Inputs for which m_41619_ returns true are skipped, but the index still
				// advances, so later inputs keep their grid cell. Index 4, for example, lands at
				// column 1, row 1, which is 31,41.
				if (!recipe.inputs().get(i).m_41619_()) {
					builder.addSlot(RecipeIngredientRole.INPUT, crafterX(i), crafterY(i)).addItemStack(recipe.inputs().get(i));
				}
			}
			builder.addSlot(RecipeIngredientRole.OUTPUT, 141, 41).addItemStack(recipe.output());
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.CrafterEntry recipe, IFocusGroup focuses) {
			// Uses the same skip test as setRecipe, so a frame is drawn only around a slot that
			// was placed.
			for (int i = 0; i < recipe.inputs().size(); i++) {
				if (!recipe.inputs().get(i).m_41619_()) {
					addSlot(extras, crafterX(i), crafterY(i));
				}
			}
			addOutputSlot(extras, 141, 41);
			addArrow(extras, 116, 41);
		}

		// Inputs are laid out column by column, three slots per column
		private static int crafterX(int index) {
			// With five columns the index must be below 15; index 14 gives column 4, at x 99.
			return new int[]{8, 31, 54, 77, 99}[index / 3];
		}

		private static int crafterY(int index) {
			// Index 14 gives row 2, at y 61.
			return new int[]{20, 41, 61}[index % 3];
		}

		@Override
		public void draw(JeiRecipeData.CrafterEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			// The hint at y 84 falls below the 80-pixel texture but inside the 105-pixel category
			// height.
			graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("category.universe3090.button_hint"), 8, 84, 0x555555, false);
		}
	}

	/**
	 * Places up to twenty non-empty inputs on a grid of five columns with four rows each, plus a
	 * separate port input and one output.
	 */
	public static final class ConstructorCategory extends BaseCategory<JeiRecipeData.ConstructorEntry> {

		public ConstructorCategory(IGuiHelper guiHelper) {
			super(CONSTRUCTOR, "category.universe3090.constructor", new ItemStack(Universe3090ModBlocks.INTERFACECONSTRUCTOR.get()),
				guiHelper, 176, 122, new ResourceLocation("universe3090", "textures/screens/constructorinterface.png"), 176, 80);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.ConstructorEntry recipe, IFocusGroup focuses) {
			for (int i = 0; i < recipe.inputs().size(); i++) {
				if (!recipe.inputs().get(i).m_41619_()) {
					builder.addSlot(RecipeIngredientRole.INPUT, constructorX(i), constructorY(i)).addItemStack(recipe.inputs().get(i));
				}
			}
			// The port item always gets its own input slot below the grid, at y 82, which is
			// outside the 80-pixel texture but inside the 122-pixel height.
			builder.addSlot(RecipeIngredientRole.INPUT, 105, 82).addItemStack(recipe.port());
			builder.addSlot(RecipeIngredientRole.OUTPUT, 130, 32).addItemStack(recipe.output());
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.ConstructorEntry recipe, IFocusGroup focuses) {
			for (int i = 0; i < recipe.inputs().size(); i++) {
				if (!recipe.inputs().get(i).m_41619_()) {
					addSlot(extras, constructorX(i), constructorY(i));
				}
			}
			addSlot(extras, 105, 82);
			addOutputSlot(extras, 130, 32);
			addArrow(extras, 105, 34);
		}

		// Inputs are laid out column by column, four slots per column
		private static int constructorX(int index) {
			// With five columns the index must be below 20; index 9, for example, gives column 2,
			// at x 44.
			return new int[]{4, 24, 44, 64, 83}[index / 4];
		}

		private static int constructorY(int index) {
			// Index 9 gives row 1, at y 23, so that input appears at 44,23.
			return new int[]{3, 23, 42, 61}[index % 4];
		}

		@Override
		public void draw(JeiRecipeData.ConstructorEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			// At y 103 the hint sits below the port slot, which starts at y 82.
			graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237115_("category.universe3090.constructor_hint"), 8, 103, 0x555555, false);
		}
	}

	/**
	 * Uses an untextured 220 by 72 area that shows inputs in a single row and the output at the
	 * right end.
	 */
	public static final class ChargerCategory extends BaseCategory<JeiRecipeData.ChargerEntry> {

		public ChargerCategory(IGuiHelper guiHelper) {
			super(CHARGER, "category.universe3090.charger", new ItemStack(Universe3090ModBlocks.CHARGER.get()), guiHelper, 220, 72);
		}

		@Override
		public void setRecipe(IRecipeLayoutBuilder builder, JeiRecipeData.ChargerEntry recipe, IFocusGroup focuses) {
			for (int i = 0; i < recipe.inputs().size(); i++) {
				// Each input is placed 18 pixels to the right of the previous one, so input 4 sits
				// at x 80; this loop puts no limit on the number of inputs.
				builder.addSlot(RecipeIngredientRole.INPUT, 8 + i * 18, 18).addItemStack(recipe.inputs().get(i));
			}
			builder.addSlot(RecipeIngredientRole.OUTPUT, 186, 18).addItemStack(recipe.output());
		}

		@Override
		public void createRecipeExtras(IRecipeExtrasBuilder extras, JeiRecipeData.ChargerEntry recipe, IFocusGroup focuses) {
			for (int i = 0; i < recipe.inputs().size(); i++) {
				// Uses the same x formula as setRecipe so that each frame lines up with its slot.
				addSlot(extras, 8 + i * 18, 18);
			}
			addOutputSlot(extras, 186, 18);
			addArrow(extras, 163, 20);
		}

		@Override
		public void draw(JeiRecipeData.ChargerEntry recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY) {
			// Only energy is passed as an argument, with no tick count, unlike the drawInfo text
			// of the other machine categories.
			graphics.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237110_("category.universe3090.charger_info", recipe.energy()), 8, 50, 0x555555, false);
		}
	}
}
