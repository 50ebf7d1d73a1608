// Forge stand-in: starts a mod as Forge does, firing the mod bus events of a game start.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;

public final class ModLoader {
    public static final Map<Object, Object> RENDERERS = new HashMap<>();

    public static void load(Class<?> modClass, Dist dist) {
        Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();
        var bus = new IEventBus() {
            public <T> void addListener(Consumer<T> listener) {
                listeners.put((Consumer<Object>) listener, net.jodah.typetools.TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
            }

            public void post(Object event) {
                new LinkedHashMap<>(listeners).forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
            }
        };
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.modEventBus = bus;
        net.minecraftforge.fml.loading.FMLEnvironment.dist = dist;
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Fired once here; Forge fires RegisterEvent once per registry.
        bus.post(new net.minecraftforge.registries.RegisterEvent());
        bus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
        if (dist.isClient()) bus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
    }
}
