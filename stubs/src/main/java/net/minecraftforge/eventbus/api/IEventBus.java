// Forge stand-in.
package net.minecraftforge.eventbus.api;

/**
 * Listeners accept any type here; Forge requires an Event subtype.
 */
public interface IEventBus {
    <T> void addListener(java.util.function.Consumer<T> listener);
}
