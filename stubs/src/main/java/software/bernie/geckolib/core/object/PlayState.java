// Stand-in for GeckoLib's PlayState (library not available here): whether a controller keeps playing.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
