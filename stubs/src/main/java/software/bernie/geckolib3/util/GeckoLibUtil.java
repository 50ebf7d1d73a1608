// GeckoLib stand-in.
package software.bernie.geckolib3.util;

public class GeckoLibUtil {
    public static software.bernie.geckolib3.core.manager.AnimationFactory createFactory(software.bernie.geckolib3.core.IAnimatable animatable) {
        return new software.bernie.geckolib3.core.manager.AnimationFactory(animatable);
    }
}
