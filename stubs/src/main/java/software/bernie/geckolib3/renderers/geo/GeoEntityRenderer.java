// GeckoLib stand-in: draws nothing; plays the animations set that the animation file has.
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.client.renderer.entity.*;
import software.bernie.geckolib3.core.*;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoEntityRenderer<T extends net.minecraft.world.entity.LivingEntity & IAnimatable> extends EntityRenderer<T> {
    private final AnimatedGeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, AnimatedGeoModel<T> model) {
        super(context);
        if (!software.bernie.geckolib3.GeckoLib.hasInitialized) throw new IllegalStateException("GeckoLib was never initialized");
        this.model = model;
    }

    /**
     * Unlike GeckoLib, nothing is drawn and no pose, buffer or light is taken.
     */
    public void render(T entity) {
        var file = model.getAnimationResource(entity);
        var in = getClass().getResourceAsStream("/assets/" + file.namespace() + "/" + file.path());
        var defined = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject().getAsJsonObject("animations");
        // Moving is judged here from horizontal speed, not from limb swing as in GeckoLib.
        boolean moving = entity.m_20184_().m_165925_() >= 0.0014D;
        for (AnimationController<?> c : entity.getFactory().getOrCreateAnimationData(entity.m_19879_()).getAnimationControllers().values()) {
            AnimationController<T> controller = (AnimationController<T>) c;
            controller.requested = null;
            boolean playing = controller.predicate.test(new AnimationEvent<>(moving, controller)) == PlayState.CONTINUE && controller.requested != null;
            controller.currentAnimation = playing && defined.has(controller.requested.name) ? controller.requested.name : null;
        }
    }
}
