// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    private final net.minecraft.world.entity.Mob mob;

    public LookControl(net.minecraft.world.entity.Mob mob) { this.mob = mob; }

    /**
     * Both turn limits are ignored here, unlike Minecraft.
     */
    public void m_24960_(net.minecraft.world.entity.Entity e, float yMaxRot, float xMaxRot) {
        mob.m_146922_((float) Math.toDegrees(Math.atan2(e.m_20189_() - mob.m_20189_(), e.m_20185_() - mob.m_20185_())) - 90.0F);
    }
}
