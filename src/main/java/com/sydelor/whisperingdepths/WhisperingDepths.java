/*
 * Mod entry point: its constructor hooks the sound, item and entity deferred registers to the mod
 * event bus, answers Forge's attribute-creation event with the watcher's attribute set, adds
 * renderer registration only on a client, and starts GeckoLib.
 */
package com.sydelor.whisperingdepths;

import com.sydelor.whisperingdepths.client.WatcherRenderer;
import com.sydelor.whisperingdepths.entity.WatcherEntity;
import com.sydelor.whisperingdepths.registry.ModEntities;
import com.sydelor.whisperingdepths.registry.ModItems;
import com.sydelor.whisperingdepths.registry.ModSounds;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import software.bernie.geckolib3.GeckoLib;

@Mod(WhisperingDepths.MODID)
public class WhisperingDepths {
    public static final String MODID = "whisperingdepths";

    public WhisperingDepths() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        // The type is fetched inside the listener, not when the listener is added, because WATCHER
        // is filled only once Forge fires the entity register; without this entry Forge would get
        // no attribute set for the watcher.
        modEventBus.addListener((EntityAttributeCreationEvent event) -> event.put(ModEntities.WATCHER.get(), WatcherEntity.createAttributes().m_22265_()));
        // The renderer exists only on the client.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(WatcherRenderer::registerRenderers);
        }
        GeckoLib.initialize();
    }
}
