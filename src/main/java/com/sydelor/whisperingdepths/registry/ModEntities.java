/*
 * Deferred register for the watcher entity type, a MONSTER-category type sized 0.8 wide by 2.6
 * tall and built only when Forge fires the register, so WATCHER.get() works only afterwards, as in
 * the attribute and renderer listeners.
 */
package com.sydelor.whisperingdepths.registry;

import com.sydelor.whisperingdepths.WhisperingDepths;
import com.sydelor.whisperingdepths.entity.WatcherEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WhisperingDepths.MODID);

    public static final RegistryObject<EntityType<WatcherEntity>> WATCHER = ENTITY_TYPES.register("watcher",
        () -> EntityType.Builder.m_20704_(WatcherEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 2.6F)
            .m_20712_(WhisperingDepths.MODID + ":watcher"));
}
