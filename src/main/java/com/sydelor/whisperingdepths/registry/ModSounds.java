/*
 * Deferred register of the watcher and cave sound events. Every constant goes through register,
 * which names the event by its own registry name under the mod namespace, so watcher_idle becomes
 * whisperingdepths:watcher_idle. The events exist only after the register fires on the mod bus, so
 * get() on these fields works only from then on; the tests compare recorded sounds against those
 * results.
 */
package com.sydelor.whisperingdepths.registry;

import com.sydelor.whisperingdepths.WhisperingDepths;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, WhisperingDepths.MODID);

    public static final RegistryObject<SoundEvent> WATCHER_STARE = register("watcher_stare"),
        WATCHER_VANISH = register("watcher_vanish"),
        WATCHER_ATTACK = register("watcher_attack"),
        WATCHER_IDLE = register("watcher_idle"),
        WATCHER_IDLE_IN_CAVE_ECHO = register("watcher_idle_in_cave_echo"),
        WATCHER_CHASE_START = register("watcher_chase_start"),
        WATCHER_BREAK_BLOCK = register("watcher_break_block"),
        CAVEFOOT = register("cavefoot"),
        CAVESOUND = register("cavesound"),
        DISTANT_STEPS = register("distant_steps");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation(WhisperingDepths.MODID, name)));
    }
}
