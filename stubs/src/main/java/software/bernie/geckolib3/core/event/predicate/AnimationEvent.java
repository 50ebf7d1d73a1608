// GeckoLib stand-in.
package software.bernie.geckolib3.core.event.predicate;

/**
 * Only two fields here; GeckoLib's event also carries the animatable, limb swing and partial tick.
 */
public record AnimationEvent<T extends software.bernie.geckolib3.core.IAnimatable>(
    boolean isMoving, software.bernie.geckolib3.core.controller.AnimationController<T> getController) {}
