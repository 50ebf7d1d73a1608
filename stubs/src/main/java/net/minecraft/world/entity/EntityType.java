// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = new EntityType<>(null, new EntityDimensions(0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = new EntityType<>(null, new EntityDimensions(0.25F, 0.25F));
    private final EntityFactory<T> factory;
    final EntityDimensions dimensions;
    public net.minecraft.world.entity.ai.attributes.AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) { this.factory = factory; this.dimensions = dimensions; }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * Ignores category, which Minecraft's builder keeps on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { dimensions = new EntityDimensions(width, height); return this; }
        /**
         * Ignores the id, which Minecraft uses for a data-fixer lookup.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
    }
}
