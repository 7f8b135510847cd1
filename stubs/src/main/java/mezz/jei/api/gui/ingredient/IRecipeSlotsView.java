// Stand-in for JEI's IRecipeSlotsView (JEI not available here): the laid-out slots a category's draw receives.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
