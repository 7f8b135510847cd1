// Stand-in for JEI's IDrawable (JEI not available here): something of a size a recipe view shows.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
