/*
 * Implements a tameable, rideable bird mob that walks, flies, fights with two rider abilities and
 * grows from a quarter-size baby to full size. For riderless birds, the server tick runs a
 * four-state flight cycle (LANDED, TAKEOFF, FLYING, DESCENDING), and WildPhoenixSoarGoal steers
 * untamed airborne birds between random waypoints. The synced FLYING_FLAG decides which movement
 * controller and path navigator are active, and setFlightState and setPhoenixFlying are the only
 * places in this class that swap them. When a player rides a saddled bird, the travel override
 * turns rider input into walking or 3D flight, and the client layers cosmetic barrel rolls and
 * loops on top through zRot and xRotVisual. Damage that would be lethal starts a rebirth instead:
 * the bird sinks for 100 server ticks and is then replaced by an egg entity that keeps the owner.
 */
package com.garroria.entity;

import com.garroria.client.audio.MountHurtSound;
import com.garroria.client.audio.MountRoarSound;
import com.garroria.init.ModSounds;
import com.garroria.inventory.MountContainer;
import com.garroria.inventory.MountInventory;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.SitGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Implements INamedContainerProvider so openGUI can pass this entity to NetworkHooks, with
 * createMenu building the container. Implements IMountAbility so rider ability presses arrive
 * through executeAbility with an id, the player and a power value.
 */
public class PhoenixEntity extends TameableEntity implements INamedContainerProvider, IMountAbility {

    private int fireburstCooldown = 0;
    /**
     * Lowered by one every tick on both sides. Each tick it is zero, hasRebirth is set back to
     * true. It is saved and loaded with NBT and can be set through setRebirthCooldown.
     */
    private int rebirthCooldown = 0;
    private int infernoDashCooldown = 0;
    private boolean hasRebirth = true;

    /**
     * Client-side wing animation clock. While flying it advances by animSpeed each tick: 1.57 when
     * climbing faster than 0.05 per tick, 0.59 when sinking faster than that, and 1.0 otherwise.
     * animSpeed drops to zero whenever the bird is not flying on the client.
     */
    public float flyAnimTime;
    public float animSpeed;

    /**
     * Visual roll in degrees. zRotO holds the previous tick's value so a renderer can interpolate
     * between the two. Only the client branches of the tick change zRot.
     */
    public float zRot;
    public float zRotO;

    /**
     * Steps by one per tick toward 10 while in the sitting pose and back toward 0 otherwise.
     * func_70042_X reads it to lower the rider seat smoothly.
     */
    public float sitProgress = 0f;
    public float sitProgressO = 0f;

    // Barrel Roll (turning)
    public int barrelRollTicks = 0;
    /**
     * Counted down only while the client sees a ridden, flying bird. It is set to 30 when a roll
     * starts, so a new roll can begin about 10 ticks after a 20-tick roll ends.
     */
    public int barrelRollCooldown = 0;
    /**
     * +1 or -1, taken from the sign of the rider's strafe input when the roll starts.
     */
    public float rollDirection = 1.0f;
    /**
     * Length of one barrel roll in ticks; the eased 360-degree spin is spread over this many
     * ticks.
     */
    public static final int BARREL_ROLL_DURATION = 20;

    // Loop (W key)
    public int loopTicks = 0;
    /**
     * Set to 40 when a loop starts and counted down in the same client branch as
     * barrelRollCooldown.
     */
    public int loopCooldown = 0;
    public float loopDirection = 1.0f;
    /**
     * Visual pitch used for the loop. xRotVisualO keeps the previous tick's value for
     * interpolation, the same way zRotO does for zRot.
     */
    public float xRotVisual;
    public float xRotVisualO;
    /**
     * Roll and pitch captured when a roll or loop starts, so the 360-degree spin begins from the
     * pose the bird already had instead of snapping to level.
     */
    public float lockedRoll = 0f;
    public float lockedPitch = 0f;
    /**
     * Length of one loop in ticks, 10 ticks longer than a barrel roll.
     */
    public static final int LOOP_DURATION = 30;

    /** How many flight ticks have elapsed in the current stay/fly cycle. */
    public int flightCycleTicks = 0;

    /** Timer for the active flight phase. When it reaches 0, start descending. */
    private int flightDecisionTimer = 0;

    /** Counts ticks spent on the ground after landing. */
    private int landedStabilizeTicks = 0;

    /** Timer for ground wander phase. When it reaches 0, pick a flight behavior. */
    private int groundIdleTimer = 0;

    /**
     * A landed bird must stay on the ground for 40 consecutive ticks before groundIdleTimer starts
     * counting down. The tick stops adding to landedStabilizeTicks at 41.
     */
    private static final int STABILIZE_THRESHOLD = 40;
    /**
     * Flight length is drawn as MIN + nextInt(MAX - MIN), so the upper bound is exclusive: 3600 to
     * 8399 ticks.
     */
    private static final int MIN_FLIGHT_TICKS = 3600;   // 3 minutes
    private static final int MAX_FLIGHT_TICKS = 8400;   // 7 minutes
    /**
     * Ground idle time is drawn the same way: 1200 to 1799 ticks.
     */
    private static final int MIN_GROUND_TICKS = 1200;   // 1 minute
    private static final int MAX_GROUND_TICKS = 1800;   // 1.5 minutes

    /**
     * Server-side phase of the riderless flight cycle. Through setFlightState, every value except
     * LANDED keeps FLYING_FLAG true and the flight controller and navigator active.
     */
    public enum FlightState {
        /** Walking / idling on the ground. */
        LANDED,
        /** Ascending from the ground into the air. */
        TAKEOFF,
        /** Soaring freely through the air. */
        FLYING,
        /** Slowly descending back to the ground. */
        DESCENDING
    }

    /**
     * A plain field, not a synced data parameter. Client-side code in this class reads
     * isPhoenixFlying instead.
     */
    public FlightState flightState = FlightState.LANDED;

    /**
     * ABILITY_TYPE and ABILITY_TIMER are always written together by setAbility. The tick lowers
     * the timer by one, and while the type is 2 the server runs the dash hit logic.
     */
    private static final DataParameter<Integer> ABILITY_TYPE = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> ABILITY_TIMER = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
    /**
     * Ability cooldowns in ticks. Only the server lowers them; executeAbility sets COOLDOWN_1 to
     * 600 and COOLDOWN_2 to 200, and getCooldown1 and getCooldown2 expose them.
     */
    private static final DataParameter<Integer> COOLDOWN_1 = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> COOLDOWN_2 = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187192_b);
    /**
     * Synced so clients can draw rebirth particles while the server counts rebirthTimer.
     */
    private static final DataParameter<Boolean> IS_REBIRTHING = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187198_h);
    
    // Scaling parameter
    private static final DataParameter<Float> MOUNT_SCALE = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187193_c);
    /**
     * Total growth duration for a baby; zero means no growth runs. growthTicks counts up to this
     * value, and both values are saved with NBT.
     */
    private int adulthoodTicks = 0;
    private int growthTicks = 0;
    /**
     * Server ticks spent rebirthing. It is reset to zero when a rebirth starts, and the egg is
     * spawned once it reaches 100.
     */
    private int rebirthTimer = 0;
    /**
     * A roar keeps roarActiveTicks above zero. When it runs out, roarCooldownTicks starts and must
     * reach zero before func_70642_aH can roar again.
     */
    private int roarActiveTicks = 0;
    private int roarCooldownTicks = 0;
    /**
     * Allows at most one hurt-sound event (id 103) per 20 server ticks.
     */
    private int hurtSoundCooldown = 0;
    private int takeoffTicks = 0; // Ticks spent in TAKEOFF state

    /**
     * Slot 0 holds the saddle. The tick derives SADDLED from it, and spawnEggAndRemove drops that
     * stack.
     */
    private final MountInventory inventory;

    /**
     * Synced flying flag. The client animation, the roll and loop logic, and the passenger effects
     * all branch on it.
     */
    private static final DataParameter<Boolean> FLYING_FLAG = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187198_h);
    /**
     * Mirrors whether inventory slot 0 is non-empty. The server refreshes it each tick, writing
     * only when it differs.
     */
    private static final DataParameter<Boolean> SADDLED = EntityDataManager.func_187226_a(PhoenixEntity.class, DataSerializers.field_187198_h);
    
    /**
     * Both controller and navigator pairs are built once in the constructor. Swapping the objects
     * in field_70765_h and field_70699_by switches ground and flight handling without rebuilding
     * anything.
     */
    private MovementController groundMoveControl;
    private MovementController flightMoveControl;
    private PathNavigator groundNavigator;
    private PathNavigator flightNavigator;

    /**
     * Keeps the ground navigator that is already in field_70699_by after super, then builds the
     * flying pair next to it. The ground move controller starts active because a new bird begins
     * LANDED.
     */
    public PhoenixEntity(EntityType<? extends PhoenixEntity> type, World world) {
        super(type, world);
        this.field_70158_ak = true;
        this.groundMoveControl = new MovementController(this);
        this.flightMoveControl = new FlyingMovementController(this, 10, false);
        this.field_70765_h = this.groundMoveControl;
        this.flightNavigator = new FlyingPathNavigator(this, world);
        this.groundNavigator = this.field_70699_by;
        
        this.func_70903_f(false);
        this.func_189654_d(false);
        this.field_70138_W = 1.0f; 
        this.inventory = new MountInventory();
        // Randomize initial ground idle timer so all phoenix don't sync up
        this.groundIdleTimer = MIN_GROUND_TICKS + this.field_70146_Z.nextInt(MAX_GROUND_TICKS - MIN_GROUND_TICKS);
    }

    /**
     * Six base attribute values. Per the inline notes, the ground speed value becomes 0.3 × 0.5 =
     * 0.15 in ridden ground travel. The flight value 0.85 is the ridden flying speed (1.275 when
     * sprinting) and scales the wild soar speed to 0.34.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 40.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3D) // Used for Ground Speed
                .func_233815_a_(Attributes.field_233822_e_, 0.85D) // Used for Flight Speed
                .func_233815_a_(Attributes.field_233819_b_, 32.0D)
                .func_233815_a_(Attributes.field_233823_f_, 5.0D)
                .func_233815_a_(Attributes.field_233826_i_, 4.0D);
    }

    /**
     * Always returns a ground navigator, using the entity's own world when none is given. The
     * flight navigator is created separately in the constructor and swapped in by the state
     * setters.
     */
    @Override
    protected net.minecraft.pathfinding.PathNavigator func_175447_b(@javax.annotation.Nullable World world) {
        if (world == null) {
            world = this.field_70170_p;
        }
        return new net.minecraft.pathfinding.GroundPathNavigator(this, world);
    }

    /**
     * Lower numbers run first. MountedPhoenixGoal at 0 claims every goal flag while a player
     * rides, which keeps the goals below it from steering a ridden bird.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new MountedPhoenixGoal(this));
        this.field_70714_bg.func_75776_a(1, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(2, new SitGoal(this));
        this.field_70714_bg.func_75776_a(3, new MeleeAttackGoal(this, 1.0D, true));
        // Both the start check and the continue check refuse while the stay flag func_233685_eM_
        // is set. A stay order therefore also ends a follow that is already running.
        this.field_70714_bg.func_75776_a(4, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, true) {
            @Override
            public boolean func_75250_a() {
                if (PhoenixEntity.this.func_233685_eM_()) return false;
                return super.func_75250_a();
            }
            @Override
            public boolean func_75253_b() {
                if (PhoenixEntity.this.func_233685_eM_()) return false;
                return super.func_75253_b();
            }
        });
        // Sits above random walking, so an airborne wild bird soars toward waypoints instead of
        // wandering on foot.
        this.field_70714_bg.func_75776_a(5, new WildPhoenixSoarGoal(this));
        // Gets the same stay-flag override as the follow goal, so a staying bird does not wander.
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 1.0D) {
            @Override
            public boolean func_75250_a() {
                if (PhoenixEntity.this.func_233685_eM_()) return false;
                return super.func_75250_a();
            }
            @Override
            public boolean func_75253_b() {
                if (PhoenixEntity.this.func_233685_eM_()) return false;
                return super.func_75253_b();
            }
        });
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this).func_220794_a(TameableEntity.class));
        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new OwnerHurtTargetGoal(this));
        // Picks player targets only while the bird is untamed, and only players for whom
        // func_184812_l_ is false.
        this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal(this, PlayerEntity.class, 10, true, false, (entity) -> {
            return !((PlayerEntity)entity).func_184812_l_() && !this.func_70909_n();
        }));
    }

    @Override
    protected void func_70088_a() {
        // Each synced parameter read elsewhere gets its default here: flags false, numbers zero,
        // and a scale of 1.0, which is adult size.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(FLYING_FLAG, false);
        this.field_70180_af.func_187214_a(SADDLED, false);
        this.field_70180_af.func_187214_a(ABILITY_TYPE, 0);
        this.field_70180_af.func_187214_a(ABILITY_TIMER, 0);
        this.field_70180_af.func_187214_a(COOLDOWN_1, 0);
        this.field_70180_af.func_187214_a(COOLDOWN_2, 0);
        this.field_70180_af.func_187214_a(IS_REBIRTHING, false);
        this.field_70180_af.func_187214_a(MOUNT_SCALE, 1.0f);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        // A changed MOUNT_SCALE, including one that arrives by sync on a client, refreshes the
        // entity size so the hitbox follows growth.
        if (MOUNT_SCALE.equals(key)) {
            this.func_213323_x_(); // Forces recalculation of entity bounding box
        }
        super.func_184206_a(key);
    }

    // --- Data Access ---
    public boolean isPhoenixFlying() { return this.field_70180_af.func_187225_a(FLYING_FLAG); }
    /**
     * Always writes the flag and swaps the controller and navigator, even when they are unchanged.
     * It also forces flightState to FLYING or LANDED, so a TAKEOFF or DESCENDING phase is
     * overwritten.
     */
    public void setPhoenixFlying(boolean flying) {
        if (flying) {
            this.flightState = FlightState.FLYING;
            this.field_70180_af.func_187227_b(FLYING_FLAG, true);
            this.field_70765_h = this.flightMoveControl;
            this.field_70699_by = this.flightNavigator;
        } else {
            this.flightState = FlightState.LANDED;
            this.field_70180_af.func_187227_b(FLYING_FLAG, false);
            this.field_70765_h = this.groundMoveControl;
            this.field_70699_by = this.groundNavigator;
        }
    }

    /**
     * Unlike setPhoenixFlying, it swaps only when the flag actually changes. Moving between
     * TAKEOFF, FLYING and DESCENDING keeps the flight controller and navigator already in place.
     */
    public void setFlightState(FlightState state) {
        this.flightState = state;
        if (state == FlightState.LANDED) {
            if (this.field_70180_af.func_187225_a(FLYING_FLAG)) {
                this.field_70180_af.func_187227_b(FLYING_FLAG, false);
                this.field_70765_h = this.groundMoveControl;
                this.field_70699_by = this.groundNavigator;
            }
        } else {
            // TAKEOFF, FLYING, DESCENDING all use flight mode
            if (!this.field_70180_af.func_187225_a(FLYING_FLAG)) {
                this.field_70180_af.func_187227_b(FLYING_FLAG, true);
                this.field_70765_h = this.flightMoveControl;
                this.field_70699_by = this.flightNavigator;
            }
        }
    }
    public boolean isRebirthing() { return this.field_70180_af.func_187225_a(IS_REBIRTHING); }
    public void setRebirthing(boolean rebirthing) { this.field_70180_af.func_187227_b(IS_REBIRTHING, rebirthing); }
    public void setRebirthCooldown(int ticks) { this.rebirthCooldown = ticks; }
    public boolean isSaddled() { return this.field_70180_af.func_187225_a(SADDLED); }

    /**
     * True only for a bird that passes func_70089_S and is tamed.
     */
    public boolean canBeSaddled() { return this.func_70089_S() && this.func_70909_n(); }
    public int getAbilityType() { return this.field_70180_af.func_187225_a(ABILITY_TYPE); }
    public int getAbilityTimer() { return this.field_70180_af.func_187225_a(ABILITY_TIMER); }
    public void setAbility(int type, int timer) {
        this.field_70180_af.func_187227_b(ABILITY_TYPE, type);
        this.field_70180_af.func_187227_b(ABILITY_TIMER, timer);
    }
    
    public float getMountScale() {
        return this.field_70180_af.func_187225_a(MOUNT_SCALE);
    }

    /**
     * A baby gets an adulthood length of 120000 to 168000 ticks and starts at scale 0.25. An adult
     * clears both counters, so the growth step in the tick never runs.
     */
    public void setAsBaby(boolean isBaby) {
        if (isBaby) {
            this.adulthoodTicks = 120000 + this.field_70146_Z.nextInt(48001); // 100 to 140 minutes
            this.growthTicks = 0;
            this.field_70180_af.func_187227_b(MOUNT_SCALE, 0.25f);
        } else {
            this.adulthoodTicks = 0;
            this.growthTicks = 0;
            this.field_70180_af.func_187227_b(MOUNT_SCALE, 1.0f);
        }
    }

    @Override
    public boolean func_70631_g_() {
        // A bird counts as a baby exactly while its scale is below 1.0, so it stops counting only
        // on the last growth tick, when the scale reaches exactly 1.0.
        return this.field_70180_af.func_187225_a(MOUNT_SCALE) < 1.0f;
    }

    @Override
    public net.minecraft.entity.EntitySize func_213305_a(net.minecraft.entity.Pose pose) {
        // Multiplies the base size for the pose by the current scale; at 0.25 the bird is a
        // quarter of adult width and height.
        return super.func_213305_a(pose).func_220313_a(this.field_70180_af.func_187225_a(MOUNT_SCALE));
    }

    // --- NBT ---
    @Override
    public void func_213281_b(net.minecraft.nbt.CompoundNBT nbt) {
        // The tag names written here must match the ones func_70037_a reads back.
        super.func_213281_b(nbt);
        nbt.func_74757_a("PhoenixFlying", isPhoenixFlying());
        nbt.func_74768_a("FlightCycleTicks", this.flightCycleTicks);
        nbt.func_74768_a("FlightDecisionTimer", this.flightDecisionTimer);
        nbt.func_74768_a("GroundIdleTimer", this.groundIdleTimer);
        nbt.func_74768_a("LandedStabilizeTicks", this.landedStabilizeTicks);
        // Stored by enum name so func_70037_a can restore it with FlightState.valueOf.
        nbt.func_74778_a("FlightStateEnum", this.flightState.name());
        nbt.func_218657_a("Inventory", this.inventory.func_70487_g());
        nbt.func_74768_a("AdulthoodTicks", this.adulthoodTicks);
        nbt.func_74768_a("GrowthTicks", this.growthTicks);
        nbt.func_74776_a("MountScale", this.field_70180_af.func_187225_a(MOUNT_SCALE));
        nbt.func_74768_a("RebirthCooldown", this.rebirthCooldown);
        nbt.func_74757_a("HasRebirth", this.hasRebirth);
        nbt.func_74757_a("Rebirthing", this.isRebirthing());
        nbt.func_74768_a("RebirthTimer", this.rebirthTimer);
    }

    @Override
    public void func_70037_a(net.minecraft.nbt.CompoundNBT nbt) {
        // Flight state goes through setFlightState or setPhoenixFlying rather than a plain field
        // write, so the synced flag, controller and navigator come back consistent with the saved
        // state.
        super.func_70037_a(nbt);
        this.flightCycleTicks = nbt.func_74762_e("FlightCycleTicks");
        this.flightDecisionTimer = nbt.func_74762_e("FlightDecisionTimer");
        this.groundIdleTimer = nbt.func_74762_e("GroundIdleTimer");
        this.landedStabilizeTicks = nbt.func_74762_e("LandedStabilizeTicks");
        if (nbt.func_74764_b("FlightStateEnum")) {
            try {
                FlightState savedState = FlightState.valueOf(nbt.func_74779_i("FlightStateEnum"));
                this.setFlightState(savedState);
            } catch (IllegalArgumentException e) {
                this.setFlightState(FlightState.LANDED);
            }
        } else {
            // Fallback for saves without the state name: infer state from boolean
            this.setPhoenixFlying(nbt.func_74767_n("PhoenixFlying"));
        }
        this.rebirthCooldown = nbt.func_74762_e("RebirthCooldown");
        this.hasRebirth = nbt.func_74767_n("HasRebirth");
        this.setRebirthing(nbt.func_74767_n("Rebirthing"));
        this.rebirthTimer = nbt.func_74762_e("RebirthTimer");
        // Tag type 10 is NBT's compound type, the element type the inventory list was written
        // with.
        this.inventory.func_70486_a(nbt.func_150295_c("Inventory", 10));
        
        // Growth data is restored only when AdulthoodTicks is present. Otherwise the scale keeps
        // its default of 1.0 from func_70088_a.
        if (nbt.func_74764_b("AdulthoodTicks")) {
            this.adulthoodTicks = nbt.func_74762_e("AdulthoodTicks");
            this.growthTicks = nbt.func_74762_e("GrowthTicks");
            this.field_70180_af.func_187227_b(MOUNT_SCALE, nbt.func_74760_g("MountScale"));
        }
    }

    @Override
    public boolean func_230279_az_() { return true; }
    @Override
    public boolean func_70027_ad() { return false; }

    // --- Sounds ---
    @Override
    @Nullable
    protected SoundEvent func_184639_G() { return null; }

    @Override
    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return ModSounds.PHOENIX_ROAR_HURT.get();
    }

    @Override
    @Nullable
    protected SoundEvent func_184615_bR() { return null; }

    @Override
    protected void func_184581_c(DamageSource source) {
        if (!this.field_70170_p.field_72995_K) {
            if (this.hurtSoundCooldown <= 0) {
                this.field_70170_p.func_72960_a(this, (byte)103);
                this.hurtSoundCooldown = 20;
            }
        }
    }

    @Override
    protected float func_70599_aP() { return 1.0F; }

    @Override
    public int func_70627_aG() { return 120; }

    @Override
    protected float func_70647_i() { return 1.0F; }

    /**
     * Starts a roar only for a living bird with no roar running or cooling down, and only when
     * func_217362_a finds a player within 10 blocks. The server sets 100 to 140 active ticks and
     * broadcasts event 101. On the client, the method does nothing after the player check.
     */
    public void func_70642_aH() {
        if (this.func_70089_S() && this.roarActiveTicks <= 0 && this.roarCooldownTicks <= 0) {
            net.minecraft.entity.player.PlayerEntity nearest = this.field_70170_p.func_217362_a(this, 10.0D);
            if (nearest == null) return;

            if (!this.field_70170_p.field_72995_K) {
                this.roarActiveTicks = 100 + this.field_70146_Z.nextInt(41);
                this.field_70170_p.func_72960_a(this, (byte)101);
            }
        }
    }

    @Override
    public void func_70103_a(byte id) {
        if (id == 101) {
            if (this.field_70170_p.field_72995_K) {
                net.minecraft.client.Minecraft.func_71410_x().func_147118_V().func_147682_a(
                    new MountRoarSound(this, ModSounds.PHOENIX_ROAR.get(), SoundCategory.NEUTRAL)
                );
            }
        } else if (id == 102) {
            if (this.field_70170_p.field_72995_K) {
                net.minecraft.client.Minecraft.func_71410_x().func_147118_V().func_195478_a(
                    ModSounds.PHOENIX_ROAR.get().func_187503_a(), SoundCategory.NEUTRAL);
            }
        } else if (id == 103) {
            if (this.field_70170_p.field_72995_K) {
                MountHurtSound.playFor(this, ModSounds.PHOENIX_ROAR_HURT.get(), SoundCategory.NEUTRAL, 1.0f);
            }
        } else if (id == 104) {
            if (this.field_70170_p.field_72995_K) {
                MountHurtSound.stopFor(this.func_145782_y());
            }
        } else if (id == 7) {
            // Seven particles, each spread over plus or minus one width around the centre
            // horizontally and from 0.5 up to 0.5 plus height vertically. Event 7 also gives each
            // one a small Gaussian velocity.
            for(int i = 0; i < 7; ++i) {
                double offsetX = this.field_70146_Z.nextGaussian() * 0.02D;
                double offsetY = this.field_70146_Z.nextGaussian() * 0.02D;
                double offsetZ = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197633_z, this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(), this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(), this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(), offsetX, offsetY, offsetZ);
            }
        } else if (id == 6) {
            for(int i = 0; i < 7; ++i) {
                this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197601_L, this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(), this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(), this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(), 0.0D, 0.0D, 0.0D);
            }
        } else {
            super.func_70103_a(id);
        }
    }

    // --- Ticking ---
    @Override
    public void func_70071_h_() {
        // Unified Growth Logic
        if (!this.field_70170_p.field_72995_K && this.adulthoodTicks > 0 && this.growthTicks < this.adulthoodTicks) {
            // Server-only linear growth. For example, with adulthoodTicks 120000 and growthTicks
            // 30000 the scale is 0.25 + 0.75 × 0.25 = 0.4375. On the last tick the scale reaches
            // exactly 1.0 and this block stops running.
            this.growthTicks++;
            
            // Pure Linear Scale Math 0.25 -> 1.0 using growthTicks
            float newScale = 0.25f + (0.75f * ((float) this.growthTicks / (float) this.adulthoodTicks));
            this.field_70180_af.func_187227_b(MOUNT_SCALE, newScale);
            
            // VFX & SFX Bursts (Every Minecraft in-game day = 24000 ticks)
            if (this.growthTicks % 24000 == 0) {
                ((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197632_y, this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg()/2.0, this.func_226281_cx_(), 20, this.func_213311_cf(), this.func_213302_cg()/2.0, this.func_213311_cf(), 0.05D);
                this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), net.minecraft.util.SoundEvents.field_187802_ec, net.minecraft.util.SoundCategory.NEUTRAL, 0.5f, 1.5f);
            }
            
            // Refreshes the size on the server every growth tick. Clients refresh through
            // func_184206_a when the synced scale arrives.
            this.func_213323_x_();
        }

        // Wing speed follows vertical velocity. For example, rising at 0.1 per tick picks 1.57,
        // and falling at 0.1 per tick picks 0.59.
        if (this.field_70170_p.field_72995_K && isPhoenixFlying()) {
            float deltaY = (float)this.func_213322_ci().field_72448_b;
            this.animSpeed = 1.0F;
            if (deltaY > 0.05F) this.animSpeed = 1.57F;
            else if (deltaY < -0.05F) this.animSpeed = 0.59F;
            this.flyAnimTime += this.animSpeed;
        } else {
            this.animSpeed = 0.0F;
        }

        // Previous values are copied before the superclass tick and before the roll and loop code
        // change them, so interpolation always has last tick's pose.
        this.zRotO = this.zRot;
        this.xRotVisualO = this.xRotVisual;

        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            // Slot 0 is the only slot that decides whether the bird is saddled.
            boolean hasSaddle = !this.inventory.func_70301_a(0).func_190926_b();
            if (this.field_70180_af.func_187225_a(SADDLED) != hasSaddle) {
                this.field_70180_af.func_187227_b(SADDLED, hasSaddle);
            }
        }

        // Barrel Roll & Loop Logic (Client only, using actual-rendering rotations) Restricted to flying state
        if (this.field_70170_p.field_72995_K && this.func_184207_aI() && this.isPhoenixFlying()) {
            // turnRate is the yaw change since last tick. entityPitchRate doubles the pitch
            // change, so the 15 threshold below means a pitch swing over 7.5 degrees in one tick.
            float turnRate = MathHelper.func_76142_g(this.field_70177_z - this.field_70126_B);
            float entityPitchRate = MathHelper.func_76142_g(this.field_70125_A - this.field_70127_C) * 2.0f;
            
            if (this.barrelRollCooldown > 0) this.barrelRollCooldown--;
            if (this.loopCooldown > 0) this.loopCooldown--;

            LivingEntity rider = this.getControllingPassenger();

            // Triggers
            if (rider != null && this.barrelRollTicks == 0 && this.barrelRollCooldown == 0) {
                // Any strafe input beyond 0.1 starts a roll toward the strafe side, but only when
                // no roll is running and the cooldown has expired.
                if (Math.abs(rider.field_70702_br) > 0.1f) {
                    this.barrelRollTicks = BARREL_ROLL_DURATION;
                    this.barrelRollCooldown = 30;
                    this.rollDirection = (rider.field_70702_br > 0) ? 1.0f : -1.0f;
                    this.lockedRoll = this.zRot;
                }
            }
            // A loop needs the rider's func_70051_ag, which the flight code treats as sprinting. A
            // nose-up swing (falling pitch) gives loopDirection +1.
            if (this.loopTicks == 0 && this.loopCooldown == 0 && rider != null && rider.func_70051_ag()) {
                // Trigger loop when pitch changes rapidly
                if (Math.abs(entityPitchRate) > 15.0f) {
                    this.loopTicks = LOOP_DURATION;
                    this.loopCooldown = 40;
                    this.loopDirection = (entityPitchRate < 0) ? 1.0f : -1.0f;
                    this.lockedPitch = this.xRotVisual;
                }
            }

            // Roll target from the client-side turn rate
            float targetRoll = turnRate * -8.5f; 
            // The roll leans against the turn and is limited to 75 degrees each way. Turning 5
            // degrees per tick gives -42.5; turning 10 would give -85, which is held at -75.
            targetRoll = MathHelper.func_76131_a(targetRoll, -75.0f, 75.0f);

            if (this.barrelRollTicks > 0) {
                // Cosine ease across the roll. At 20 ticks left the progress is 0 and the angle
                // adds 0. At 10 left it is 0.5, adding 180 degrees. At 1 left it is 0.95, adding
                // about 357.8 degrees.
                float progress = 1.0F - (this.barrelRollTicks / (float)BARREL_ROLL_DURATION);
                float ease = 0.5F * (1.0F - MathHelper.func_76134_b((float)Math.PI * progress)); 
                this.zRot = this.lockedRoll + ease * 360f * this.rollDirection;
                
                this.barrelRollTicks--;
                // On the last roll tick the angle is wrapped back into -180..180, and zRotO is
                // reset too. Otherwise the renderer would interpolate across the full 360-degree
                // jump.
                if (this.barrelRollTicks == 0) {
                    // Normalize roll back into [-180, 180]
                    while (this.zRot > 180f) this.zRot -= 360f;
                    while (this.zRot < -180f) this.zRot += 360f;
                    this.zRotO = this.zRot;
                }
            } else {
                // Normalize for interpolation safety
                while (this.zRot > 180.0F) this.zRot -= 360.0F;
                while (this.zRot < -180.0F) this.zRot += 360.0F;
                // Outside a roll, the roll closes 10 percent of the gap to the target each tick.
                this.zRot += (targetRoll - this.zRot) * 0.1f;
            }

            // Loop: spin pitch through a full turn, otherwise ease back to level
            if (this.loopTicks > 0) {
                // The same ease spread over 30 ticks: at 15 ticks left the pitch has turned 180
                // degrees from lockedPitch.
                float progress = 1.0F - (this.loopTicks / (float)LOOP_DURATION);
                float ease = 0.5F * (1.0F - MathHelper.func_76134_b((float)Math.PI * progress)); 
                this.xRotVisual = this.lockedPitch + ease * 360f * this.loopDirection;
                
                this.loopTicks--;
                if (this.loopTicks == 0) {
                    while (this.xRotVisual > 180f) this.xRotVisual -= 360f;
                    while (this.xRotVisual < -180f) this.xRotVisual += 360f;
                    this.xRotVisualO = this.xRotVisual;
                }
            } else {
                while (this.xRotVisual > 180.0F) this.xRotVisual -= 360.0F;
                while (this.xRotVisual < -180.0F) this.xRotVisual += 360.0F;
                // After a loop, the visual pitch eases back toward level by 10 percent per tick.
                this.xRotVisual += (0f - this.xRotVisual) * 0.1f;
            }
        } else if (this.field_70170_p.field_72995_K) {
            // Fade out rolls when not flying with a rider
            this.zRot += (0f - this.zRot) * 0.1f;
            this.xRotVisual += (0f - this.xRotVisual) * 0.1f;
        }

        this.sitProgressO = this.sitProgress;
        if (!this.field_70170_p.field_72995_K) {
            // A bird carrying a passenger has both its stay order and its sitting pose cleared on
            // the server, so it can never stay seated while ridden.
            if (this.func_184207_aI()) {
                if (this.func_233685_eM_() || this.func_233684_eK_()) {
                    this.func_233687_w_(false);
                    this.func_233686_v_(false);
                }
            }
        }
        // In the sitting pose without a passenger, the bird is forced into ground mode, its path
        // is cleared, and its horizontal velocity is zeroed while vertical velocity is kept.
        if (this.func_233684_eK_()) {
            if (this.sitProgress < 10.0f) this.sitProgress++;
            if (!this.func_184207_aI()) {
                this.setPhoenixFlying(false);
                this.func_189654_d(false);
                this.func_70661_as().func_75499_g();
                this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
            }
        } else {
            if (this.sitProgress > 0f) this.sitProgress--;
            if (!field_70170_p.field_72995_K) { 
                // The riderless flight cycle runs only on the server for a living bird. It does
                // not check taming, so tamed birds cycle too unless they sit or carry a passenger.
                if (this.func_70089_S() && !this.func_184207_aI()) {
                    if (this.flightState == FlightState.FLYING) {
                        // Currently soaring — count down decision timer
                        flightDecisionTimer--;
                        // Counts down once per FLYING tick. At zero the bird switches to
                        // DESCENDING, and the soar goal then targets the ground.
                        if (flightDecisionTimer <= 0) {
                            setFlightState(FlightState.DESCENDING);
                        }
                    } else if (this.flightState == FlightState.TAKEOFF) {
                        // Ascending vertically — count takeoff ticks until flight
                        takeoffTicks++;
                        // During TAKEOFF, the bird hovers and its vertical velocity is set back to
                        // 0.2 every tick. Horizontal velocity is left as it is.
                        this.func_189654_d(true);
                        // Push upward gently
                        this.func_213293_j(this.func_213322_ci().field_72450_a, 0.2, this.func_213322_ci().field_72449_c);
                        // After 40 takeoff ticks the climb ends and free flight begins.
                        if (takeoffTicks >= 40) {
                            setFlightState(FlightState.FLYING);
                        }
                    } else if (this.flightState == FlightState.LANDED && landedStabilizeTicks >= STABILIZE_THRESHOLD) {
                        // On the ground and stabilized — count down ground idle timer
                        groundIdleTimer--;
                        // While func_70638_az returns something, the timer stays at or below zero
                        // and the decision is retried each tick until that clears. Then there is a
                        // 75 percent chance to take off and a 25 percent chance to idle another
                        // 1200 to 1799 ticks.
                        if (groundIdleTimer <= 0) {
                            if (this.func_70638_az() == null) {
                                if (field_70146_Z.nextFloat() < 0.75f) {
                                    // Lift off
                                    flightDecisionTimer = MIN_FLIGHT_TICKS + field_70146_Z.nextInt(MAX_FLIGHT_TICKS - MIN_FLIGHT_TICKS);
                                    this.setFlightState(FlightState.TAKEOFF);
                                    takeoffTicks = 0;
                                    this.func_189654_d(true);
                                } else {
                                    groundIdleTimer = MIN_GROUND_TICKS + field_70146_Z.nextInt(MAX_GROUND_TICKS - MIN_GROUND_TICKS);
                                }
                            }
                        }
                    }
                }

                // Touching the ground ends FLYING or DESCENDING and starts a fresh landed phase.
                // TAKEOFF is left alone, because it begins on the ground.
                if (this.field_70122_E) {
                    if (flightState == FlightState.FLYING || flightState == FlightState.DESCENDING) {
                        setFlightState(FlightState.LANDED);
                        landedStabilizeTicks = 0;
                        groundIdleTimer = MIN_GROUND_TICKS + field_70146_Z.nextInt(MAX_GROUND_TICKS - MIN_GROUND_TICKS);
                    } else if (flightState == FlightState.LANDED && landedStabilizeTicks < STABILIZE_THRESHOLD + 1) {
                        landedStabilizeTicks++;
                    }
                    // Don't disable hovering during TAKEOFF even if on ground
                    if (flightState != FlightState.TAKEOFF) {
                        this.func_189654_d(false);
                    }

                } else {
                    // Any airborne tick resets the landed count, so a hop or bounce restarts the
                    // 40-tick wait.
                    landedStabilizeTicks = 0;
                    if (flightState != FlightState.LANDED) {
                        this.func_189654_d(true);
                        // During DESCENDING cap falling speed
                        if (flightState == FlightState.DESCENDING) {
                            double vy = this.func_213322_ci().field_72448_b;
                            // Descent speed is capped: any vertical velocity below -0.15 per tick
                            // is raised to -0.15.
                            if (vy < -0.15) {
                                this.func_213293_j(this.func_213322_ci().field_72450_a, -0.15, this.func_213322_ci().field_72449_c);
                            }
                        }
                    } else {
                        this.func_189654_d(false);
                    }
                }
            }
        }
        if (this.field_70170_p.field_72995_K) {
            // One trail particle per client tick, 1.5 blocks from the centre in the direction set
            // by field_70761_aq. At an angle of 0 that is 1.5 along +Z. Half the ticks also add a
            // particle somewhere around the body.
            double tailX = -Math.sin(Math.toRadians(this.field_70761_aq)) * 1.5D;
            double tailZ = Math.cos(Math.toRadians(this.field_70761_aq)) * 1.5D;
            double tailY = this.func_226278_cu_() + this.func_213302_cg() * 0.6D;
            this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197631_x, this.func_226277_ct_() + tailX, tailY, this.func_226281_cx_() + tailZ, 0.0D, 0.0D, 0.0D);
            if (this.field_70146_Z.nextInt(2) == 0) {
                double ox = (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf() * 1.5D;
                double oy = this.func_226278_cu_() + this.func_213302_cg() * 0.4D + this.field_70146_Z.nextDouble() * this.func_213302_cg() * 0.5D;
                double oz = (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf() * 1.5D;
                this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197631_x, this.func_226277_ct_() + ox, oy, this.func_226281_cx_() + oz, 0.0D, 0.0D, 0.0D);
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // Passenger effects are reapplied every server tick. While flying it is a 40-tick
            // effect of type field_76426_n. On the ground it is a 240-tick effect of type
            // field_76439_r. Neither applies while the bird is in the air but not flying.
            for (net.minecraft.entity.Entity passenger : this.func_184188_bt()) {
                if (passenger instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity)passenger;
                    if (this.isPhoenixFlying()) {
                        living.func_195064_c(new EffectInstance(net.minecraft.potion.Effects.field_76426_n, 40, 0, false, false));
                    } else if (this.field_70122_E) {
                        living.func_195064_c(new EffectInstance(net.minecraft.potion.Effects.field_76439_r, 240, 0, false, false));
                    }
                }
            }
        }
        if (!this.field_70170_p.field_72995_K) {
            // Only the server lowers the cooldowns; clients read the synced values.
            int cooldown1 = this.field_70180_af.func_187225_a(COOLDOWN_1);
            int cooldown2 = this.field_70180_af.func_187225_a(COOLDOWN_2);
            if (cooldown1 > 0) this.field_70180_af.func_187227_b(COOLDOWN_1, cooldown1 - 1);
            if (cooldown2 > 0) this.field_70180_af.func_187227_b(COOLDOWN_2, cooldown2 - 1);

            // When a roar's active time runs out, it turns into a 140 to 200 tick cooldown. The
            // cooldown counts down only once no roar is active.
            if (this.roarActiveTicks > 0) {
                this.roarActiveTicks--;
                if (this.roarActiveTicks == 0) {
                    this.roarCooldownTicks = 140 + this.field_70146_Z.nextInt(61);
                }
            } else if (this.roarCooldownTicks > 0) {
                this.roarCooldownTicks--;
            }

            if (this.hurtSoundCooldown > 0) this.hurtSoundCooldown--;
        }

        // Runs on both sides, unlike the synced cooldowns above.
        if (this.rebirthCooldown > 0) this.rebirthCooldown--;
        if (this.rebirthCooldown == 0) this.hasRebirth = true;

        // Both sides lower the timer. Because the value is lowered before the type check, a dash
        // started with timer 15 runs the hit logic on 15 consecutive server ticks.
        if (this.getAbilityTimer() > 0) {
            this.setAbility(this.getAbilityType(), this.getAbilityTimer() - 1);

            if (this.getAbilityType() == 2 && !this.field_70170_p.field_72995_K) {
                doInfernoDashLogic();
            }
        }

        // Clients show rising particles. The server counts 100 ticks while setting a slow downward
        // velocity, then replaces the bird with an egg.
        if (this.isRebirthing()) {
            if (this.field_70170_p.field_72995_K) {
                for (int i = 0; i < 5; ++i) {
                    this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197631_x, 
                        this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf(), 
                        this.func_226278_cu_() + this.field_70146_Z.nextDouble() * this.func_213302_cg(), 
                        this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf(), 
                        0.0D, 0.1D, 0.0D);
                    if (this.field_70146_Z.nextInt(3) == 0) {
                        this.field_70170_p.func_195594_a(net.minecraft.particles.ParticleTypes.field_197594_E, 
                            this.func_226277_ct_() + (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf(), 
                            this.func_226278_cu_() + this.field_70146_Z.nextDouble() * this.func_213302_cg(), 
                            this.func_226281_cx_() + (this.field_70146_Z.nextDouble() - 0.5D) * this.func_213311_cf(), 
                            0.0D, 0.05D, 0.0D);
                    }
                }
            } else {
                this.rebirthTimer++;
                // Hold in place while sinking slowly
                this.func_213293_j(0.0, -0.05, 0.0);
                if (this.rebirthTimer >= 100) { // 5 seconds
                    spawnEggAndRemove();
                }
            }
        }
    }

    private void spawnEggAndRemove() {
        // Spawns the egg at the bird's position and yaw, copies the owner when tamed, plays
        // effects, drops the slot 0 stack and then removes the bird. Removal happens even when the
        // egg could not be created.
        if (!this.field_70170_p.field_72995_K) {
            com.garroria.entity.PhoenixEggEntity egg = com.garroria.init.ModEntityTypes.PHOENIX_EGG_ENTITY.get().func_200721_a(this.field_70170_p);
            if (egg != null) {
                egg.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, 0);
                if (this.func_70909_n()) egg.setOwnerUUID(this.func_184753_b());
                this.field_70170_p.func_217376_c(egg);
            }
            ((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197626_s, this.func_226277_ct_(), this.func_226278_cu_() + 1.0, this.func_226281_cx_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), net.minecraft.util.SoundEvents.field_187539_bB, net.minecraft.util.SoundCategory.NEUTRAL, 1.0f, 1.0f);
            this.func_199701_a_(this.inventory.func_70301_a(0));
            this.func_70106_y();
        }
    }

    // --- Abilities ---
    
    /**
     * Responds to player abilities. 0 = Fireburst, 1 = Inferno Dash.
     */
    @Override
    public void executeAbility(int abilityId, net.minecraft.entity.player.PlayerEntity player, float power) {
        // Ability 0 runs only when COOLDOWN_1 is zero; it then records ability type 1 with a
        // 20-tick timer.
        if (abilityId == 0 && this.field_70180_af.func_187225_a(COOLDOWN_1) == 0) { 
            fireburst();
            this.field_70180_af.func_187227_b(COOLDOWN_1, 600); 
            setAbility(1, 20);
        } else if (abilityId == 1 && this.field_70180_af.func_187225_a(COOLDOWN_2) == 0 && isPhoenixFlying()) { 
            infernoDash();
            this.field_70180_af.func_187227_b(COOLDOWN_2, 200); 
            setAbility(2, 15);
        }
    }
    public int getCooldown1() { return this.field_70180_af.func_187225_a(COOLDOWN_1); }
    public int getCooldown2() { return this.field_70180_af.func_187225_a(COOLDOWN_2); }
    
    private void infernoDash() {
        // Launches the bird along its look vector: horizontal parts times 2.5 and vertical times
        // 1.5. Looking level along +Z gives a velocity of (0, 0, 2.5).
        if (this.field_70170_p.field_72995_K) return;
        this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), net.minecraft.util.SoundEvents.field_187616_bj, net.minecraft.util.SoundCategory.NEUTRAL, 1.0f, 1.0f);
        net.minecraft.util.math.vector.Vector3d look = this.func_70040_Z();
        this.func_213293_j(look.field_72450_a * 2.5D, look.field_72448_b * 1.5D, look.field_72449_c * 2.5D);
    }

    private void doInfernoDashLogic() {
        ((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 1.0, this.func_226281_cx_(), 10, 0.5D, 0.5D, 0.5D, 0.05D);
        ((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197594_E, this.func_226277_ct_(), this.func_226278_cu_() + 1.0, this.func_226281_cx_(), 2, 0.2D, 0.2D, 0.2D, 0.02D);
        
        // Hits every living entity in the bounding box grown by 2 in each direction, except
        // whatever func_70902_q returns. Because this runs every dash tick, a target that stays in
        // range is hit again on each of those ticks.
        List<net.minecraft.entity.Entity> targets = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_186662_g(2.0D), (e) -> e instanceof LivingEntity && e != this.func_70902_q());
        for (net.minecraft.entity.Entity target : targets) {
            target.func_70015_d(5); // Lower fire ticks than fireburst
            target.func_70097_a(DamageSource.func_76358_a(this), 6.0f); // Lower damage than fireburst (12.0f)
        }
    }

    private void fireburst() {
        if (this.field_70170_p.field_72995_K) return;
        this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), net.minecraft.util.SoundEvents.field_187539_bB, net.minecraft.util.SoundCategory.NEUTRAL, 1.0f, 1.5f);
        ((net.minecraft.world.server.ServerWorld)this.field_70170_p).func_195598_a(net.minecraft.particles.ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 1.0, this.func_226281_cx_(), 100, 2.0D, 1.0D, 2.0D, 0.1D);
        
        // The same hit pattern as the dash, but with the box grown by 6, fire set with
        // func_70015_d(10) and 12 damage, applied once per use.
        List<net.minecraft.entity.Entity> targets = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_186662_g(6.0D), (e) -> e instanceof LivingEntity && e != this.func_70902_q());
        for (net.minecraft.entity.Entity target : targets) {
            target.func_70015_d(10); 
            target.func_70097_a(DamageSource.func_76358_a(this), 12.0f);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // While rebirthing, all damage is refused.
        if (this.isRebirthing()) return false;
        // Damage that would bring func_110143_aJ to zero or below starts a rebirth instead. For
        // example, a value of 5 hit for 6 gives -1. The method returns false and never calls
        // super, so such a hit is not applied through the superclass.
        if (this.func_110143_aJ() - amount <= 0.0F) {
            this.setRebirthing(true);
            this.rebirthTimer = 0;
            this.func_70606_j(1.0F);
            this.func_184224_h(true);
            this.func_70661_as().func_75499_g();
            this.func_189654_d(false);
            this.func_213293_j(0, -0.1D, 0);
            
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), net.minecraft.util.SoundEvents.field_187643_bs, net.minecraft.util.SoundCategory.NEUTRAL, 1.0f, 1.0f);
            return false;
        }
        // After a hit the superclass accepted, the server cuts any roar short, blocks roaring for
        // 60 ticks and broadcasts the damage roar.
        boolean result = super.func_70097_a(source, amount);
        if (result && !this.field_70170_p.field_72995_K) {
            this.roarActiveTicks = 0;
            this.roarCooldownTicks = 60;
            this.field_70170_p.func_72960_a(this, (byte)102);
            
            // Take off when hit while on the ground
            if (this.func_70089_S() && this.flightState == FlightState.LANDED && !this.func_184207_aI()) {
                // A bird hit while landed and riderless takes off with a shorter flight of 1800 to
                // 5399 ticks.
                this.flightDecisionTimer = MIN_FLIGHT_TICKS / 2 + this.field_70146_Z.nextInt(MIN_FLIGHT_TICKS);
                this.setFlightState(FlightState.TAKEOFF);
                this.takeoffTicks = 0;
                this.func_189654_d(true);
            }
        }
        return result;
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        if (!this.field_70170_p.field_72995_K) {
            // Event 102 plays the roar and event 104 stops any hurt sound still playing, before
            // the superclass handles the death.
            this.field_70170_p.func_72960_a(this, (byte)102);
            this.field_70170_p.func_72960_a(this, (byte)104);
        }
        super.func_70645_a(cause);
    }

    // --- Logic & Interaction ---
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }

    @Override
    public net.minecraft.util.ActionResultType func_230254_b_(PlayerEntity player, net.minecraft.util.Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        Item item = stack.func_77973_b();

        // Untamed birds react only to item field_151072_bj. It is used up unless the player's
        // field_75098_d ability is set, and on the server there is a one-in-three chance to tame
        // with event 7; otherwise event 6 is sent.
        if (!this.func_70909_n()) {
            if (item == net.minecraft.item.Items.field_151072_bj) {
                if (!this.field_70170_p.field_72995_K) {
                    player.func_146105_b(new net.minecraft.util.text.StringTextComponent("§aYou offer the Blaze Rod to the Phoenix..."), true);
                }
                if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
                
                if (!this.field_70170_p.field_72995_K) {
                    if (this.field_70146_Z.nextInt(3) == 0) { 
                        this.func_193101_c(player);
                        this.field_70170_p.func_72960_a(this, (byte)7);
                        this.func_233687_w_(false);
                    } else {
                        this.field_70170_p.func_72960_a(this, (byte)6);
                    }
                }
                return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
            return super.func_230254_b_(player, hand);
        }

        // Any player can heal a tamed, hurt bird by 8 with item field_151077_bg, because this
        // check comes before the owner checks.
        if (item == net.minecraft.item.Items.field_151077_bg && this.func_110143_aJ() < this.func_110138_aP()) {
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
            this.func_70691_i(8.0F);
            return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // The owner with func_225608_bj_ set toggles the stay order. It is ignored while a
        // passenger is aboard, and staying also clears field_70703_bu, the current path and the
        // target.
        if (this.func_152114_e(player) && player.func_225608_bj_()) {
            if (!this.field_70170_p.field_72995_K) {
                if (this.func_184207_aI()) return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
                boolean commandStay = !this.func_233685_eM_();
                this.func_233687_w_(commandStay);
                this.func_233686_v_(commandStay);
                if (commandStay) {
                    this.field_70703_bu = false;
                    this.field_70699_by.func_75499_g();
                    this.func_70624_b(null);
                }
                player.func_146105_b(new TranslationTextComponent(commandStay ? "text.garroria.stay" : "text.garroria.follow", this.func_200200_C_()), true);
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // The sneak case has already returned above, so for the owner this branch mounts whenever
        // the bird is saddled and opens the GUI otherwise. A baby refuses both.
        if (this.func_152114_e(player)) {
            // Can't interact with a baby
            if (this.func_70631_g_()) return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            
            if (!this.field_70170_p.field_72995_K) {
                if (!player.func_225608_bj_() && this.isSaddled()) {
                    if (this.func_233685_eM_()) {
                        this.func_233687_w_(false);
                        this.func_233686_v_(false);
                    }
                    player.func_184220_m(this);
                } else {
                    openGUI(player);
                }
            }
            return net.minecraft.util.ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }
        return super.func_230254_b_(player, hand);
    }

    public void openGUI(PlayerEntity player) {
        // Writes the entity id into the opening buffer so the client side can find this bird when
        // it builds its container.
        if (!this.field_70170_p.field_72995_K && player instanceof net.minecraft.entity.player.ServerPlayerEntity) {
            NetworkHooks.openGui((net.minecraft.entity.player.ServerPlayerEntity) player, this, (buf) -> {
                buf.writeInt(this.func_145782_y());
            });
        }
    }

    @Override
    public net.minecraft.util.text.ITextComponent func_145748_c_() { return this.func_200200_C_(); }

    @Nullable
    @Override
    public net.minecraft.inventory.container.Container createMenu(int windowId, net.minecraft.entity.player.PlayerInventory playerInventory, net.minecraft.entity.player.PlayerEntity playerEntity) {
        // The container wraps the same inventory object, so changes in the GUI go straight into
        // what NBT saves and what the saddle check reads.
        return new MountContainer(windowId, playerInventory, this.inventory, this);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // The first passenger controls the bird, but only if it is a LivingEntity; otherwise the
        // result is null.
        List<net.minecraft.entity.Entity> passengers = this.func_184188_bt();
        net.minecraft.entity.Entity passenger = passengers.isEmpty() ? null : passengers.get(0);
        return (passenger instanceof LivingEntity) ? (LivingEntity)passenger : null;
    }

    @Override
    public boolean func_82171_bF() {
        // True only when the controlling passenger is a player.
        return this.getControllingPassenger() instanceof PlayerEntity;
    }

    @Override
    public void func_184232_k(net.minecraft.entity.Entity passenger) {
        // Places the passenger at the bird's feet plus func_70042_X plus the passenger's own
        // func_70033_W offset.
        if (this.func_184196_w(passenger)) {
            // Place the rider at the scaled mount height above the entity's feet
            passenger.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_() + this.func_70042_X() + passenger.func_70033_W(), this.func_226281_cx_());
        }
    }

    @Override
    public double func_70042_X() {
        // 1.65 rider height, scaled by size; lowered to 0.775 as sitProgress rises.
        return (1.65D - (this.sitProgress / 10.0F * (1.65D - 0.775D))) * this.field_70180_af.func_187225_a(MOUNT_SCALE);
    }

    // --- Movement ---
    @Override
    public void func_213352_e(net.minecraft.util.math.vector.Vector3d travelVec) {
        // Handling order: a staying bird keeps only vertical motion, a rebirthing bird only sinks,
        // and a ridden, saddled bird uses rider input. Every other case falls through to the
        // superclass with the original vector.
        if (this.func_70089_S()) {
            if (this.func_233685_eM_()) {
                // Force stationary and prevent any movement processing
                this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
                super.func_213352_e(new net.minecraft.util.math.vector.Vector3d(0, travelVec.field_72448_b, 0));
                return;
            }

            // Sink slowly while rebirthing
            if (this.isRebirthing()) {
                // Keeps only vertical velocity and subtracts 0.05 each call, then moves. Rider
                // input is never read during rebirth.
                this.func_213317_d(this.func_213322_ci().func_216372_d(0, 1, 0).func_72441_c(0, -0.05, 0));
                this.func_213315_a(net.minecraft.entity.MoverType.SELF, this.func_213322_ci());
                return; // Completely lock controls
            }

            LivingEntity rider = this.getControllingPassenger();
            // A ridden bird without a saddle is not steered by its rider and takes the plain
            // superclass path.
            if (this.func_184207_aI() && rider != null && this.isSaddled()) {
                // On the client, keep the visual rotation during barrel rolls and loops
                if (!this.field_70170_p.field_72995_K || (barrelRollTicks <= 0 && loopTicks <= 0)) {
                    this.field_70177_z = rider.field_70177_z;
                    this.field_70125_A = isPhoenixFlying() ? rider.field_70125_A : 0f;
                    this.func_70101_b(this.field_70177_z, this.field_70125_A);
                    this.field_70761_aq = this.field_70177_z;
                    this.field_70759_as = this.field_70177_z;
                }

                // Strafe is halved. During a client-side barrel roll it is zeroed, so the roll
                // cannot be steered.
                float strafe = rider.field_70702_br * 0.5F;
                float forward;
                
                // Hard lock strafe so rider can't adjust steering during the barrel roll (Client only)
                if (this.field_70170_p.field_72995_K && this.barrelRollTicks > 0) strafe = 0;
                
                // Vanilla uses 'forward' (field_191988_bg) for thrust and 'strafe' (field_70702_br)
                forward = rider.field_191988_bg;

                // Use obfuscation-safe reflection for 'jumping' field
                boolean isJumping = false;
                // The rider's jump state is read by reflection on every travel call, first under
                // field_70703_bu and then under jumping. If both lookups fail, isJumping stays
                // false.
                try {
                    isJumping = (boolean)net.minecraftforge.fml.common.ObfuscationReflectionHelper.findField(LivingEntity.class, "field_70703_bu").get(rider);
                } catch (Exception e) {
                    try {
                        isJumping = (boolean)net.minecraftforge.fml.common.ObfuscationReflectionHelper.findField(LivingEntity.class, "jumping").get(rider);
                    } catch (Exception ex) {
                        // Fallback to false
                    }
                }

                // Simple State Machine for Ground/Air
                if (this.func_233685_eM_()) {
                    this.setPhoenixFlying(false);
                    this.func_189654_d(false);
                } else if (this.field_70122_E) {
                    // Ground Mode: Walk only
                    this.setPhoenixFlying(false);
                    this.func_189654_d(false);
                    
                    // A jump on the ground switches to flight and adds 0.5 upward velocity in the
                    // same call.
                    if (isJumping) {
                        this.setPhoenixFlying(true);
                        this.func_189654_d(true);
                        this.func_213317_d(this.func_213322_ci().func_72441_c(0, 0.5, 0));
                    }
                } else {
                    // Air Mode: Fly only
                    if (isJumping || this.field_70143_R > 1.0f) {
                        // In the air, flight turns on with a jump or once field_70143_R passes
                        // 1.0. Otherwise the current flying flag stays as it is.
                        this.setPhoenixFlying(true);
                        this.func_189654_d(true);
                    }
                }

                if (this.isPhoenixFlying()) {
                    // 3D Flight Logic
                    net.minecraft.util.math.vector.Vector3d motion = this.func_213322_ci();
                    
                    // Vertical Motion
                    double motionY = motion.field_72448_b;
                    
                    // Pitch-based altitude
                    float riderPitch = rider.field_70125_A; // Positive pitch looks down
                    // Pitch beyond 5 degrees either way changes vertical speed by up to 0.08 per
                    // tick. Looking up 45 degrees adds 0.04, and looking straight down subtracts
                    // 0.08.
                    if (Math.abs(riderPitch) > 5.0F) { 
                        // Looking up (negative pitch) climbs; at most 0.08 vertical change per tick.
                        double pitchForce = -(riderPitch / 90.0D) * 0.08D;
                        motionY += pitchForce;
                    } else {
                        // Inside the 5-degree band, vertical speed decays by 10 percent per tick,
                        // so the bird levels out.
                        motionY *= 0.90D;
                    }

                    // Jump/Ascend (Hold Jump)
                    if (isJumping) {
                        // Holding jump adds 0.04 on top of the pitch force, before the limit
                        // below.
                        motionY += 0.04D;
                    }
                    
                    // Vertical speed is held between -0.7 and 0.7 per tick.
                    motionY = MathHelper.func_151237_a(motionY, -0.7D, 0.7D);

                    // Horizontal Motion
                    float flySpeed = (float)this.func_233637_b_(Attributes.field_233822_e_);
                    // Sprinting raises the base 0.85 to 1.275.
                    if (rider != null && rider.func_70051_ag()) flySpeed *= 1.5f; // Sprint boost
                    this.func_70659_e(flySpeed);

                    // Steep pitch cuts forward speed by the cosine: at 60 degrees only half the
                    // forward input is applied. Strafe is not reduced.
                    float pitchRad = this.field_70125_A * 0.017453292F;
                    double horizontalBoost = Math.cos(pitchRad); // Steeper pitch reduces horizontal speed
                    
                    float yawRad = this.field_70177_z * 0.017453292F;
                    
                    // World-relative directional steering
                    // field_191988_bg (forward) maps to -Math.sin(yaw), field_70702_br (strafe) maps to Math.cos(yaw)
                    double inputX = -Math.sin(yawRad) * forward * flySpeed * horizontalBoost + Math.cos(yawRad) * strafe * flySpeed;
                    // At yaw 90 degrees, forward input moves along -X and strafe moves along +Z.
                    // At yaw 0, forward moves along +Z and strafe along +X.
                    double inputZ =  Math.cos(yawRad) * forward * flySpeed * horizontalBoost + Math.sin(yawRad) * strafe * flySpeed;

                    // Ease horizontal velocity toward the input
                    double curX = motion.field_72450_a + (inputX - motion.field_72450_a) * 0.20D;
                    // Horizontal velocity closes 20 percent of the gap to the input each tick;
                    // from rest toward 0.85, the first tick gives 0.17.
                    double curZ = motion.field_72449_c + (inputZ - motion.field_72449_c) * 0.20D;
                    
                    // Apply and move
                    this.func_213293_j(curX, motionY, curZ);
                    
                    this.func_213309_a(flySpeed, new net.minecraft.util.math.vector.Vector3d(0, 0, 0)); 
                    // Moves with the velocity just set, before drag is applied.
                    this.func_213315_a(net.minecraft.entity.MoverType.SELF, this.func_213322_ci());
                    
                    // Air drag
                    net.minecraft.util.math.vector.Vector3d postMove = this.func_213322_ci();
                    // Drag is applied after the move, so the velocity carried into the next tick
                    // is 91 percent horizontally and 98 percent vertically.
                    this.func_213293_j(postMove.field_72450_a * 0.91D, postMove.field_72448_b * 0.98D, postMove.field_72449_c * 0.91D);
                } else {
                    // Ground Movement
                    float speed = (float)this.func_233637_b_(Attributes.field_233821_d_) * 0.5f;
                    // Walking with a rider uses half the ground speed attribute, 0.15 with the
                    // defaults, and passes strafe and forward to the superclass.
                    this.func_70659_e(speed);
                    super.func_213352_e(new net.minecraft.util.math.vector.Vector3d(strafe, travelVec.field_72448_b, forward));
                }
                return;
            }
        }
        super.func_213352_e(travelVec);
    }

    /**
     * Accepts a passenger only while there is none, so the bird carries at most one rider.
     */
    @Override
    protected boolean func_184219_q(net.minecraft.entity.Entity passenger) { return this.func_184188_bt().isEmpty(); }
    public boolean func_96092_aw() { return false; }
    @Override
    public boolean func_70104_M() { return !this.func_184207_aI(); }

    public static boolean checkAnimalSpawnRules(EntityType<PhoenixEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random rng) {
        // Rejects a position whose fluid has tag field_206959_a. Otherwise it accepts when the
        // block below is solid by func_76220_a or the fluid below has tag field_206960_b.
        if (world.func_204610_c(pos).func_206884_a(net.minecraft.tags.FluidTags.field_206959_a)) return false;
        net.minecraft.block.BlockState below = world.func_180495_p(pos.func_177977_b());
        net.minecraft.fluid.FluidState fluidBelow = world.func_204610_c(pos.func_177977_b());
        return below.func_185904_a().func_76220_a() || fluidBelow.func_206884_a(net.minecraft.tags.FluidTags.field_206960_b);
    }

    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) { return !this.func_70909_n(); }
    @Nullable
    @Override
    public net.minecraft.entity.AgeableEntity func_241840_a(net.minecraft.world.server.ServerWorld world, net.minecraft.entity.AgeableEntity mate) { return null; }
    @Override
    public boolean func_70877_b(ItemStack stack) { return stack.func_77973_b() == net.minecraft.item.Items.field_151077_bg; }

    @Override
    @Nullable
    public net.minecraft.entity.ILivingEntityData func_213386_a(net.minecraft.world.IServerWorld worldIn, net.minecraft.world.DifficultyInstance difficultyIn, SpawnReason reason, @Nullable net.minecraft.entity.ILivingEntityData spawnDataIn, @Nullable net.minecraft.nbt.CompoundNBT dataTag) {
        // Only spawn-egg spawns can be babies, with a 40 percent chance.
        if (reason == SpawnReason.SPAWN_EGG) {
            if (this.field_70146_Z.nextFloat() < 0.4F) {
                this.setAsBaby(true);
            }
        }
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Nullable
    @Override
    public Entity func_184179_bs() {
        // Returns the same entity as getControllingPassenger.
        return this.getControllingPassenger();
    }

    /**
     * Takes every goal flag while a player controls the bird, and clears navigation on start and
     * on every tick. All ridden movement therefore comes from the travel override.
     */
    class MountedPhoenixGoal extends Goal {
        private final PhoenixEntity phoenix;
        public MountedPhoenixGoal(PhoenixEntity phoenix) {
            this.phoenix = phoenix;
            this.func_220684_a(EnumSet.allOf(Goal.Flag.class));
        }
        @Override
        public boolean func_75250_a() {
            return this.phoenix.func_184207_aI() && this.phoenix.getControllingPassenger() instanceof PlayerEntity;
        }
        @Override
        public boolean func_75253_b() { return this.func_75250_a(); }
        @Override
        public void func_75249_e() {
            this.phoenix.func_70661_as().func_75499_g();
        }
        @Override
        public void func_75246_d() {
            this.phoenix.func_70661_as().func_75499_g();
        }
    }

    /**
     * Steers untamed airborne birds toward random waypoints around a home point. The tick's flight
     * state decides whether waypoints sit high above terrain or on the ground for landing.
     */
    class WildPhoenixSoarGoal extends Goal {
        private final PhoenixEntity phoenix;
        private double targetX, targetY, targetZ;
        private double homeX, homeZ;
        /**
         * Waypoints are placed 16 to 64 blocks horizontally from home.
         */
        private static final double MAX_WANDER_RANGE = 64;
        private int waypointCooldown = 0;

        public WildPhoenixSoarGoal(PhoenixEntity phoenix) {
            this.phoenix = phoenix;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Runs only for an untamed, riderless bird that is not LANDED and for which func_70638_az
         * returns null. The continue check is the same test, so landing ends the goal.
         */
        @Override
        public boolean func_75250_a() {
            // Activate for wild phoenix only when in the air
            return !this.phoenix.func_70909_n() && 
                   !this.phoenix.func_184207_aI() && 
                   this.phoenix.flightState != FlightState.LANDED &&
                   this.phoenix.func_70638_az() == null;
        }

        @Override
        public boolean func_75253_b() {
            return this.func_75250_a();
        }

        @Override
        public void func_75249_e() {
            // Home is reset each time the goal starts, so every flight wanders around the spot
            // where it began.
            this.homeX = this.phoenix.func_226277_ct_();
            this.homeZ = this.phoenix.func_226281_cx_();
            this.pickNewWaypoint();
        }

        private void pickNewWaypoint() {
            Random rng = this.phoenix.func_70681_au();
            // Pick a random horizontal target within wander range
            double angle = rng.nextDouble() * Math.PI * 2;
            // A random angle and a distance from 16 to 64 blocks around home pick the horizontal
            // target.
            double dist = 16 + rng.nextDouble() * (MAX_WANDER_RANGE - 16);
            this.targetX = homeX + Math.cos(angle) * dist;
            this.targetZ = homeZ + Math.sin(angle) * dist;

            // If descending, find the ground and land right there
            if (this.phoenix.flightState == FlightState.DESCENDING) {
                // For a landing, the spot counts only if every column of the 3x3 area has a solid
                // top block under the surface height and a height within 1 of the centre.
                int groundY = this.phoenix.field_70170_p.func_201676_a(
                    net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, 
                    (int)targetX, (int)targetZ
                );
                // Verify the 3x3 area has solid, level ground
                boolean validLanding = true;
                for (int dx = -1; dx <= 1 && validLanding; dx++) {
                    for (int dz = -1; dz <= 1 && validLanding; dz++) {
                        int height = this.phoenix.field_70170_p.func_201676_a(
                            net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, 
                            (int)targetX + dx, (int)targetZ + dz
                        );
                        BlockPos checkPos = new BlockPos((int)targetX + dx, height - 1, (int)targetZ + dz);
                        if (!this.phoenix.field_70170_p.func_180495_p(checkPos).func_185904_a().func_76220_a() || 
                            Math.abs(height - groundY) > 1) {
                            validLanding = false;
                        }
                    }
                }
                // A failed check retries once, 8 to 24 blocks around the bird's current position,
                // without checking that spot again.
                if (!validLanding) {
                    // Try a closer target around the current position
                    angle = rng.nextDouble() * Math.PI * 2;
                    dist = 8 + rng.nextDouble() * 16;
                    targetX = this.phoenix.func_226277_ct_() + Math.cos(angle) * dist;
                    targetZ = this.phoenix.func_226281_cx_() + Math.sin(angle) * dist;
                    groundY = this.phoenix.field_70170_p.func_201676_a(
                        net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                        (int)targetX, (int)targetZ
                    );
                }
                this.targetY = groundY;
                // Landing waypoints are renewed sooner, every 40 to 79 ticks.
                waypointCooldown = 40 + rng.nextInt(40);
            } else if (this.phoenix.field_70170_p.func_230315_m_().func_236037_d_()) {
                // Ceiling dimensions (e.g. Nether): fixed altitude band
                this.targetY = 60 + rng.nextDouble() * 40; // 60-100 range
                // A height band from 60 to 100, renewed every 60 to 159 ticks.
                waypointCooldown = 60 + rng.nextInt(100);
            } else {
                // Otherwise: moderate altitude above terrain
                int groundY = this.phoenix.field_70170_p.func_201676_a(
                    net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    (int)targetX, (int)targetZ
                );
                this.targetY = groundY + 15 + rng.nextDouble() * 25; // 15-40 above ground
                // Renewed every 60 to 159 ticks, or sooner once reached.
                waypointCooldown = 60 + rng.nextInt(100);
            }
        }

        @Override
        public void func_75246_d() {
            // If descending, target the ground beneath the current target XZ
            if (this.phoenix.flightState == FlightState.DESCENDING) {
                // While descending, the target height is recomputed every tick from the surface
                // under the target.
                int groundY = this.phoenix.field_70170_p.func_201676_a(
                    net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    (int)targetX, (int)targetZ
                );
                this.targetY = groundY;
            }

            double dx = this.targetX - this.phoenix.func_226277_ct_();
            double dy = this.targetY - this.phoenix.func_226278_cu_();
            double dz = this.targetZ - this.phoenix.func_226281_cx_();
            double distSq = dx * dx + dy * dy + dz * dz;

            // The waypoint is replaced when the bird is within 4 blocks (squared distance 16) or
            // when its cooldown runs out.
            waypointCooldown--;

            // If close to waypoint or cooldown expired, pick a new one
            if (distSq < 16 || waypointCooldown <= 0) {
                this.pickNewWaypoint();
            }

            // Steer toward the target
            this.phoenix.func_70605_aq().func_75642_a(this.targetX, this.targetY, this.targetZ, 1.0);
            // Turns the bird's look toward the target, limited to 30 degrees per step on each
            // axis.
            this.phoenix.func_70671_ap().func_75650_a(this.targetX, this.targetY, this.targetZ, 30, 30);

            // Apply gentler velocity toward target
            double dist = Math.sqrt(distSq);
            // Velocity is set directly as well as through the move controller. Beyond 1 block, the
            // target speed is 0.4 times the flight attribute, 0.34 with defaults.
            if (dist > 1.0) {
                double speed = this.phoenix.func_233637_b_(Attributes.field_233822_e_) * 0.4;
                double mx = (dx / dist) * speed;
                double mz = (dz / dist) * speed;
                // Vertical movement scaled down; less so when descending
                double verticalScale = (this.phoenix.flightState == FlightState.DESCENDING) ? 0.7 : 0.5;
                // Vertical speed is scaled down: 0.5 while cruising and 0.7 while descending. A
                // target straight below at speed 0.34 while descending gives -0.238 per tick.
                double my = (dy / dist) * speed * verticalScale;

                net.minecraft.util.math.vector.Vector3d current = this.phoenix.func_213322_ci();
                // Each tick closes 15 percent of the horizontal gap and 12 percent of the vertical
                // gap to the target velocity, so course changes stay gradual.
                double newX = current.field_72450_a + (mx - current.field_72450_a) * 0.15;
                double newY = current.field_72448_b + (my - current.field_72448_b) * 0.12;
                double newZ = current.field_72449_c + (mz - current.field_72449_c) * 0.15;
                this.phoenix.func_213293_j(newX, newY, newZ);
            }
        }
    }
}
