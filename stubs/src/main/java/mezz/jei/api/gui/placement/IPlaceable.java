// Stand-in for JEI's IPlaceable (JEI not available here): an element of a recipe view that can be moved.
package mezz.jei.api.gui.placement;

public interface IPlaceable {
    IPlaceable setPosition(int x, int y);
}
