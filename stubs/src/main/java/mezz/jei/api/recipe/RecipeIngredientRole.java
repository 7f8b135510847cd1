// Stand-in for JEI's RecipeIngredientRole (JEI not available here): whether a slot is an input or an output.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    /**
     * JEI also has CATALYST and RENDER_ONLY roles.
     */
    OUTPUT
}
