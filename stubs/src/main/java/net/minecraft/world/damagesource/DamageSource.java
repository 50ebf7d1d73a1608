// Minecraft stand-in.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19310_ = new DamageSource("f_19310_"), f_19314_ = new DamageSource("f_19314_");

    /**
     * Ignores msgId, which Minecraft keeps as the message id.
     */
    public DamageSource(String msgId) {}
}
