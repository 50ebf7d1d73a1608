/*
 * GeckoLib renderer for the watcher: the constructor hands its parent an anonymous
 * AnimatedGeoModel that maps a watcher to its geometry, texture and animation files in the mod
 * namespace. registerRenderers, which the mod class adds to the bus only on a client, binds this
 * constructor to the registered watcher type.
 */
package com.sydelor.whisperingdepths.client;

import com.sydelor.whisperingdepths.WhisperingDepths;
import com.sydelor.whisperingdepths.entity.WatcherEntity;
import com.sydelor.whisperingdepths.registry.ModEntities;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WatcherRenderer extends GeoEntityRenderer<WatcherEntity> {
    public WatcherRenderer(EntityRendererProvider.Context context) {
        // All three lookups ignore their watcher argument, so every watcher uses the same files
        // whatever its appearance; only the animation played inside them differs.
        super(context, new AnimatedGeoModel<>() {
            public ResourceLocation getModelResource(WatcherEntity watcher) {
                return new ResourceLocation(WhisperingDepths.MODID, "geo/watcher.geo.json");
            }

            public ResourceLocation getTextureResource(WatcherEntity watcher) {
                return new ResourceLocation(WhisperingDepths.MODID, "textures/entity/watcher.png");
            }

            public ResourceLocation getAnimationResource(WatcherEntity watcher) {
                return new ResourceLocation(WhisperingDepths.MODID, "animations/watcher.animation.json");
            }
        });
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.WATCHER.get(), WatcherRenderer::new);
    }
}
