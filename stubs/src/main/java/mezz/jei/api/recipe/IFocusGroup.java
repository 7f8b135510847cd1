// Stand-in for JEI's IFocusGroup (JEI not available here): the ingredients the viewer looked up; none here.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
