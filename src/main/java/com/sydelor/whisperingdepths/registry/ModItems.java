/*
 * Deferred register for the mod's items, here one moldy_note, a plain Item with default
 * properties; ExampleWorld counts dropped stacks whose item is this registry object's value.
 */
package com.sydelor.whisperingdepths.registry;

import com.sydelor.whisperingdepths.WhisperingDepths;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WhisperingDepths.MODID);

    // The note a vanishing stalker can drop.
    public static final RegistryObject<Item> MOLDY_NOTE = ITEMS.register("moldy_note", () -> new Item(new Item.Properties()));
}
