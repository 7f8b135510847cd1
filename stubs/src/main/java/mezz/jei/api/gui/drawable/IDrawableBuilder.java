// Stand-in for JEI's IDrawableBuilder (JEI not available here): builds a drawable from part of a texture.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawable build();
}
