// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
        attributes = type.attributes;
        health = m_21233_();
    }

    public double m_21133_(Attribute a) { return attributes == null ? a.defaultValue() : attributes.m_22245_(a); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_8119_() { super.m_8119_(); m_8107_(); }
    public void m_8107_() {}
    public boolean m_6779_(LivingEntity target) { return true; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || health <= 0) return false;
        m_21153_(health - amount);
        SoundEvent sound = health > 0 ? m_7975_(source) : m_5592_();
        if (sound != null) m_5496_(sound, m_6121_(), 1);
        return true;
    }

    /**
     * Samples 16 points between eye heights and fails at the first block whose shape check fails;
     * Minecraft clips a ray against block colliders and also fails beyond 128 blocks.
     */
    public boolean m_142582_(Entity o) {
        for (double t = 0; t < 1; t += 0.0625D) {
            BlockPos pos = new BlockPos(m_20185_() + (o.m_20185_() - m_20185_()) * t, m_20188_() + (o.m_20188_() - m_20188_()) * t, m_20189_() + (o.m_20189_() - m_20189_()) * t);
            if (!f_19853_.m_8055_(pos).m_60812_(f_19853_, pos).m_83281_()) return false;
        }
        return true;
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1; }
}
