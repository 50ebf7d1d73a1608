// GeckoLib stand-in.
package software.bernie.geckolib3.core.manager;

public class AnimationFactory {
    private final software.bernie.geckolib3.core.IAnimatable animatable;
    private final java.util.Map<Integer, AnimationData> data = new java.util.HashMap<>();

    public AnimationFactory(software.bernie.geckolib3.core.IAnimatable animatable) { this.animatable = animatable; }

    public AnimationData getOrCreateAnimationData(int id) {
        return data.computeIfAbsent(id, key -> {
            AnimationData created = new AnimationData();
            animatable.registerControllers(created);
            return created;
        });
    }
}
