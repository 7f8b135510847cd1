// Stand-in for GeckoLib's GeoItem (library not available here): an animatable item.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Empty, unlike GeckoLib's GeoItem.
 */
public interface GeoItem extends GeoAnimatable {
}
