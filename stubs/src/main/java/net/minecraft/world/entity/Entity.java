// Minecraft stand-in: an entity moves only where it is put.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public Level f_19853_;
    public int f_19797_;
    public boolean f_19861_;
    protected final net.minecraft.util.RandomSource f_19796_;
    private final EntityType<?> type;
    private final CompoundTag data = new CompoundTag();
    private EntityDimensions size;
    private double x, y, z;
    private float yRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        f_19853_ = level;
        // Seeds from the level's random, so worlds repeat by seed; Minecraft gives each entity an
        // unseeded random.
        f_19796_ = net.minecraft.util.RandomSource.m_216335_(level.f_46441_.m_188505_());
        size = type.dimensions;
    }

    public void m_8119_() { f_19797_++; }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + size.f_20378_() * 0.85D; }
    public float m_20206_() { return size.f_20378_(); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }
    public Vec3 m_20252_(float partialTick) { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
    public double m_20280_(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public EntityDimensions m_6972_(Pose pose) { return type.dimensions; }
    /**
     * Always takes STANDING dimensions; Minecraft uses the current pose.
     */
    public void m_6210_() { size = m_6972_(Pose.STANDING); }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, volume, pitch); }

    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    /**
     * The hash code, not Minecraft's counter-assigned id.
     */
    public int m_19879_() { return hashCode(); }
    public CompoundTag getPersistentData() { return data; }
}
