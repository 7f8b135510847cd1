// Stand-in for GeckoLib's GeoBone (library not available here): a bone of a model.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    /**
     * Stores none of its arguments, unlike GeckoLib's bone.
     */
    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Boolean reset) {
    }
}
