/*
 * Runs a tameable, rideable big cat whose shared state lives in synced data parameters (stand
 * timer, saddle flag, ability type and timer, two ability cooldowns, pregnancy stage and body
 * scale), alongside server-only counters that are saved to NBT. Each update tick grows babies
 * toward full scale, moves a pregnancy toward birth, counts down cooldowns, and drives the pounce
 * until it lands with a shockwave. A rider starts the pounce or the roar through executeAbility.
 * Roar and hurt sounds travel as entity status bytes, so clients play them through custom sound
 * classes. Interaction covers taming, breeding, healing, the stay/follow toggle, mounting once
 * saddled, and a menu whose slot 0 holds the saddle. Two inner goals make wild tigers warn and
 * then charge nearby players, and stalk and pounce on their current target.
 */
package com.garroria.entity;

import com.garroria.init.ModEntityTypes;
import com.garroria.init.ModSounds;
import com.garroria.inventory.MountContainer;
import com.garroria.inventory.MountInventory;

import java.util.EnumSet;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockState;
import net.minecraft.block.SnowBlock;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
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
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.GameRules;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

/**
 * The menu-provider interface lets openGUI pass this entity to the Forge network hook as the
 * source of createMenu. The rider-ability interface supplies executeAbility.
 */
public class SabertoothTigerEntity extends TameableEntity implements INamedContainerProvider, IMountAbility {

    private int pounceCooldown = 0;
    private int roarAbilityCooldown = 0;
    private int pounceChargeTime = 0;
    private boolean wasJumpingLastTick = false;
    private float pounceRange = 1.0f;

    // Sit animation fields
    public float sitProgress = 0.0f;
    /**
     * Holds last tick's sitProgress. It is copied at the start of each update, before sitProgress
     * changes, so a reader can blend between the two values.
     */
    public float sitProgressO = 0.0f;
    // roarCooldown: throttles the random idle roar
    private int roarCooldown = 0;
    /**
     * Ticks left before another hurt status (103) may be sent. func_184581_c sets it to 20, and
     * the tick counts it down on the server.
     */
    private int hurtSoundCooldown = 0;

    // Client-side rotation fields
    public float zRot;
    /**
     * zRot is a body roll in degrees that eases toward a turn-based target while ridden on the
     * ground. zRotO is the previous tick's value.
     */
    public float zRotO;

    /**
     * Synced countdown of ticks spent standing. While it is above 0, travel freezes horizontal
     * motion, and melee hits get the extra knockback.
     */
    private static final DataParameter<Integer> STAND_TICKS = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);
    /**
     * Mirrors whether inventory slot 0 holds anything. The server recomputes it every tick so
     * clients can read isSaddled.
     */
    private static final DataParameter<Boolean> SADDLED = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187198_h);
    /**
     * Type 1 is the pounce and type 2 the roar. executeAbility and AmbushPounceGoal both set it
     * together with ABILITY_TIMER through setAbility.
     */
    private static final DataParameter<Integer> ABILITY_TYPE = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);
    /**
     * Counts down by 1 each tick. For type 1, pounce damage applies while it is above 0.
     */
    private static final DataParameter<Integer> ABILITY_TIMER = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);

    /**
     * Pounce cooldown in ticks, set to 160 by both the rider pounce and AmbushPounceGoal, so the
     * two share one cooldown.
     */
    private static final DataParameter<Integer> COOLDOWN_1 = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);
    /**
     * Roar cooldown in ticks, set to 400 by executeAbility.
     */
    private static final DataParameter<Integer> COOLDOWN_2 = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);
    /**
     * 0 means not pregnant. Stages 1 to 3 are derived from pregnancyTime in the tick.
     */
    private static final DataParameter<Integer> PREGNANCY_STAGE = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187192_b);
    /**
     * Server-side tick count since breeding. It is saved and restored with the stage.
     */
    private int pregnancyTime = 0;

    /**
     * Ranges from 0.25 for a newborn up to 1.0. Any value below 1 counts as a baby, and the value
     * scales the hitbox and the seat height.
     */
    private static final DataParameter<Float> MOUNT_SCALE = EntityDataManager.func_187226_a(SabertoothTigerEntity.class, DataSerializers.field_187193_c);
    /**
     * Total ticks a baby needs to reach full scale. A value of 0 means no growth is running.
     */
    private int adulthoodTicks = 0;
    /**
     * Ticks of growth done so far. Scale is interpolated from growthTicks/adulthoodTicks.
     */
    private int growthTicks = 0;

    /**
     * Slot 0 is the saddle slot. Its contents drive SADDLED and are dropped on death.
     */
    private final MountInventory inventory;

    private boolean isRoaring = false;

    public SabertoothTigerEntity(EntityType<? extends SabertoothTigerEntity> type, World world) {
        super(type, world);
        // Raises the step height to a full block, so the tiger walks up one-block ledges without
        // jumping.
        this.field_70138_W = 1.0f;
        this.inventory = new MountInventory();
    }

    /**
     * Base attributes are health 35, movement speed 0.35, attack damage 8, follow range 32 and
     * armor 2. Attack damage also scales the pounce (×2) and ambush (×1.5) hits, and movement
     * speed is the base for ridden speed.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 35.0D)
            .func_233815_a_(Attributes.field_233821_d_, 0.35D)
            .func_233815_a_(Attributes.field_233823_f_, 8.0D)
            .func_233815_a_(Attributes.field_233819_b_, 32.0D)
            .func_233815_a_(Attributes.field_233826_i_, 2.0D);
    }

    @Override
    protected void func_184651_r() { // registerGoals
        // Lower numbers win when goals compete for the same flags. FollowOwnerGoal and the random
        // walk both sit at priority 6.
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new SitGoal(this));
        // Slot 2: roar warning before attacking players
        this.field_70714_bg.func_75776_a(2, new TerritorialApexGoal(this));
        this.field_70714_bg.func_75776_a(3, new AmbushPounceGoal(this));
        this.field_70714_bg.func_75776_a(4, new net.minecraft.entity.ai.goal.BreedGoal(this, 1.0D));

        this.field_70714_bg.func_75776_a(5, new MeleeAttackGoal(this, 1.2D, true));
        // Both anonymous overrides refuse to start or continue while func_233685_eM_ is true. That
        // flag is set by the owner's sneak stay toggle, so a staying tiger neither follows nor
        // wanders.
        this.field_70714_bg.func_75776_a(6, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, true) {
            @Override
            public boolean func_75250_a() {
                if (SabertoothTigerEntity.this.func_233685_eM_()) return false;
                return super.func_75250_a();
            }

            @Override
            public boolean func_75253_b() {
                if (SabertoothTigerEntity.this.func_233685_eM_()) return false;
                return super.func_75253_b();
            }
        });
        this.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(this, 1.0D) {
            @Override
            public boolean func_75250_a() {
                if (SabertoothTigerEntity.this.func_233685_eM_()) return false;
                return super.func_75250_a();
            }

            @Override
            public boolean func_75253_b() {
                if (SabertoothTigerEntity.this.func_233685_eM_()) return false;
                return super.func_75253_b();
            }
        });
        this.field_70714_bg.func_75776_a(7, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));

        // Target goals run in this order: retaliate, defend the owner, join the owner's attacks,
        // then hunt the filtered mobs.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this).func_220794_a());
        this.field_70715_bh.func_75776_a(2, new OwnerHurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(3, new OwnerHurtTargetGoal(this));
        // Hunt undead mobs
        this.field_70715_bh.func_75776_a(4, new NearestAttackableTargetGoal<>(this, MobEntity.class, 10, true, false, entity -> {
            // Keeps only mobs whose creature attribute is field_223223_b_, the category the
            // comment above calls undead.
            return entity instanceof LivingEntity && ((LivingEntity)entity).func_70668_bt() == CreatureAttribute.field_223223_b_;
        }));
    }

    @Override
    protected void func_70088_a() {
        // Each data parameter must be given its default here before any get or set on it.
        super.func_70088_a();
        this.field_70180_af.func_187214_a(STAND_TICKS, 0);
        this.field_70180_af.func_187214_a(SADDLED, false);
        this.field_70180_af.func_187214_a(ABILITY_TYPE, 0);
        this.field_70180_af.func_187214_a(ABILITY_TIMER, 0);
        this.field_70180_af.func_187214_a(COOLDOWN_1, 0);
        this.field_70180_af.func_187214_a(COOLDOWN_2, 0);
        this.field_70180_af.func_187214_a(PREGNANCY_STAGE, 0);
        this.field_70180_af.func_187214_a(MOUNT_SCALE, 1.0f);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        // When MOUNT_SCALE changes, including when a client receives the synced value,
        // func_213323_x_ re-evaluates the size so the hitbox follows the scale from func_213305_a.
        if (MOUNT_SCALE.equals(key)) {
            func_213323_x_();
        }
        super.func_184206_a(key);
    }

    public boolean isSaddled() {
        return this.field_70180_af.func_187225_a(SADDLED);
    }

    public int getStandTicks() {
        return this.field_70180_af.func_187225_a(STAND_TICKS);
    }

    public void setStandTicks(int ticks) {
        this.field_70180_af.func_187227_b(STAND_TICKS, ticks);
    }

    public int getAbilityType() {
        return this.field_70180_af.func_187225_a(ABILITY_TYPE);
    }

    public int getAbilityTimer() {
        return this.field_70180_af.func_187225_a(ABILITY_TIMER);
    }

    /**
     * Sets type and timer together, so readers never see a new type paired with an old timer from
     * this call.
     */
    public void setAbility(int type, int timer) {
        this.field_70180_af.func_187227_b(ABILITY_TYPE, type);
        this.field_70180_af.func_187227_b(ABILITY_TIMER, timer);
    }

    public float getMountScale() {
        return this.field_70180_af.func_187225_a(MOUNT_SCALE);
    }

    public void setAsBaby(boolean isBaby) {
        if (isBaby) {
            // nextInt(48001) gives 0 to 48000, so growth takes between 120000 and 168000 ticks.
            this.adulthoodTicks = 120000 + this.field_70146_Z.nextInt(48001);
            this.growthTicks = 0;
            this.field_70180_af.func_187227_b(MOUNT_SCALE, 0.25f);
        } else {
            this.adulthoodTicks = 0;
            this.growthTicks = 0;
            this.field_70180_af.func_187227_b(MOUNT_SCALE, 1.0f);
        }
    }

    /**
     * Babyhood is derived from scale alone. A tiger counts as grown only once growth pushes the
     * scale to exactly 1.0.
     */
    @Override
    public boolean func_70631_g_() {
        return this.field_70180_af.func_187225_a(MOUNT_SCALE) < 1.0f;
    }

    /**
     * The base size is multiplied by the current scale. At 0.25 the box is a quarter of full width
     * and height.
     */
    @Override
    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose).func_220313_a(this.field_70180_af.func_187225_a(MOUNT_SCALE));
    }

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        // Saves the inventory list, the pregnancy and growth counters, and the scale. func_70037_a
        // reads back the same keys.
        nbt.func_218657_a("Inventory", this.inventory.func_70487_g());
        nbt.func_74768_a("PregnancyStage", this.getPregnancyStage());
        nbt.func_74768_a("PregnancyTime", this.pregnancyTime);
        nbt.func_74768_a("AdulthoodTicks", this.adulthoodTicks);
        nbt.func_74768_a("GrowthTicks", this.growthTicks);
        nbt.func_74776_a("MountScale", this.field_70180_af.func_187225_a(MOUNT_SCALE));
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // Type 10 selects compound entries, the form the inventory list is written in.
        this.inventory.func_70486_a(nbt.func_150295_c("Inventory", 10));
        this.setPregnancyStage(nbt.func_74762_e("PregnancyStage"));
        this.pregnancyTime = nbt.func_74762_e("PregnancyTime");
        // A tag without AdulthoodTicks leaves growth at 0 and the scale at the default 1.0 defined
        // in func_70088_a.
        if (nbt.func_74764_b("AdulthoodTicks")) {
            this.adulthoodTicks = nbt.func_74762_e("AdulthoodTicks");
            this.growthTicks = nbt.func_74762_e("GrowthTicks");
            this.field_70180_af.func_187227_b(MOUNT_SCALE, nbt.func_74760_g("MountScale"));
        }
    }

    @Override
    public void func_70071_h_() {
        // Baby growth logic (server-side only)
        if (!this.field_70170_p.field_72995_K && this.adulthoodTicks > 0 && this.growthTicks < this.adulthoodTicks) {
            // Growth runs only on the server, until growthTicks reaches adulthoodTicks. Clients
            // get the scale through the synced parameter.
            this.growthTicks++;
            // Worked example: with adulthoodTicks 120000 and growthTicks 60000, the scale is 0.25
            // + 0.75 × 0.5 = 0.625. At growthTicks == adulthoodTicks it is exactly 1.0.
            float newScale = 0.25f + 0.75f * ((float)this.growthTicks / (float)this.adulthoodTicks);
            this.field_70180_af.func_187227_b(MOUNT_SCALE, newScale);

            // Every 24000 growth ticks, the tiger shows a particle burst and plays a sound.
            if (this.growthTicks % 24000 == 0) {
                // The cast holds because the enclosing branch runs only when the world is not
                // client-side.
                ServerWorld sw = (ServerWorld)this.field_70170_p;
                sw.func_195598_a(ParticleTypes.field_197632_y, this.func_226277_ct_(), this.func_226278_cu_() + this.func_213302_cg() / 2.0F, this.func_226281_cx_(), 20, this.func_213311_cf(), this.func_213302_cg() / 2.0F, this.func_213311_cf(), 0.05D);
                this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187802_ec, SoundCategory.NEUTRAL, 0.5f, 1.5f);
            }

            // Refreshes the size each growth tick on the server, matching the client refresh in
            // func_184206_a.
            func_213323_x_();
        }

        // super runs first, so movement and the vanilla update happen before the previous-tick
        // copies and the custom logic below.
        super.func_70071_h_();
        this.zRotO = this.zRot;
        this.sitProgressO = this.sitProgress;

        // --- Clear sit/stay commands while ridden ---
        if (!this.field_70170_p.field_72995_K && this.func_184207_aI() && (this.func_233685_eM_() || this.func_233684_eK_())) {
            // A ridden tiger has both the sit and the stay flag cleared, so it cannot be left
            // sitting under a rider.
            this.func_233687_w_(false);
            this.func_233686_v_(false);
        }

        // --- Sit progress for the sit animation ---
        if (this.func_233684_eK_()) {
            // Sitting climbs sitProgress by 1 per tick to 10 and halts navigation and horizontal
            // velocity while keeping vertical speed. Standing up reverses it by 1 per tick, so
            // each direction takes 10 ticks.
            if (this.sitProgress < 10.0F) this.sitProgress += 1.0F;
            this.func_70661_as().func_75499_g();
            this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
        } else if (this.sitProgress > 0.0F) {
            this.sitProgress -= 1.0F;
        }

        // --- Body roll on turns ---
        if (this.func_184207_aI() && this.field_70122_E) {
            // Worked example: a 5° yaw change gives a target roll of −10°. A 10° change gives
            // −20°, which is clamped to −15°.
            float turnRate = MathHelper.func_76142_g(this.field_70177_z - this.field_70126_B);
            float targetRoll = turnRate * -2.0f;
            targetRoll = MathHelper.func_76131_a(targetRoll, -15.0f, 15.0f);
            // Moves 15% of the remaining gap per tick, so roll eases in rather than snapping.
            this.zRot += (targetRoll - this.zRot) * 0.15f;
        } else {
            // When not ridden or not on the ground, the roll decays by 10% per tick toward 0.
            this.zRot += (0.0f - this.zRot) * 0.1f;
        }
        // --- End rotation ---

        if (!this.field_70170_p.field_72995_K) {
            // The saddle flag is only written when it differs from slot 0, which avoids a sync
            // every tick.
            boolean hasSaddle = !this.inventory.func_70301_a(0).func_190926_b();
            if (this.field_70180_af.func_187225_a(SADDLED) != hasSaddle) {
                this.field_70180_af.func_187227_b(SADDLED, hasSaddle);
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // Counts down the stand timer. Otherwise there is a 1-in-1000 chance per tick, while
            // alive, unridden and grounded, to stand for 100 ticks and broadcast roar status 101.
            if (this.getStandTicks() > 0) {
                this.setStandTicks(this.getStandTicks() - 1);
            } else if (this.func_70089_S() && !this.func_184207_aI() && this.field_70122_E && this.field_70146_Z.nextInt(1000) == 0) {
                this.setStandTicks(100);
                this.field_70170_p.func_72960_a(this, (byte)101);
            }
        }

        // Pregnancy logic
        if (!this.field_70170_p.field_72995_K) {
            // The pregnancy advances only while the stage is above 0, which func_234177_a_ sets to
            // 1 at breeding.
            int stage = this.getPregnancyStage();
            if (stage > 0) {
                this.pregnancyTime++;
                // Birth happens on tick 60001, once pregnancyTime passes 60000.
                if (this.pregnancyTime > 60000) {
                    this.giveBirth();
                } else {
                    // Worked example: times 1 to 20000 give stage 1, 20001 to 40000 give stage 2,
                    // and 40001 to 60000 give stage 3. The stage is only written when it changes.
                    int expectedStage = ((this.pregnancyTime - 1) / 20000) + 1;
                    if (expectedStage != stage) {
                        this.setPregnancyStage(expectedStage);
                    }
                }
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // Local countdowns for idle roars and hurt statuses. Both stop at 0.
            if (this.roarCooldown > 0) this.roarCooldown--;
            if (this.hurtSoundCooldown > 0) this.hurtSoundCooldown--;
        }

        // Sprint while chasing a target; stop while sitting or idle
        if (this.func_233684_eK_()) {
            // Sitting always drops sprint, and having a target forces it on. A ridden tiger with
            // no target keeps whatever travel set from the rider's sprint.
            this.func_70031_b(false);
        } else if (this.func_70638_az() != null) {
            this.func_70031_b(true);
        } else if (!this.func_184207_aI()) {
            this.func_70031_b(false);
        }

        // Keep a short resistance effect on riders
        if (!this.field_70170_p.field_72995_K) {
            // Every tick, each living passenger gets a fresh 40-tick, level-0 effect with no
            // particles. It stays active only while riding.
            for (Entity passenger : this.func_184188_bt()) {
                if (passenger instanceof LivingEntity) {
                    ((LivingEntity)passenger).func_195064_c(new EffectInstance(Effects.field_76429_m, 40, 0, false, false));
                }
            }
        }

        if (!this.field_70170_p.field_72995_K) {
            // Ability cooldowns are synced values, so they are only decremented on the server and
            // never go below 0.
            int cooldown1 = this.field_70180_af.func_187225_a(COOLDOWN_1);
            int cooldown2 = this.field_70180_af.func_187225_a(COOLDOWN_2);

            if (cooldown1 > 0) {
                this.field_70180_af.func_187227_b(COOLDOWN_1, cooldown1 - 1);
            }
            if (cooldown2 > 0) {
                this.field_70180_af.func_187227_b(COOLDOWN_2, cooldown2 - 1);
            }
        } 

        // Handle ability cast timer
        if (this.getAbilityTimer() > 0) {
            // Counts the ability timer down by 1 per tick on whichever side runs this.
            this.setAbility(this.getAbilityType(), this.getAbilityTimer() - 1);
            
            // Only the pounce (type 1) has per-tick effects. The roar's timer just runs out.
            if (this.getAbilityType() == 1) { // Pounce
                // Damage entities in the pounce path
                if (this.getAbilityTimer() > 0 && !this.field_70170_p.field_72995_K) {
                    // While the timer is still above 0 after the decrement, the server applies
                    // contact damage every tick of the pounce.
                    doPounceLogic();
                }

                // Landing effect once back on the ground
                if (this.field_70122_E && this.getAbilityTimer() < 20) {
                    // The timer is below 20 from the first decrement onward, so the pounce ends on
                    // the first grounded tick. That tick plays the landing effect and sets the
                    // timer to 0 so it does not repeat.
                    playLandingEffect();
                    this.setAbility(1, 0); // End ability
                }
            }
        }
    }

    /**
     * Runs only on the server. It plays sounds, emits particles, then shoves living entities near
     * the landing spot.
     */
    private void playLandingEffect() {
        if (!this.field_70170_p.field_72995_K) {
            ServerWorld sw = (ServerWorld) this.field_70170_p;
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            
            // Heavy landing sounds
            this.field_70170_p.func_184148_a(null, x, y, z,
                SoundEvents.field_187539_bB, SoundCategory.NEUTRAL, 0.7f, 1.2f);
            // The second, heavier sound plays at pitch 0.6 over the first.
            this.field_70170_p.func_184148_a(null, x, y, z,
                SoundEvents.field_187602_cF, SoundCategory.NEUTRAL, 1.0f, 0.6f);
            
            // Landing particles
            sw.func_195598_a(ParticleTypes.field_197594_E, x, y + 0.1, z,
                30, 1.5, 0.3, 1.5, 0.03);
            // The four particle calls stack different types with their own counts, spreads and
            // speeds for one burst.
            sw.func_195598_a(ParticleTypes.field_197613_f, x, y + 0.2, z,
                20, 1.0, 0.3, 1.0, 0.05);
            sw.func_195598_a(ParticleTypes.field_197627_t, x, y + 0.1, z,
                3, 0.8, 0.1, 0.8, 0.0);
            sw.func_195598_a(ParticleTypes.field_197614_g, x, y + 0.5, z,
                25, 1.0, 0.5, 1.0, 0.15);

            // Knockback nearby entities
            java.util.List<Entity> nearby = this.field_70170_p.func_175674_a(this,
                this.func_174813_aQ().func_186662_g(3.5),
                e -> (e instanceof LivingEntity) && e != this && e != this.func_70902_q());
            // Candidates are living entities in the bounding box grown by 3.5, excluding the tiger
            // and its owner.
            for (Entity e : nearby) {
                double dx = e.func_226277_ct_() - x;
                double dz = e.func_226281_cx_() - z;
                // Uses horizontal distance only, so height differences do not weaken the push.
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Skips entities almost exactly on top of the tiger, whose direction would divide
                // by near zero.
                if (dist < 0.1) continue;
                // Worked example: at distance 1 the strength is (3.5 − 1)/3.5 ≈ 0.71. The push is
                // then about 1.07 horizontally plus a fixed 0.4 upward.
                double strength = (3.5 - dist) / 3.5;
                e.func_213317_d(e.func_213322_ci().func_72441_c(
                    dx / dist * strength * 1.5,
                    0.4,
                    dz / dist * strength * 1.5));
            }
        }
    }

    @Override
    public void executeAbility(int abilityId, PlayerEntity player, float power) {
        // Ability 0 pounces and ability 1 roars, each only when its own cooldown is 0. Any other
        // id, or a cooldown still running, does nothing.
        if (abilityId == 0 && this.field_70180_af.func_187225_a(COOLDOWN_1) == 0) {
            pounce(player, power);
            // The cooldown and ability timer are set even when pounce leaves the tiger in place
            // because it was airborne.
            this.field_70180_af.func_187227_b(COOLDOWN_1, 160);
            this.setAbility(1, 20); // Synchronize with animation type 1
        } else if (abilityId == 1 && this.field_70180_af.func_187225_a(COOLDOWN_2) == 0) {
            // The roar runs its server-side effects, then gets a 400-tick cooldown and a 20-tick
            // type 2 timer for the animation.
            roarAbility();
            this.field_70180_af.func_187227_b(COOLDOWN_2, 400);
            this.setAbility(2, 20); // Synchronize with animation type 2
        }
    }

    /**
     * Exposes the synced cooldowns, for instance to AmbushPounceGoal and to any display of
     * remaining time.
     */
    public int getCooldown1() { return this.field_70180_af.func_187225_a(COOLDOWN_1); }
    public int getCooldown2() { return this.field_70180_af.func_187225_a(COOLDOWN_2); }

    /**
     * Launches only from the ground. The horizontal direction comes from the rider's look vector,
     * so looking steeply up or down shortens the horizontal push.
     */
    private void pounce(LivingEntity rider, float range) {
        if (this.field_70122_E) {
            Vector3d look = rider.func_70040_Z();
            // Scale pounce based on range (range 1.0 = base pounce)
            double horizScale = range * 0.6;
            // Worked example: power 1 gives a horizontal factor of 0.6 and a vertical speed of 0.5
            // + 0.2 × 0.4 = 0.58. Power 5 gives 3.0 and 0.9.
            double vertScale = 0.5 + (range / 5.0f) * 0.4;
            
            Vector3d motion = new Vector3d(look.field_72450_a * horizScale, vertScale, look.field_72449_c * horizScale);
            this.func_213317_d(motion);
            // Clearing the ground flag right away keeps the landing check in the tick from firing
            // before the jump leaves the ground.
            this.field_70122_E = false;
            // Low-pitched pounce sound
            this.field_70170_p.func_184148_a(null,
                this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                SoundEvents.field_187865_gI, SoundCategory.NEUTRAL, 1.0f, 0.5f);
            // Particle burst at launch
            if (!this.field_70170_p.field_72995_K) {
                ((ServerWorld) this.field_70170_p).func_195598_a(
                    ParticleTypes.field_197598_I,
                    this.func_226277_ct_(), this.func_226278_cu_() + 0.2, this.func_226281_cx_(),
                    15, 0.5, 0.2, 0.5, 0.05);
            }
        }
    }

    private void doPounceLogic() {
        // Hits living entities in the bounding box grown by 1.5, other than itself and its owner.
        java.util.List<Entity> targets = this.field_70170_p.func_175674_a(this, 
            this.func_174813_aQ().func_186662_g(1.5), 
            e -> e instanceof LivingEntity && e != this.func_70902_q() && e != this);
            
        for (Entity target : targets) {
            // Worked example: base attack damage 8 gives 16 per hit. It is attempted every tick of
            // the pounce, so repeat hits depend on the target's own hurt handling.
            float damage = (float)this.func_233637_b_(Attributes.field_233823_f_) * 2.0f;
            // The sound and particle play only when the damage call reports that the hit landed.
            if (target.func_70097_a(DamageSource.func_76358_a(this), damage)) {
                // Hit sound
                this.field_70170_p.func_184148_a(null, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(),
                    SoundEvents.field_187718_dS, SoundCategory.NEUTRAL, 1.0f, 1.0f);
                    
                // Hit particles
                ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197603_N, 
                    target.func_226277_ct_(), target.func_226278_cu_() + 1.0, target.func_226281_cx_(), 
                    1, 0.0, 0.0, 0.0, 0.0);
            }
        }
    }

    private void roarAbility() {
        // Roar effects are server-only. The sound is sent to clients through the world's sound
        // broadcast.
        if (this.field_70170_p.field_72995_K) return;

        this.field_70170_p.func_184148_a(null,
            this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
            ModSounds.SABERTOOTH_ROAR.get(), SoundCategory.NEUTRAL, 5.0f, 1.0f);

        // A 20-tick stand also blocks horizontal travel and enables the stand knockback in
        // func_70652_k.
        this.setStandTicks(20); // ~1 second stand animation

        // Hostile Repulsion (mobs only — never players)
        java.util.List<Entity> monsters = this.field_70170_p.func_175674_a(this, 
            this.func_174813_aQ().func_186662_g(12.0), 
            e -> e instanceof net.minecraft.entity.monster.MonsterEntity);
            
        // Affects every MonsterEntity in the box grown by 12 blocks, and never players.
        for (Entity monster : monsters) {
            double dx = monster.func_226277_ct_() - this.func_226277_ct_();
            double dz = monster.func_226281_cx_() - this.func_226281_cx_();
            // The flee vector is the horizontal direction away from the tiger at length 2, set as
            // velocity with a 0.4 upward lift, plus a 100-tick effect.
            Vector3d flee = new Vector3d(dx, 0, dz).func_72432_b().func_186678_a(2.0);
            monster.func_213293_j(flee.field_72450_a, 0.4, flee.field_72449_c);
            ((LivingEntity)monster).func_195064_c(new EffectInstance(Effects.field_76437_t, 100, 0));
        }
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        Item item = stack.func_77973_b();

        // Untamed tigers only respond to the four listed items. Each feed is a one-in-three taming
        // roll.
        if (!this.func_70909_n()) {
            if (item == Items.field_179561_bm || item == Items.field_179557_bn
                    || item == Items.field_151082_bd || item == Items.field_151083_be) {
                // Creative players keep the item.
                if (!player.field_71075_bZ.field_75098_d) {
                    stack.func_190918_g(1);
                }
                if (!this.field_70170_p.field_72995_K) {
                    // On success the feeder becomes owner, any attack target is cleared, and
                    // status 7 shows the success particles. On failure, status 6 shows the other
                    // particles.
                    if (this.field_70146_Z.nextInt(3) == 0) {
                        this.func_193101_c(player);
                        this.func_70624_b(null);
                        this.field_70170_p.func_72960_a(this, (byte)7);
                    } else {
                        this.field_70170_p.func_72960_a(this, (byte)6);
                    }
                }
                // Returns success on the client and consume on the server, so the hand animation
                // plays once.
                return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
            // With any other item, an untamed tiger falls back to the parent handling.
            return super.func_230254_b_(player, hand);
        }

        // 1. Breeding
        if ((item == Items.field_151083_be || item == Items.field_179557_bn)
                && this.func_70874_b() == 0 && this.func_204701_dC()) {
            // Breeding needs one of two items, an age of 0, and func_204701_dC, which this class
            // also ties to not being pregnant.
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
            this.func_146082_f(player);
            // Shows the status 7 particles and plays a sound when love mode starts.
            this.field_70170_p.func_72960_a(this, (byte)7);
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                SoundEvents.field_219607_aG, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // 2. Heal
        if (this.func_70877_b(stack) && this.func_110143_aJ() < this.func_110138_aP()) {
            // func_70877_b accepts the same two items as breeding, so healing (+5 health) happens
            // only when breeding did not apply, such as while pregnant or on cooldown.
            this.func_70691_i(5.0F);
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // 3. Owner management
        if (this.func_152114_e(player)) {
            // 3a. Sneak → toggle stay/follow
            if (player.func_225608_bj_()) {
                // A sneaking owner toggles stay: on clears jumping, navigation and the target, off
                // lets the tiger follow again. A status message names the tiger either way.
                if (!this.field_70170_p.field_72995_K) {
                    // A ridden tiger ignores the toggle but still consumes the click.
                    if (this.func_184207_aI()) return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
                    boolean commandStay = !this.func_233685_eM_();
                    this.func_233687_w_(commandStay);
                    this.func_233686_v_(commandStay);
                    if (commandStay) {
                        this.field_70703_bu = false;
                        this.field_70699_by.func_75499_g();
                        this.func_70624_b(null);
                    }
                    player.func_146105_b(new TranslationTextComponent(commandStay
                            ? "text.garroria.stay" : "text.garroria.follow", this.func_200200_C_()), true);
                }
                return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            }
            // 3b. Non-sneak: mount or open GUI
            if (this.func_70631_g_()) return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
            // Babies (scale below 1) can be neither mounted nor opened, though the click is still
            // consumed.
            if (!this.field_70170_p.field_72995_K) {
                // Sneaking players already returned above, so only the saddle decides here. A
                // saddled tiger is mounted, and an unsaddled one opens the inventory menu.
                if (!player.func_225608_bj_() && isSaddled()) {
                    if (this.func_233685_eM_()) {
                        this.func_233687_w_(false);
                        this.func_233686_v_(false);
                    }
                    // Mounting also lifts an active stay so the tiger can move under the rider.
                    player.func_184220_m(this);
                } else {
                    this.openGUI(player);
                }
            }
            return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
        }

        // Non-owners holding no handled item get the parent behavior.
        return super.func_230254_b_(player, hand);
    }



    /**
     * Opens only on the server. The entity id is written to the extra buffer so the client side
     * can find this tiger for its container.
     */
    public void openGUI(PlayerEntity player) {
        if (!this.field_70170_p.field_72995_K && player instanceof net.minecraft.entity.player.ServerPlayerEntity) {
            net.minecraftforge.fml.network.NetworkHooks.openGui((net.minecraft.entity.player.ServerPlayerEntity) player, this, 
                (buf) -> buf.writeInt(this.func_145782_y()));
        }
    }

    @Override
    public ITextComponent func_145748_c_() {
        return this.func_200200_C_();
    }

    /**
     * The container wraps this tiger's own inventory. The entity is passed along, and its slot 0
     * is read as the saddle.
     */
    @Nullable
    @Override
    public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
        return new MountContainer(windowId, playerInventory, this.inventory, this);
    }

    /**
     * Movement has three cases: frozen while staying or standing, steered by a saddled player
     * rider, or the default travel.
     */
    @Override
    public void func_213352_e(Vector3d travelVec) {
        if (this.func_70089_S()) {
            // Horizontal velocity and input are zeroed, and only vertical input is kept so the
            // tiger can still fall.
            if (this.func_233685_eM_() || this.getStandTicks() > 0) {
                // Freeze horizontal motion
                this.func_213293_j(0, this.func_213322_ci().field_72448_b, 0);
                super.func_213352_e(new Vector3d(0, travelVec.field_72448_b, 0));
                return;
            }

            LivingEntity rider = this.getControllingPassenger();
            // Steering needs a rider that is a player and a saddle. Otherwise it falls through to
            // the default travel.
            if (this.func_184207_aI() && rider instanceof PlayerEntity && this.isSaddled()) {
                // Rotate tiger to face rider's look direction — reset pitch so he stays level
                this.field_70177_z = rider.field_70177_z;
                // Body, head and previous yaw all copy the rider, and pitch is forced to 0 so the
                // body stays level.
                this.field_70126_B = this.field_70177_z;
                this.field_70125_A = 0.0f;
                this.func_70101_b(this.field_70177_z, this.field_70125_A);
                this.field_70761_aq = this.field_70177_z;
                this.field_70759_as = this.field_70761_aq;

                // Sideways input is halved. Backward input is cut to a quarter, so reversing is
                // slow.
                float strafe = rider.field_70702_br * 0.5F;
                float forward = rider.field_191988_bg;
                if (forward <= 0.0F) {
                    forward *= 0.25F;
                }

                boolean riderSprinting = rider.func_70051_ag();
                this.func_70031_b(riderSprinting);

                float baseSpeed = (float)this.func_233637_b_(Attributes.field_233821_d_);
                // Worked example: base speed 0.35 becomes 0.77 when the rider sprints.
                float speed = riderSprinting ? baseSpeed * 2.2F : baseSpeed;

                boolean isJumping = false;
                // Reads the rider's jump flag by reflection, trying field_70703_bu then jumping.
                // If both lookups fail, isJumping stays false and the tiger cannot jump.
                try {
                    isJumping = ObfuscationReflectionHelper.findField(LivingEntity.class, "field_70703_bu").getBoolean(rider);
                } catch (Exception e) {
                    try {
                        isJumping = ObfuscationReflectionHelper.findField(LivingEntity.class, "jumping").getBoolean(rider);
                    } catch (Exception ex) {}
                }
                // The jump sets vertical speed 0.5, keeps horizontal speed, and only starts from
                // the ground.
                if (isJumping && this.field_70122_E) {
                    this.func_213293_j(this.func_213322_ci().field_72450_a, 0.5, this.func_213322_ci().field_72449_c);
                    this.field_70122_E = false;
                }

                // Sets the movement speed before travelling with the rider's strafe and forward
                // input.
                this.func_70659_e(speed);
                super.func_213352_e(new Vector3d(strafe, travelVec.field_72448_b, forward));
                return;
            }
        }
        super.func_213352_e(travelVec);
    }

    /**
     * Returns the first passenger when it is living, and null if there are no passengers or the
     * first one is not living. func_184179_bs returns the same.
     */
    @Nullable
    public LivingEntity getControllingPassenger() {
        java.util.List<Entity> passengers = this.func_184188_bt();
        return passengers.isEmpty() ? null : passengers.get(0) instanceof LivingEntity ? (LivingEntity)passengers.get(0) : null;
    }

    @Override
    public boolean func_82171_bF() {
        return true;
    }

    /**
     * Worked example: at sitProgress 5 the seat is 1.6 − 0.5 × 0.875 = 1.1625. It is then
     * multiplied by the scale, so a 0.25 baby at rest gives 0.4.
     */
    @Override
    public double func_70042_X() {
        // Seat height lowers from 1.6 to 0.725 (times mount scale) as the sit animation progresses.
        return (1.6 - this.sitProgress / 10.0F * (1.6 - 0.725)) * this.field_70180_af.func_187225_a(MOUNT_SCALE);
    }

    /**
     * Positions a passenger by rotating the seat offset through the body pitch, then the yaw.
     */
    @Override
    public void func_184232_k(Entity passenger) {
        if (this.func_184196_w(passenger)) {
            double offset = this.func_70042_X();
            // Keep Z at 0.
            double seatZ = 0.0;
            
            // Apply rotation matrix to allow the seat to move up/down with the body pitch (sit dip)
            float pitch = (float) Math.toRadians(this.field_70125_A);
            // With seatZ 0 and pitch 0, which travel forces while ridden, rotatedY is the full
            // offset and rotatedZ is 0, so the rider sits straight above the centre.
            double rotatedY = offset * Math.cos(pitch) - seatZ * Math.sin(pitch);
            double rotatedZ = offset * Math.sin(pitch) + seatZ * Math.cos(pitch);

            // rotatedZ is spread along the facing direction. It is nonzero only when pitch is not
            // 0.
            float yaw = (float) Math.toRadians(-this.field_70177_z);
            double ox = rotatedZ * Math.sin(yaw);
            double oz = rotatedZ * Math.cos(yaw);
            
            passenger.func_70107_b(this.func_226277_ct_() + ox,
                this.func_226278_cu_() + rotatedY + passenger.func_70033_W(),
                this.func_226281_cx_() + oz);
        }
    }

    @Override
    protected float func_70647_i() {
        return 1.0F;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Idle sound unified to roar
        return ModSounds.SABERTOOTH_ROAR.get();
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return ModSounds.SABERTOOTH_ROAR_HURT.get();
    }

    /**
     * Replaces the direct hurt sound with status 103, at most once per 20 ticks. The client then
     * plays it through MountHurtSound.
     */
    @Override
    protected void func_184581_c(DamageSource source) {
        if (!this.field_70170_p.field_72995_K && this.hurtSoundCooldown <= 0) {
            this.field_70170_p.func_72960_a(this, (byte)103);
            this.hurtSoundCooldown = 20;
        }
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return ModSounds.SABERTOOTH_ROAR.get();
    }

    @Override
    protected float func_70599_aP() {
        return 1.0F;
    }

    @Override
    public int func_70627_aG() {
        return 120;
    }

    /**
     * Idle roars only fire with a player within 10 blocks and after roarCooldown expires. They go
     * out as status 101 instead of a direct sound.
     */
    @Override
    public void func_70642_aH() {
        if (this.func_70089_S() && this.roarCooldown <= 0) {
            net.minecraft.entity.player.PlayerEntity nearest = this.field_70170_p.func_217362_a(this, 10.0D);
            if (nearest == null) return;
            this.field_70170_p.func_72960_a(this, (byte)101);
            // Worked example: nextInt(61) gives 0 to 60, so the next idle roar waits 140 to 200
            // ticks.
            this.roarCooldown = 140 + this.field_70146_Z.nextInt(61);
        }
    }

    /**
     * Replaces the roar sound with entity status 101 so clients play it through MountRoarSound.
     * All other sounds pass through normally.
     */
    @Override
    public void func_184185_a(net.minecraft.util.SoundEvent sound, float volume, float pitch) {
        // Any attempt to play the roar sound through this method becomes status 101 on the server.
        // The client ignores the call, since it receives the status.
        if (sound == ModSounds.SABERTOOTH_ROAR.get()) {
            if (!this.field_70170_p.field_72995_K) {
                this.field_70170_p.func_72960_a(this, (byte)101);
            }
        } else {
            super.func_184185_a(sound, volume, pitch);
        }
    }

    /**
     * Handles roar (101, 102), taming (6, 7) and hurt sound (103, 104) status events.
     */
    @Override
    public void func_70103_a(byte id) {
        // The sound statuses act only on the client. 101 starts a MountRoarSound tied to this
        // entity, and 103 starts the hurt sound at volume 1.5.
        if (id == 101) {
            if (this.field_70170_p.field_72995_K) {
                net.minecraft.client.Minecraft.func_71410_x().func_147118_V().func_147682_a(new com.garroria.client.audio.MountRoarSound(this, ModSounds.SABERTOOTH_ROAR.get(), SoundCategory.NEUTRAL));
            }
        } else if (id == 102) {
            // Passes the roar's sound id and category to the sound handler to stop the playing
            // roar. Damage and death send it for this reason.
            if (this.field_70170_p.field_72995_K) {
                net.minecraft.client.Minecraft.func_71410_x().func_147118_V().func_195478_a(ModSounds.SABERTOOTH_ROAR.get().func_187503_a(), SoundCategory.NEUTRAL);
            }
        } else if (id == 7) {
            for (int i = 0; i < 7; i++) {
                // Small gaussian velocities, scaled by 0.02, make the seven status 7 particles
                // drift slightly. The status 6 particles get none.
                double px = this.field_70146_Z.nextGaussian() * 0.02D;
                double py = this.field_70146_Z.nextGaussian() * 0.02D;
                double pz = this.field_70146_Z.nextGaussian() * 0.02D;
                this.field_70170_p.func_195594_a(
                    ParticleTypes.field_197633_z,
                    this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
                    this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(),
                    this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
                    px, py, pz);
            }
        } else if (id == 6) {
            for (int i = 0; i < 7; i++) {
                this.field_70170_p.func_195594_a(
                    ParticleTypes.field_197601_L,
                    this.func_226277_ct_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
                    this.func_226278_cu_() + 0.5D + this.field_70146_Z.nextFloat() * this.func_213302_cg(),
                    this.func_226281_cx_() + this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F - this.func_213311_cf(),
                    0, 0, 0);
            }
        } else if (id == 103) {
            // 104 stops this entity's hurt sound, looked up by entity id.
            if (this.field_70170_p.field_72995_K) {
                com.garroria.client.audio.MountHurtSound.playFor(this, ModSounds.SABERTOOTH_ROAR_HURT.get(), SoundCategory.NEUTRAL, 1.5F);
            }
        } else if (id == 104) {
            if (this.field_70170_p.field_72995_K) {
                com.garroria.client.audio.MountHurtSound.stopFor(this.func_145782_y());
            }
        } else {
            super.func_70103_a(id);
        }
    }

    /**
     * Damage handling wraps the parent so the roar is cut off on every successful hit.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // A hit from a sneaking player deals no damage. It only shows that player the pregnancy
        // stage.
        if (source.func_76346_g() instanceof net.minecraft.entity.player.PlayerEntity) {
            net.minecraft.entity.player.PlayerEntity p = (net.minecraft.entity.player.PlayerEntity) source.func_76346_g();
            if (p.func_225608_bj_()) {
                p.func_146105_b(new net.minecraft.util.text.StringTextComponent("Pregnancy Stage: " + this.getPregnancyStage()), true);
                return false;
            }
        }

        // On a real hit the server stops the roar (102), ends any stand at once, and delays idle
        // roars by 60 ticks.
        boolean result = super.func_70097_a(source, amount);
        if (result && !this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72960_a(this, (byte)102);
            this.isRoaring = false;
            this.setStandTicks(0); // cancel roar animation immediately
            this.roarCooldown = 60; // cooldown so idle roars don't restart during hurt anim
        }
        return result;
    }

    /**
     * On death the server stops both sounds, then drops the saddle slot before the parent death
     * logic runs.
     */
    @Override
    public void func_70645_a(DamageSource cause) {
        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72960_a(this, (byte)102);
            this.field_70170_p.func_72960_a(this, (byte)104); // stop loop immediately
            // Only slot 0 is dropped here.
            this.func_199701_a_(this.inventory.func_70301_a(0));
        }
        super.func_70645_a(cause);
    }

    public int getPregnancyStage() {
        return this.field_70180_af.func_187225_a(PREGNANCY_STAGE);
    }

    public void setPregnancyStage(int stage) {
        this.field_70180_af.func_187227_b(PREGNANCY_STAGE, stage);
    }

    /**
     * A pregnant tiger cannot enter love mode, so it cannot breed again until it gives birth.
     */
    @Override
    public boolean func_204701_dC() {
        return super.func_204701_dC() && this.getPregnancyStage() == 0;
    }

    /**
     * Resets the pregnancy first, then spawns a baby at the mother's position and yaw.
     */
    private void giveBirth() {
        if (this.field_70170_p.field_72995_K) return;
        this.setPregnancyStage(0);
        this.pregnancyTime = 0;
        SabertoothTigerEntity baby = ModEntityTypes.SABERTOOTH_TIGER.get().func_200721_a(this.field_70170_p);
        if (baby != null) {
            baby.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, 0.0f);
            // setAsBaby starts the baby at scale 0.25 with a fresh random growth length.
            baby.setAsBaby(true);
            // A tamed mother passes her owner to the baby and marks it tamed. A wild mother's baby
            // stays wild.
            if (this.func_70909_n()) {
                baby.func_184754_b(this.func_184753_b());
                baby.func_70903_f(true);
            }
            this.field_70170_p.func_217376_c(baby);
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                SoundEvents.field_187857_gE, SoundCategory.NEUTRAL, 1.0f, 1.5f);
            ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197633_z, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 7, 0.5, 0.5, 0.5, 0.05);
            ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197598_I, this.func_226277_ct_(), this.func_226278_cu_() + 0.5, this.func_226281_cx_(), 10, 0.5, 0.5, 0.5, 0.05);
        }
    }

    /**
     * Returns null, so no offspring is made through this path. func_234177_a_ below starts a
     * pregnancy instead.
     */
    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        return null;
    }

    /**
     * Exactly two items count as food. They are used for healing, and breeding checks the same
     * two.
     */
    public boolean func_70877_b(ItemStack itemStack) {
        Item item = itemStack.func_77973_b();
        return item == Items.field_179557_bn || item == Items.field_151083_be;
    }

    /**
     * Mating needs two different tamed tigers, a partner not set to stay, and both reporting
     * func_70880_s.
     */
    @Override
    public boolean func_70878_b(AnimalEntity other) {
        if (other == this) return false;
        if (!this.func_70909_n()) return false;
        if (!(other instanceof SabertoothTigerEntity)) return false;

        SabertoothTigerEntity partner = (SabertoothTigerEntity) other;
        if (!partner.func_70909_n()) return false;
        if (partner.func_233685_eM_()) return false;
        return this.func_70880_s() && partner.func_70880_s();
    }

    @Override
    public void func_234177_a_(ServerWorld world, AnimalEntity partner) {
        // Credits the breeding stat and trigger to this tiger's love-causing player, or else to
        // the partner's.
        ServerPlayerEntity serverPlayer = this.func_191993_do();
        if (serverPlayer == null && partner.func_191993_do() != null) {
            serverPlayer = partner.func_191993_do();
        }
        if (serverPlayer != null) {
            serverPlayer.func_195066_a(Stats.field_151186_x);
            CriteriaTriggers.field_192134_n.func_192168_a(serverPlayer, this, partner, null);
        }
        // Both get a 6000-tick breeding age and leave love mode, but only the tiger this is called
        // on becomes pregnant.
        this.func_70873_a(6000);
        partner.func_70873_a(6000);
        this.func_70875_t();
        partner.func_70875_t();
        // Stage 1 at time 0 starts the 60001-tick pregnancy counted in the tick.
        this.setPregnancyStage(1);
        this.pregnancyTime = 0;
        world.func_72960_a(this, (byte)18); // Hearts

        if (world.func_82736_K().func_223586_b(GameRules.field_223601_d)) {
            // The experience orb holds 1 to 7 points, and is only dropped when the game rule
            // allows it.
            world.func_217376_c(new ExperienceOrbEntity(world, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.func_70681_au().nextInt(7) + 1));
        }
    }

    /**
     * Natural spawns and func_213380_a share one biome and surface test.
     */
    public static boolean checkAnimalSpawnRules(EntityType<SabertoothTigerEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random rng) {
        return canSpawnCondition(world, pos);
    }

    @Override
    public boolean func_213380_a(IWorld worldIn, SpawnReason spawnReasonIn) {
        return canSpawnCondition(worldIn, this.func_233580_cy_());
    }

    /**
     * Spawn eggs have a 40% chance to produce a baby.
     */
    @Override
    @Nullable
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        // Only spawn eggs can make a baby here, with a 40% chance. Other spawn reasons produce
        // adults.
        if (reason == SpawnReason.SPAWN_EGG && this.field_70146_Z.nextFloat() < 0.4f) {
            this.setAsBaby(true);
        }
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    /**
     * Biome & surface predicate.
     * Valid biomes: any biome whose registry path contains "snow", "ice", or "frozen".
     * Block below must be solid or a snow layer.
     */
    private static boolean canSpawnCondition(IWorld world, BlockPos pos) {
        // 1. Biome check — snowy/frozen biomes only
        boolean validBiome = false;
        // Matches by substrings of the biome registry path. For example, snowy_tundra and
        // frozen_river pass, and plains fails.
        Biome biome = world.func_226691_t_(pos);
        if (biome.getRegistryName() != null) {
            String path = biome.getRegistryName().func_110623_a();
            if (path.contains("snow") || path.contains("ice") || path.contains("frozen")) {
                validBiome = true;
            }
        }
        if (!validBiome) return false;

        // 2. Surface check
        BlockState below = world.func_180495_p(pos.func_177977_b());
        // The block below must have a solid material or be a snow layer block.
        return below.func_185904_a().func_76220_a() || below.func_177230_c() instanceof SnowBlock;
    }

    /**
     * Untamed tigers may despawn. Tamed ones never pass this check.
     */
    @Override
    public boolean func_213397_c(double distanceToClosestPlayer) {
        return !this.func_70909_n(); // Don't despawn if tamed
    }

    // --- Charge Knockback ---
    @Override
    public boolean func_70652_k(Entity entity) {
        // The extra effects apply only when the parent attack reports a hit on a living target.
        boolean hurt = super.func_70652_k(entity);
        if (hurt && entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            // Apply strong knockback while sprinting (charge) or while standing roar knockback
            if (this.func_70051_ag() || this.getStandTicks() > 0) {
                // Extra knockback applies while sprinting or during a stand, using horizontal
                // offset only.
                double dx = living.func_226277_ct_() - this.func_226277_ct_();
                double dz = living.func_226281_cx_() - this.func_226281_cx_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Targets almost exactly on the tiger are skipped, since the direction would
                // divide by near zero.
                if (dist > 0.01) {
                    // Passing the negated direction pushes the target away from the tiger at
                    // strength 1.5.
                    living.func_233627_a_(1.5F, -dx / dist, -dz / dist);
                    this.field_70170_p.func_184148_a(null,
                        this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                        SoundEvents.field_187718_dS, SoundCategory.NEUTRAL, 1.2f, 0.8f);
                    // Adds a 60-tick level-2 effect, the same type AmbushPounceGoal applies to its
                    // target.
                    living.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 2, false, true));
                }
            }
        }
        return hurt;
    }

    @Nullable
    public Entity func_184179_bs() {
        return this.getControllingPassenger();
    }

    // --- Goals ---
    class TerritorialApexGoal extends Goal {
        /**
         * Lets a wild tiger warn the nearest eligible player within 12 blocks for up to 60 ticks,
         * then target and charge them. It holds the MOVE and LOOK flags.
         */
        private final SabertoothTigerEntity tiger;
        private PlayerEntity targetPlayer;
        /**
         * Ticks of warning left. 60 marks the start of a fresh warning.
         */
        private int warnTicks = 0;
        
        public TerritorialApexGoal(SabertoothTigerEntity tiger) {
            this.tiger = tiger;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        /**
         * Tamed tigers never warn. Creative players, spectators and a player already targeted are
         * ignored.
         */
        @Override
        public boolean func_75250_a() {
            if (this.tiger.func_70909_n()) return false;
            PlayerEntity player = this.tiger.field_70170_p.func_217362_a(this.tiger, 12.0D);
            // Because a targeted player fails this check, the goal ends once it sets the target,
            // and the melee goal takes over.
            if (player != null && !player.field_71075_bZ.field_75098_d && !player.func_175149_v() && this.tiger.func_70638_az() != player) {
                this.targetPlayer = player;
                return true;
            }
            this.targetPlayer = null;
            return false;
        }

        /**
         * Each start restarts the 60-tick warning.
         */
        @Override
        public void func_75249_e() {
            this.warnTicks = 60; // 3 seconds of warning before charging
        }

        @Override
        public void func_75251_c() {
            this.targetPlayer = null;
        }

        /**
         * Runs every tick while active. It tracks the player with its gaze, then warns or charges.
         */
        @Override
        public void func_75246_d() {
            if (this.targetPlayer == null) return;
            double distSq = this.tiger.func_70068_e(this.targetPlayer);
            double dist = Math.sqrt(distSq);
            
            this.tiger.func_70671_ap().func_75651_a(this.targetPlayer, 30.0F, 30.0F);
            
            // A player beyond 12 blocks rearms the warning, so coming back starts a new roar.
            if (dist > 12.0D) {
                // If player escaped, reset warning
                this.warnTicks = 60;
                return;
            }

            // Already attacking from another goal — leave it alone
            if (this.tiger.func_70638_az() == this.targetPlayer) return;

            // On the first warning tick it stands for 40 ticks, roars on the hostile channel and
            // messages the player.
            if (this.warnTicks == 60) {
                // ONCE at start of warning — roar
                this.tiger.setStandTicks(40);
                this.tiger.field_70170_p.func_184148_a(null,
                    this.tiger.func_226277_ct_(), this.tiger.func_226278_cu_(), this.tiger.func_226281_cx_(),
                    ModSounds.SABERTOOTH_ROAR.get(), SoundCategory.HOSTILE, 3.0f, 0.9f);
                this.targetPlayer.func_146105_b(
                    new net.minecraft.util.text.StringTextComponent("§cThe Sabertooth Tiger lets out a warning roar! Leave its territory immediately!"), true);
            }

            // Worked example: after 60 ticks warnTicks reaches 0 and the charge starts. A player
            // who comes closer than 6 blocks triggers it at once.
            this.warnTicks--;

            // During the warning it growls on a 1-in-15 chance per tick and halts navigation so it
            // holds its ground.
            if (this.warnTicks > 0 && !(dist < 6.0D)) {
                // Growl now and then while the warning lasts
                if (this.tiger.func_70681_au().nextInt(15) == 0) {
                    this.tiger.field_70170_p.func_184148_a(null,
                        this.tiger.func_226277_ct_(), this.tiger.func_226278_cu_(), this.tiger.func_226281_cx_(),
                        SoundEvents.field_187861_gG, SoundCategory.HOSTILE, 1.5f, 0.6f);
                }
                this.tiger.func_70661_as().func_75499_g();
            } else {
                // The charge sets the target, sprints, and adds a shove of 0.4 toward the player
                // plus 0.2 upward.
                this.tiger.func_70624_b(this.targetPlayer);
                this.targetPlayer.func_146105_b(new net.minecraft.util.text.StringTextComponent("§4The Sabertooth Tiger charges!"), true);
                this.tiger.func_70031_b(true); // Start sprint
                // The direction is the normalized vector from the tiger to the player.
                Vector3d dir = this.targetPlayer.func_213303_ch().func_178788_d(this.tiger.func_213303_ch()).func_72432_b();
                this.tiger.func_213317_d(
                    this.tiger.func_213322_ci().func_72441_c(dir.field_72450_a * 0.4D, 0.2D, dir.field_72449_c * 0.4D));
            }
        }
    }

    class AmbushPounceGoal extends Goal {
        /**
         * Stalks the current target of a wild tiger and lunges once within 6 blocks. It registers
         * no flags.
         */
        SabertoothTigerEntity tiger;
        LivingEntity target;
        int pounceTicks;
        /**
         * True between the lunge and the hit. It keeps the goal usable inside 8 blocks while the
         * shared cooldown runs.
         */
        boolean hasPounced;

        public AmbushPounceGoal(SabertoothTigerEntity tiger) {
            this.tiger = tiger;
        }

        /**
         * Only wild tigers with a living target use it. Distances are squared: 64 is 8 blocks and
         * 256 is 16.
         */
        @Override
        public boolean func_75250_a() {
            if (this.tiger.func_70909_n()) return false; // Owned tigers don't sneak/ambush
            if (this.tiger.func_70638_az() != null) {
                this.target = this.tiger.func_70638_az();
                if (!this.target.func_70089_S()) return false;
                // Between 8 and 16 blocks it tracks the target. Inside 8 it starts only when the
                // pounce cooldown is ready, or continues a pounce in progress.
                double dist = this.tiger.func_70068_e(this.target);
                
                // Sneak mode: dist > 8
                if (dist > 64.0D && dist < 256.0D) return true; // tracking
                if (dist <= 64.0D && (this.tiger.getCooldown1() == 0 || this.hasPounced)) return true; // start or finish pounce
            }
            return false;
        }

        /**
         * Each start clears the pounce state, so a new activation can lunge again.
         */
        @Override
        public void func_75249_e() {
            this.pounceTicks = 0;
            this.hasPounced = false;
        }

        /**
         * Beyond 6 blocks (squared distance 36) it paths toward the target at speed 0.8. Within
         * that range it lunges or finishes a lunge.
         */
        @Override
        public void func_75246_d() {
            if (this.target == null || !this.target.func_70089_S()) return;
            this.tiger.func_70671_ap().func_75651_a(this.target, 30.0F, 30.0F);

            if (this.tiger.func_70068_e(this.target) > 36.0D) {
                this.tiger.func_70661_as().func_75497_a(this.target, 0.8D);
            } else {
                // If close enough and cooldown is ready, lunge!
                if (!this.hasPounced && this.tiger.getCooldown1() == 0) {
                    // Uses the same cooldown and ability timer as the rider pounce, so the tick's
                    // contact damage and landing effect run for this lunge too.
                    this.tiger.field_70180_af.func_187227_b(SabertoothTigerEntity.COOLDOWN_1, 160);
                    this.tiger.setAbility(1, 20);
                    Vector3d look = this.tiger.func_70040_Z();
                    // The lunge velocity follows the tiger's own look: 1.5 horizontally and 0.4
                    // up.
                    this.tiger.func_213293_j(look.field_72450_a * 1.5D, 0.4D, look.field_72449_c * 1.5D);
                    this.hasPounced = true;
                    this.pounceTicks = 20;
                }
                
                if (this.hasPounced) {
                    // pounceTicks starts at 20 and drops by 1 per tick. The hit can only land once
                    // it falls below 15, from the sixth tick after the lunge.
                    if (this.pounceTicks > 0) this.pounceTicks--;
                    // Hit the target once close enough
                    if (pounceTicks < 15 && this.tiger.func_70032_d(this.target) < 3.0F) {
                        // Double effect (slowness + weakness) during pounce
                        this.target.func_195064_c(new EffectInstance(Effects.field_76421_d, 40, 5, false, true));
                        // Within 3 blocks the target gets two level-5, 40-tick effects and 1.5×
                        // attack damage (12 at base 8).
                        this.target.func_195064_c(new EffectInstance(Effects.field_76437_t, 40, 5, false, true));
                        this.target.func_70097_a(DamageSource.func_76358_a(this.tiger),
                                (float) this.tiger.func_233637_b_(Attributes.field_233823_f_) * 1.5F);
                        // Clearing the flag ends the lunge. Inside 8 blocks the goal then only
                        // resumes once the cooldown is back to 0.
                        this.hasPounced = false; // Just stop, let melee goal take over
                    }
                }
            }
        }
    }

}
