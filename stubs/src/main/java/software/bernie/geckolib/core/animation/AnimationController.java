// Stand-in for GeckoLib's AnimationController (library not available here): asks its handler each frame which animation to play and keeps it.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private PlayState lastState = PlayState.STOP;

    /**
     * Ignores animatable and transitionTicks, which GeckoLib's controller keeps.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    /** One frame: runs the handler; STOP clears the animation. */
    public void process(AnimationState<T> state) {
        lastState = handler.handle(state.withController(this));
        if (lastState == PlayState.STOP)
            currentAnimation = null;
    }
}
