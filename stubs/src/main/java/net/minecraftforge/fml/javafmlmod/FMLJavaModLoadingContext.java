// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
    public static net.minecraftforge.eventbus.api.IEventBus modEventBus;

    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    /**
     * A shared static field here, null until assigned; Forge returns the mod's own bus.
     */
    public net.minecraftforge.eventbus.api.IEventBus getModEventBus() { return modEventBus; }
}
