// Stand-in for JEI's IRecipeExtrasBuilder (JEI not available here): a category adds frames and the arrow to a recipe view with it.
package mezz.jei.api.gui.widgets;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.placement.IPlaceable;

public interface IRecipeExtrasBuilder {
    void addDrawable(IDrawable drawable, int x, int y);

    IPlaceable addRecipeArrow();
}
