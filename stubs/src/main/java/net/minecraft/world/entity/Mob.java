// Minecraft stand-in: goals are only registered.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, net.minecraft.world.level.Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }
    protected void m_8099_() {}

    /**
     * Plays the ambient sound exactly every m_8100_ ticks; Minecraft rolls a random chance that
     * grows with ticks since the last.
     */
    public void m_8107_() {
        SoundEvent ambient = m_7515_();
        if (f_19797_ % m_8100_() == 0 && ambient != null) m_5496_(ambient, m_6121_(), 1);
    }

    public void m_6710_(LivingEntity target) { this.target = target; }
    public LivingEntity m_5448_() { return target; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public boolean m_7327_(Entity target) { return target.m_6469_(new net.minecraft.world.damagesource.DamageSource("mob"), (float) m_21133_(Attributes.f_22281_)); }
    protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }
}
