// GeckoLib stand-in.
package software.bernie.geckolib3.model;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the three resource getters here; GeckoLib's model also applies animations to bones each
 * frame.
 */
public abstract class AnimatedGeoModel<T extends software.bernie.geckolib3.core.IAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
}
