// Forge stand-in: makes its entries on RegisterEvent.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final java.util.List<Runnable> entries = new java.util.ArrayList<>();

    /**
     * Registry and id are ignored.
     */
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(); }

    /**
     * Duplicate names are not rejected, unlike Forge.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.add(() -> object.value = supplier.get());
        return object;
    }

    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.addListener((RegisterEvent event) -> entries.forEach(Runnable::run)); }
}
