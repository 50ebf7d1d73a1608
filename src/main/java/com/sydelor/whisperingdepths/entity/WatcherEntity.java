/*
 * Drives a hostile GeckoLib-animated mob whose behavior is switched by flags and deadlines kept in
 * its persistent data. In stalker mode it stands still and vanishes when approached or hit. In
 * threat mode it wakes after a delay and chases. In night-hunt mode it starts a timed chase when a
 * player watches it or comes close. Callers pick a mode through the set...Appearance methods,
 * which store deadlines relative to f_19797_; m_8107_ then reads those flags on each call to
 * freeze, chase, break blocks, play sounds or vanish, and the stored crawling flag feeds both
 * m_6972_ and the animation predicate.
 */
package com.sydelor.whisperingdepths.entity;

import com.sydelor.whisperingdepths.registry.ModItems;
import com.sydelor.whisperingdepths.registry.ModSounds;
import com.sydelor.whisperingdepths.story.StoryProgress;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class WatcherEntity extends Monster implements IAnimatable {
    /**
     * Keys into getPersistentData(), so every mode flag, counter and deadline below lives in that
     * compound rather than in Java fields.
     */
    private static final String STALKER_APPEARANCE_TAG = "WhisperingDepthsStalkerAppearance";
    private static final String THREAT_APPEARANCE_TAG = "WhisperingDepthsThreatAppearance";
    private static final String NIGHT_HUNT_TAG = "WhisperingDepthsNightHunt";
    private static final String TREE_STALKER_TAG = "WhisperingDepthsTreeStalker";
    private static final String VANISH_TICK_TAG = "WhisperingDepthsVanishTick";
    private static final String THREAT_WAKE_TICK_TAG = "WhisperingDepthsThreatWakeTick";
    private static final String WATCHED_TICKS_TAG = "WhisperingDepthsWatchedTicks";
    private static final String NIGHT_HUNT_HITS_TAG = "WhisperingDepthsNightHuntHits";
    private static final String NIGHT_HUNT_CHASE_END_TICK_TAG = "WhisperingDepthsNightHuntChaseEndTick";
    private static final String CAVE_MOVE_SOUND_PLAYED_TAG = "WhisperingDepthsCaveMoveSoundPlayed";
    private static final String CRAWLING_TAG = "WhisperingDepthsCrawling";
    /**
     * Intervals are compared against f_19797_ with the modulo operator; STEP_SOUND_INTERVAL gates
     * footsteps only for mobs without the stalker flag, while the two break intervals gate
     * breakHuntObstacles.
     */
    private static final int STEP_SOUND_INTERVAL = 18;
    private static final int NIGHT_HUNT_MAX_HITS = 3;
    /**
     * Multiplied by 20 in startNightHuntChase, so 24 becomes a window of 480 on the f_19797_
     * scale.
     */
    private static final int NIGHT_HUNT_CHASE_SECONDS = 24;
    private static final int FAST_BREAK_INTERVAL = 8;
    private static final int SLOW_BREAK_INTERVAL = 36;
    private static final double STALKER_VANISH_DISTANCE_SQR = 64.0; // 8 blocks
    private static final double NIGHT_HUNT_TRIGGER_DISTANCE_SQR = 49.0; // 7 blocks

    private final AnimationFactory animationFactory = GeckoLibUtil.createFactory(this);

    public WatcherEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Chains five fixed attribute values, starting with 180.0, onto the builder returned by
     * Mob.m_21552_().
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 180.0D)
            .m_22268_(Attributes.f_22279_, 0.23D)
            .m_22268_(Attributes.f_22281_, 8.0D)
            .m_22268_(Attributes.f_22277_, 42.0D)
            .m_22268_(Attributes.f_22278_, 0.35D);
    }

    /**
     * Movement goals go into f_21345_ and targeting goals into f_21346_ with their priority
     * numbers; among targeting goals, retaliation at 1 comes before picking the nearest Player at
     * 2.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.05D, true));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 24.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.isStalkerAppearance()) {
            if (this.isNightHuntAppearance()) {
                return super.m_6469_(source, amount);
            }
            this.vanish();
            return false;
        }

        if (source == DamageSource.f_19310_ || source == DamageSource.f_19314_) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    public int m_5792_() {
        return 1;
    }

    /**
     * Clears every other mode flag so an earlier threat or night-hunt setup cannot linger. The
     * vanish deadline is f_19797_ plus durationTicks, e.g. 100 + 200 = 300, and m_8107_ vanishes
     * once f_19797_ exceeds it.
     */
    public void setStalkerAppearance(int durationTicks) {
        this.getPersistentData().m_128379_(STALKER_APPEARANCE_TAG, true);
        this.getPersistentData().m_128379_(THREAT_APPEARANCE_TAG, false);
        this.getPersistentData().m_128379_(NIGHT_HUNT_TAG, false);
        this.getPersistentData().m_128379_(TREE_STALKER_TAG, false);
        this.getPersistentData().m_128379_(CAVE_MOVE_SOUND_PLAYED_TAG, false);
        this.getPersistentData().m_128405_(VANISH_TICK_TAG, this.f_19797_ + durationTicks);
    }

    /**
     * Calls setStalkerAppearance first because that method writes TREE_STALKER_TAG as false;
     * setting the flag afterwards is what keeps it true.
     */
    public void setTreeStalkerAppearance(int durationTicks) {
        this.setStalkerAppearance(durationTicks);
        this.getPersistentData().m_128379_(TREE_STALKER_TAG, true);
    }

    /**
     * Both flags are needed because m_8107_ reaches the threat logic only inside the stalker
     * branch. With durationTicks 400 and wakeDelayTicks 60 at f_19797_ 1000, the mob is held still
     * until 1060 and vanishes after 1400.
     */
    public void setThreatAppearance(int durationTicks, int wakeDelayTicks) {
        this.getPersistentData().m_128379_(STALKER_APPEARANCE_TAG, true);
        this.getPersistentData().m_128379_(THREAT_APPEARANCE_TAG, true);
        this.getPersistentData().m_128379_(NIGHT_HUNT_TAG, false);
        this.getPersistentData().m_128379_(TREE_STALKER_TAG, false);
        this.getPersistentData().m_128379_(CAVE_MOVE_SOUND_PLAYED_TAG, false);
        this.getPersistentData().m_128405_(VANISH_TICK_TAG, this.f_19797_ + durationTicks);
        this.getPersistentData().m_128405_(THREAT_WAKE_TICK_TAG, this.f_19797_ + wakeDelayTicks);
    }

    /**
     * The wake tick sits one past the vanish tick, so without a trigger the mob never wakes and
     * simply vanishes; only startNightHuntChase pulls the wake tick forward. Counters are zeroed
     * so a reused entity starts with a fresh watch count, hit count and chase, and m_21153_ is
     * passed m_21233_().
     */
    public void setNightHuntAppearance(int durationTicks) {
        this.getPersistentData().m_128379_(STALKER_APPEARANCE_TAG, true);
        this.getPersistentData().m_128379_(THREAT_APPEARANCE_TAG, true);
        this.getPersistentData().m_128379_(NIGHT_HUNT_TAG, true);
        this.getPersistentData().m_128379_(TREE_STALKER_TAG, false);
        this.getPersistentData().m_128379_(CAVE_MOVE_SOUND_PLAYED_TAG, false);
        this.getPersistentData().m_128405_(VANISH_TICK_TAG, this.f_19797_ + durationTicks);
        this.getPersistentData().m_128405_(THREAT_WAKE_TICK_TAG, this.f_19797_ + durationTicks + 1);
        this.getPersistentData().m_128405_(WATCHED_TICKS_TAG, 0);
        this.getPersistentData().m_128405_(NIGHT_HUNT_HITS_TAG, 0);
        this.getPersistentData().m_128405_(NIGHT_HUNT_CHASE_END_TICK_TAG, 0);
        this.m_21153_(this.m_21233_());
    }

    public boolean isStalkerAppearance() {
        return this.getPersistentData().m_128471_(STALKER_APPEARANCE_TAG);
    }

    public boolean isThreatAppearance() {
        return this.getPersistentData().m_128471_(THREAT_APPEARANCE_TAG);
    }

    public boolean isNightHuntAppearance() {
        return this.getPersistentData().m_128471_(NIGHT_HUNT_TAG);
    }

    public boolean isTreeStalkerAppearance() {
        return this.getPersistentData().m_128471_(TREE_STALKER_TAG);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (this.getPersistentData().m_128471_(CRAWLING_TAG)) {
            return EntityDimensions.m_20395_(0.8F, 1.15F);
        }
        return super.m_6972_(pose);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Nothing past this check runs when f_19853_.f_46443_ is true. Mobs with the stalker flag
        // return before the bottom section, so the plain crawling and footstep logic applies only
        // to mobs without STALKER_APPEARANCE_TAG.
        if (this.f_19853_.f_46443_) {
            return;
        }

        if (this.isStalkerAppearance()) {
            // Looked up once within 32 blocks and reused for the trigger, the look-at call and the
            // vanish-on-approach check below.
            Player nearestPlayer = this.f_19853_.m_45930_(this, 32.0D);

            if (this.isThreatAppearance()) {
                // The trigger runs before isAwake is computed, so a chase started on this call
                // wakes the mob on the same call.
                if (this.isNightHuntAppearance() && nearestPlayer != null) {
                    this.updateNightHuntTrigger(nearestPlayer);
                }

                // Until the wake tick is reached, the target is cleared, navigation is stopped and
                // motion is reset to zero except for the middle component of m_20184_().
                boolean isAwake = this.f_19797_ >= this.getPersistentData().m_128451_(THREAT_WAKE_TICK_TAG);
                if (!isAwake) {
                    this.m_6710_(null);
                    this.m_21573_().m_26573_();
                    this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
                }

                if (nearestPlayer != null) {
                    this.m_21563_().m_24960_(nearestPlayer, 30.0F, 30.0F);

                    // Once awake, the nearest player is set as target again on every call and
                    // obstacle breaking is tried; playCaveMoveStartSoundOnce guards itself with
                    // its own flag.
                    if (isAwake) {
                        this.playCaveMoveStartSoundOnce();
                        this.m_6710_(nearestPlayer);
                        this.breakHuntObstacles();
                    }
                }

                // A chase that reaches NIGHT_HUNT_CHASE_END_TICK_TAG before the third hit ends
                // here with angryVanish.
                if (this.isNightHuntAppearance() && isAwake && this.shouldEndFailedNightHunt()) {
                    this.angryVanish();
                    return;
                }
            } else {
                // Plain stalker: held in place on every call and only turned toward the player; a
                // player within 8 blocks makes it vanish at once.
                this.m_6710_(null);
                this.m_21573_().m_26573_();
                this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);

                if (nearestPlayer != null) {
                    this.m_21563_().m_24960_(nearestPlayer, 30.0F, 30.0F);

                    if (this.m_20280_(nearestPlayer) <= STALKER_VANISH_DISTANCE_SQR) {
                        this.vanish();
                        return;
                    }
                }
            }

            // Past the vanish deadline, a night hunt whose chase had begun leaves angrily and
            // every other mode vanishes quietly. With chase end 1680 and vanish 1720, the
            // failed-hunt check above normally ends the hunt first.
            if (this.f_19797_ > this.getPersistentData().m_128451_(VANISH_TICK_TAG)) {
                if (this.isNightHuntAppearance() && this.getPersistentData().m_128451_(NIGHT_HUNT_CHASE_END_TICK_TAG) > 0) {
                    this.angryVanish();
                } else {
                    this.vanish();
                }
                return;
            }

            // Threat modes vanish when no player is found within 32 blocks; the 1024.0 limit is 32
            // squared, compared with squared distance.
            if (this.isThreatAppearance()) {
                Player targetPlayer = this.f_19853_.m_45930_(this, 32.0D);
                if (targetPlayer == null || targetPlayer.m_20280_(this) > 1024.0D) {
                    if (this.isNightHuntAppearance() && this.getPersistentData().m_128451_(NIGHT_HUNT_CHASE_END_TICK_TAG) > 0) {
                        this.angryVanish();
                    } else {
                        this.vanish();
                    }
                    return;
                }
            }

            // On every 90th value of f_19797_, a one-in-three draw plays the stare sound; on every
            // 58th, a one-in-two draw plays steps, louder and deeper while night hunting.
            if (this.f_19797_ % 90 == 0 && this.f_19796_.m_188503_(3) == 0) {
                this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.WATCHER_STARE.get(), SoundSource.HOSTILE, 0.65F, 0.75F + this.f_19796_.m_188501_() * 0.12F);
            }

            if (this.f_19797_ % 58 == 0 && this.f_19796_.m_188503_(2) == 0) {
                this.playScaryStepSound(this.isNightHuntAppearance());
            }

            // Mobs with the stalker flag crawl only in threat mode and in a cave or low tunnel,
            // with no movement test.
            this.updateCrawlingState(this.isThreatAppearance() && this.isCaveOrLowTunnel());
            return;
        }

        // Without the stalker flag, crawling needs horizontal speed above 0.003 plus cave
        // conditions; footsteps need the same speed, f_19861_, and f_19797_ divisible by 18.
        this.updateCrawlingState(this.m_20184_().m_165925_() > 0.003D && this.isCaveOrLowTunnel());

        if (this.f_19797_ % STEP_SOUND_INTERVAL == 0 && this.f_19861_ && this.m_20184_().m_165925_() > 0.003D) {
            this.playScaryStepSound(false);
        }
    }

    /**
     * In a cave or low tunnel a single CAVEFOOT sound plays. Elsewhere DISTANT_STEPS plays,
     * followed by a second, deeper layer: always when hunting, and on a one-in-four draw
     * otherwise. Hunting raises the volume and lowers the base pitch, e.g. 1.95 at base 0.38
     * versus 1.35 at base 0.48.
     */
    private void playScaryStepSound(boolean hunting) {
        if (this.isCaveOrLowTunnel()) {
            float caveVolume = hunting ? 1.7F : 1.25F;
            float cavePitch = hunting ? 0.66F + this.f_19796_.m_188501_() * 0.08F : 0.74F + this.f_19796_.m_188501_() * 0.1F;
            this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.CAVEFOOT.get(), SoundSource.HOSTILE, caveVolume, cavePitch);
            return;
        }

        float volume = hunting ? 1.95F : 1.35F;
        float pitch = hunting ? 0.38F + this.f_19796_.m_188501_() * 0.08F : 0.48F + this.f_19796_.m_188501_() * 0.1F;
        this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.DISTANT_STEPS.get(), SoundSource.HOSTILE, volume, pitch);

        if (hunting) {
            this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.DISTANT_STEPS.get(), SoundSource.HOSTILE, 0.95F, 0.25F + this.f_19796_.m_188501_() * 0.05F);
        } else if (this.f_19796_.m_188503_(4) == 0) {
            this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.DISTANT_STEPS.get(), SoundSource.HOSTILE, 0.65F, 0.3F + this.f_19796_.m_188501_() * 0.06F);
        }
    }

    /**
     * Plays CAVESOUND at most once per appearance, because the flag is set before the sound and
     * each set...Appearance method resets it to false. Outside a cave the flag stays false, so a
     * later call made in a cave can still play the sound.
     */
    private void playCaveMoveStartSoundOnce() {
        if (!this.isCaveOrLowTunnel()) {
            return;
        }

        CompoundTag data = this.getPersistentData();
        if (data.m_128471_(CAVE_MOVE_SOUND_PLAYED_TAG)) {
            return;
        }

        data.m_128379_(CAVE_MOVE_SOUND_PLAYED_TAG, true);
        this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.CAVESOUND.get(), SoundSource.HOSTILE, 1.2F, 0.82F + this.f_19796_.m_188501_() * 0.08F);
    }

    /**
     * Counts as a cave when m_123342_() of the block position is below 45, or when hasLowCeiling
     * finds that m_83281_() is false for the shape two blocks up.
     */
    private boolean isCaveOrLowTunnel() {
        return this.m_20183_().m_123342_() < 45 || hasLowCeiling();
    }

    private boolean hasLowCeiling() {
        BlockPos ceiling = this.m_20183_().m_6630_(2);
        return !this.f_19853_.m_8055_(ceiling).m_60812_(this.f_19853_, ceiling).m_83281_();
    }

    /**
     * Writes the flag and calls m_6210_ only when the value changes, so repeated calls with the
     * same value do nothing.
     */
    private void updateCrawlingState(boolean crawling) {
        CompoundTag data = this.getPersistentData();
        if (data.m_128471_(CRAWLING_TAG) == crawling) {
            return;
        }

        data.m_128379_(CRAWLING_TAG, crawling);
        this.m_6210_();
    }

    /**
     * Counts only while the mob is asleep. Each watched call adds 1 and each unwatched call
     * subtracts 2, with a floor of 0: 45 watched calls in a row start the chase, while 10 watched
     * calls followed by 5 unwatched ones leave 0. Being within 7 blocks starts the chase at once.
     * startNightHuntChase moves the wake tick to now, so the next call returns at the first check
     * and the chase sound plays only once.
     */
    private void updateNightHuntTrigger(Player player) {
        CompoundTag data = this.getPersistentData();
        if (this.f_19797_ >= data.m_128451_(THREAT_WAKE_TICK_TAG)) {
            return;
        }

        int watchedTicks = data.m_128451_(WATCHED_TICKS_TAG);
        if (this.isPlayerWatching(player)) {
            watchedTicks++;
        } else {
            watchedTicks = Math.max(0, watchedTicks - 2);
        }
        data.m_128405_(WATCHED_TICKS_TAG, watchedTicks);

        boolean tooClose = this.m_20280_(player) <= NIGHT_HUNT_TRIGGER_DISTANCE_SQR;
        if (tooClose || watchedTicks >= 45) {
            this.startNightHuntChase(data);
            this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.WATCHER_CHASE_START.get(), SoundSource.HOSTILE, 1.15F, 0.9F + this.f_19796_.m_188501_() * 0.08F);
        }
    }

    /**
     * Moves the wake tick earlier but never later. The chase end is set only while the stored
     * value is 0 or less, and the vanish deadline grows to at least 40 past it. Example: a chase
     * started at 1200 with vanish at 1600 gets end 1200 + 480 = 1680 and vanish max(1600, 1720) =
     * 1720.
     */
    private void startNightHuntChase(CompoundTag data) {
        if (this.f_19797_ < data.m_128451_(THREAT_WAKE_TICK_TAG)) {
            data.m_128405_(THREAT_WAKE_TICK_TAG, this.f_19797_);
        }

        if (data.m_128451_(NIGHT_HUNT_CHASE_END_TICK_TAG) <= 0) {
            int chaseEndTick = this.f_19797_ + 20 * NIGHT_HUNT_CHASE_SECONDS;
            data.m_128405_(NIGHT_HUNT_CHASE_END_TICK_TAG, chaseEndTick);
            data.m_128405_(VANISH_TICK_TAG, Math.max(data.m_128451_(VANISH_TICK_TAG), chaseEndTick + 40));
        }
    }

    /**
     * A stored chase end of 0 means no chase began, so a hunt that was never triggered does not
     * count as failed.
     */
    private boolean shouldEndFailedNightHunt() {
        int chaseEndTick = this.getPersistentData().m_128451_(NIGHT_HUNT_CHASE_END_TICK_TAG);
        return chaseEndTick > 0 && this.f_19797_ >= chaseEndTick;
    }

    /**
     * Runs only during a night hunt and only when the f_46132_ game rule reads true. A fast
     * obstacle shuts out slow ones entirely: if one is found but f_19797_ is not a multiple of 8,
     * nothing breaks on that call. Slow obstacles break only on multiples of 36.
     */
    private void breakHuntObstacles() {
        if (!this.isNightHuntAppearance() || !this.f_19853_.m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }

        BlockPos fastObstacle = this.findBreakableObstacle(true);
        if (fastObstacle != null) {
            if (this.f_19797_ % FAST_BREAK_INTERVAL == 0) {
                this.breakObstacle(fastObstacle, 0.75F);
            }
            return;
        }

        BlockPos slowObstacle = this.findBreakableObstacle(false);
        if (slowObstacle != null && this.f_19797_ % SLOW_BREAK_INTERVAL == 0) {
            this.breakObstacle(slowObstacle, 1.0F);
        }
    }

    /**
     * Scans up to two blocks ahead along m_6350_() at heights 0 to 2, nearest first. It then falls
     * back to the 3 by 3 by 3 box spanning -1 to 1 sideways and 0 to 2 upward around the mob. The
     * first accepted position is returned, and null means nothing qualified.
     */
    private BlockPos findBreakableObstacle(boolean fastOnly) {
        Direction facing = this.m_6350_();
        BlockPos center = this.m_20183_();
        for (int forward = 1; forward <= 2; forward++) {
            BlockPos base = center.m_5484_(facing, forward);
            for (int y = 0; y <= 2; y++) {
                BlockPos pos = base.m_6630_(y);
                if (this.canBreakObstacle(pos, fastOnly)) {
                    return pos;
                }
            }
        }

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-1, 0, -1), center.m_7918_(1, 2, 1))) {
            if (this.canBreakObstacle(pos, fastOnly)) {
                return pos.m_7949_();
            }
        }
        return null;
    }

    /**
     * Rejects positions where m_60795_() holds, where the shape passes m_83281_(), where m_7702_
     * returns non-null, or where hardness is negative. Fast-breakable blocks then qualify at any
     * hardness. On a slow search a block also needs hardness of at most 10 and one of three tags.
     */
    private boolean canBreakObstacle(BlockPos pos, boolean fastOnly) {
        BlockState state = this.f_19853_.m_8055_(pos);
        if (state.m_60795_() || state.m_60812_(this.f_19853_, pos).m_83281_() || this.f_19853_.m_7702_(pos) != null) {
            return false;
        }

        float hardness = state.m_60800_(this.f_19853_, pos);
        if (hardness < 0.0F) {
            return false;
        }

        if (this.isFastBreakableObstacle(state)) {
            return true;
        }

        return !fastOnly && hardness <= 10.0F && (
            state.m_204336_(BlockTags.f_144282_)
                || state.m_204336_(BlockTags.f_13091_)
                || state.m_204336_(BlockTags.f_13061_)
        );
    }

    /**
     * Matches door and trapdoor blocks by class, plus any block with one of seven tags.
     */
    private boolean isFastBreakableObstacle(BlockState state) {
        return state.m_60734_() instanceof DoorBlock
            || state.m_60734_() instanceof TrapDoorBlock
            || state.m_204336_(BlockTags.f_144280_)
            || state.m_204336_(BlockTags.f_13090_)
            || state.m_204336_(BlockTags.f_13106_)
            || state.m_204336_(BlockTags.f_13095_)
            || state.m_204336_(BlockTags.f_13102_)
            || state.m_204336_(BlockTags.f_13098_)
            || state.m_204336_(BlockTags.f_13055_);
    }

    /**
     * The sound plays 0.25 above the given volume, so fast breaks sound at 1.0 and slow breaks at
     * 1.25.
     */
    private void breakObstacle(BlockPos pos, float volume) {
        this.f_19853_.m_46953_(pos, false, this);
        this.f_19853_.m_5594_(null, pos, ModSounds.WATCHER_BREAK_BLOCK.get(), SoundSource.HOSTILE, volume + 0.25F, 0.85F + this.f_19796_.m_188501_() * 0.12F);
    }

    /**
     * Fails unless m_142582_ passes. Otherwise both the view vector and the offset from the player
     * to this mob go through m_82541_, and m_82526_ of the pair must exceed 0.965.
     */
    private boolean isPlayerWatching(Player player) {
        if (!player.m_142582_(this)) {
            return false;
        }

        Vec3 view = player.m_20252_(1.0F).m_82541_();
        Vec3 toWatcher = new Vec3(
            this.m_20185_() - player.m_20185_(),
            this.m_20188_() - player.m_20188_(),
            this.m_20189_() - player.m_20189_()
        ).m_82541_();
        return view.m_82526_(toWatcher) > 0.965D;
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        if (this.isNightHuntAppearance() && this.f_19797_ < this.getPersistentData().m_128451_(THREAT_WAKE_TICK_TAG)) {
            return false;
        }
        if (this.isStalkerAppearance() && !this.isThreatAppearance()) {
            return false;
        }
        return super.m_6779_(target);
    }

    /**
     * Uses the cave echo variant below 45, the same height threshold as isCaveOrLowTunnel but
     * without the ceiling test.
     */
    protected SoundEvent m_7515_() {
        if (this.m_20183_().m_123342_() < 45) {
            return ModSounds.WATCHER_IDLE_IN_CAVE_ECHO.get();
        }
        return ModSounds.WATCHER_IDLE.get();
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    protected float m_6121_() {
        return 0.42F;
    }

    public int m_8100_() {
        return 260;
    }

    @Override
    public boolean m_7327_(Entity target) {
        if (this.isStalkerAppearance() && !this.isThreatAppearance()) {
            return false;
        }

        boolean didHurt = super.m_7327_(target);
        if (didHurt) {
            this.m_5496_(ModSounds.WATCHER_ATTACK.get(), 1.0F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
            if (this.isNightHuntAppearance()) {
                CompoundTag data = this.getPersistentData();
                int hits = data.m_128451_(NIGHT_HUNT_HITS_TAG) + 1;
                data.m_128405_(NIGHT_HUNT_HITS_TAG, hits);
                if (hits >= NIGHT_HUNT_MAX_HITS) {
                    this.vanish();
                }
            } else if (this.isThreatAppearance()) {
                this.vanish();
            }
        }
        return didHurt;
    }

    /**
     * Shared exit: plays the vanish sound and calls maybeDropStoryNote before m_146870_, so that
     * method still reads the stalker flag.
     */
    private void vanish() {
        this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.WATCHER_VANISH.get(), SoundSource.HOSTILE, 1.0F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
        this.maybeDropStoryNote();
        this.m_146870_();
    }

    /**
     * Unlike vanish, this never drops a story note, and it uses a higher volume and a lower pitch.
     */
    public void exileByCandle() {
        this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.WATCHER_VANISH.get(), SoundSource.HOSTILE, 1.15F, 0.55F + this.f_19796_.m_188501_() * 0.12F);
        this.m_146870_();
    }

    /**
     * Sends the message only if the nearest player within 40 blocks is a ServerPlayer, plays a
     * deep attack sound, then goes through vanish, so a note can still drop.
     */
    private void angryVanish() {
        Player nearestPlayer = this.f_19853_.m_45930_(this, 40.0D);
        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5661_(Component.m_237113_("[???] Not yet.").m_130940_(ChatFormatting.DARK_RED), false);
        }
        this.f_19853_.m_5594_(null, this.m_20183_(), ModSounds.WATCHER_ATTACK.get(), SoundSource.HOSTILE, 1.15F, 0.55F + this.f_19796_.m_188501_() * 0.1F);
        this.vanish();
    }

    /**
     * A note drops only with the stalker flag set, a ServerPlayer within 40 blocks at story stage
     * 0, and a random draw no greater than 0.75; m_5552_ is passed the note stack and 0.15.
     */
    private void maybeDropStoryNote() {
        if (!this.isStalkerAppearance()) {
            return;
        }

        Player nearestPlayer = this.f_19853_.m_45930_(this, 40.0D);
        if (!(nearestPlayer instanceof ServerPlayer serverPlayer)) {
            return;
        }

        if (StoryProgress.getStage(serverPlayer) != 0) {
            return;
        }

        if (this.f_19796_.m_188501_() > 0.75F) {
            return;
        }

        this.m_5552_(new ItemStack(ModItems.MOLDY_NOTE.get()), 0.15F);
    }

    /**
     * Registers a single controller named watcher_controller with 5.0, and animationPredicate
     * chooses the clip on each evaluation.
     */
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "watcher_controller", 5.0F, this::animationPredicate));
    }

    public AnimationFactory getFactory() {
        return this.animationFactory;
    }

    /**
     * Order matters here. A tree stalker outside threat mode plays look_from_the_tree without
     * looping, whether or not it moves. Otherwise, moving in a cave or low tunnel crawls, moving
     * elsewhere runs, and standing idles. The crawl choice tests isCaveOrLowTunnel directly rather
     * than CRAWLING_TAG.
     */
    private <E extends IAnimatable> PlayState animationPredicate(AnimationEvent<E> event) {
        if (this.isTreeStalkerAppearance() && !this.isThreatAppearance()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("look_from_the_tree", false));
            return PlayState.CONTINUE;
        }

        if (event.isMoving() && this.isCaveOrLowTunnel()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("crawl", true));
            return PlayState.CONTINUE;
        }

        if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("run", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        return PlayState.CONTINUE;
    }
}
