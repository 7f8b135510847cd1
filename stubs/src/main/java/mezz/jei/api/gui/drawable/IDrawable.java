// Stand-in for JEI's IDrawable (JEI not available here): something a recipe view shows.
package mezz.jei.api.gui.drawable;

/**
 * JEI's IDrawable declares getWidth, getHeight and draw; this one has none.
 */
public interface IDrawable {
}
