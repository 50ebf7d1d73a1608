// GeckoLib stand-in.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationData {
    /**
     * Holds only controllers; GeckoLib's data also tracks bone snapshots and ticks.
     */
    private final java.util.Map<String, AnimationController<?>> controllers = new java.util.LinkedHashMap<>();

    public AnimationController<?> addAnimationController(AnimationController<?> c) { return controllers.put(c.name, c); }
    public java.util.Map<String, AnimationController<?>> getAnimationControllers() { return controllers; }
}
