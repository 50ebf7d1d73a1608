// Forge stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;

public class EntityAttributeCreationEvent {
    /**
     * A repeat put overwrites, where Forge throws.
     */
    public void put(EntityType<? extends net.minecraft.world.entity.LivingEntity> type, net.minecraft.world.entity.ai.attributes.AttributeSupplier map) {
        type.attributes = map;
    }
}
