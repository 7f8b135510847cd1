// Stand-in for GeckoLib's GeoBone (library not available here): a named bone with its parent and flags.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private boolean hidden;

    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Boolean reset) {
        this.parent = parent;
        this.name = name;
        this.hidden = Boolean.TRUE.equals(dontRender);
    }

    public GeoBone getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

}
