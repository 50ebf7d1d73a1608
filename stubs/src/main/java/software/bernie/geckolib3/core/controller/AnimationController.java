// GeckoLib stand-in.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.AnimationBuilder;

public class AnimationController<T extends IAnimatable> {
    public final String name;
    public final IAnimationPredicate<T> predicate;
    public AnimationBuilder requested;
    public String currentAnimation;

    /**
     * The animatable and transition length are ignored here.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) { this.name = name; this.predicate = predicate; }

    public void setAnimation(AnimationBuilder builder) { requested = builder; }

    public interface IAnimationPredicate<P extends IAnimatable> {
        software.bernie.geckolib3.core.PlayState test(software.bernie.geckolib3.core.event.predicate.AnimationEvent<P> event);
    }
}
