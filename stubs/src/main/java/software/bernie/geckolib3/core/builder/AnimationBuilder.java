// GeckoLib stand-in.
package software.bernie.geckolib3.core.builder;

public class AnimationBuilder {
    public String name;

    /**
     * Last name wins; loop ignored.
     */
    public AnimationBuilder addAnimation(String name, Boolean loop) { this.name = name; return this; }
}
