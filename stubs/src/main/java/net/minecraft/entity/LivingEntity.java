// Stand-in for Minecraft 1.16.5's LivingEntity: synced health, hurt/heal/die, attackers, effects, attributes, knockback, rider inputs and travel.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private static final DataParameter<Float> DATA_HEALTH_ID = EntityDataManager.func_187226_a(LivingEntity.class, DataSerializers.field_187193_c);
    private final AttributeModifierMap attributes;
    private final Map<Effect, EffectInstance> activeEffects = new HashMap<>();
    private ItemStack mainHand = ItemStack.field_190927_a, offHand = ItemStack.field_190927_a;
    public float field_70702_br, field_191988_bg;
    protected boolean field_70703_bu;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    private float speed;
    private boolean dead;
    private int deathTime;
    private int invulnerableTime;
    private float lastHurt;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.attributes = GlobalEntityTypeAttributes.get(type);
        this.func_70606_j(this.func_110138_aP());
        this.field_70138_W = 0.6F;
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(DATA_HEALTH_ID, 1.0F);
    }

    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_);
    }

    /** The type's value from GlobalEntityTypeAttributes (else the default), changed by slowness and weakness. */
    public double func_233637_b_(Attribute attribute) {
        double value = attributes != null && attributes.hasAttribute(attribute) ? attributes.getValue(attribute) : attribute.func_111108_a();
        EffectInstance slow = func_70660_b(Effects.field_76421_d);
        // Slowness and weakness are applied here as the value is read, not as attribute modifiers
        // as in Minecraft, though the amounts match: minus 15% speed and minus 4 attack damage per
        // level.
        if (attribute == Attributes.field_233821_d_ && slow != null) value *= Math.max(0.0D, 1.0D - 0.15D * (slow.func_76458_c() + 1));
        EffectInstance weak = func_70660_b(Effects.field_76437_t);
        if (attribute == Attributes.field_233823_f_ && weak != null) value = Math.max(0.0D, value - 4.0D * (weak.func_76458_c() + 1));
        return value;
    }

    // --- health ---

    public float func_110143_aJ() { return this.field_70180_af.func_187225_a(DATA_HEALTH_ID); }

    public void func_70606_j(float health) {
        this.field_70180_af.func_187227_b(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, func_110138_aP())));
    }

    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }

    public void func_70691_i(float amount) {
        if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
    }

    @Override
    public boolean func_70089_S() { return !this.field_70128_L && func_110143_aJ() > 0.0F; }

    public boolean func_70631_g_() { return false; }

    @Override
    public EntitySize func_213305_a(Pose pose) {
        return super.func_213305_a(pose).func_220313_a(func_70631_g_() ? 0.5F : 1.0F);
    }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

    public Random func_70681_au() { return this.field_70146_Z; }

    public boolean func_213336_c(LivingEntity target) { return true; }

    public boolean func_70648_aU() { return false; }

    // --- damage ---

    /** Lowers health (armor and resistance apply; a new hit within 10 ticks only counts above the last), remembers the attacker, knocks back, plays the hurt sound hook, dies at 0. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || this.field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) return false;
        boolean fresh = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) {
            lastHurtByMob = (LivingEntity) attacker;
            lastHurtByMobTimestamp = this.field_70173_aa;
            ((LivingEntity) attacker).lastHurtMob = this;
            ((LivingEntity) attacker).lastHurtMobTimestamp = attacker.field_70173_aa;
        }
        if (fresh && attacker != null) {
            func_233627_a_(0.4F, attacker.func_226277_ct_() - func_226277_ct_(), attacker.func_226281_cx_() - func_226281_cx_());
        }
        if (func_110143_aJ() <= 0.0F) {
            SoundEvent death = func_184615_bR();
            if (death != null) func_184185_a(death, func_70599_aP(), func_70647_i());
            func_70645_a(source);
        } else if (fresh) {
            func_184581_c(source);
        }
        return true;
    }

    private void actuallyHurt(DamageSource source, float amount) {
        if (!source.func_76363_c()) {
            float armor = (float) func_233637_b_(Attributes.field_233826_i_);
            // Armor toughness is not read in this stub, and absorption hearts and protection
            // enchantments are not applied. Minecraft divides the damage by 2 plus a quarter of
            // the toughness before taking it from the armor, so the two agree only at zero
            // toughness.
            amount *= 1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F)) / 25.0F;
        }
        EffectInstance resistance = func_70660_b(Effects.field_76429_m);
        if (resistance != null && source != DamageSource.field_76380_i) amount *= Math.max(0.0F, 1.0F - 0.2F * (resistance.func_76458_c() + 1));
        func_70606_j(func_110143_aJ() - amount);
    }

    protected void func_184581_c(DamageSource source) {
        SoundEvent sound = func_184601_bQ(source);
        if (sound != null) func_184185_a(sound, func_70599_aP(), func_70647_i());
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent func_184615_bR() { return null; }

    protected float func_70599_aP() { return 1.0F; }

    protected float func_70647_i() {
        return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + (func_70631_g_() ? 1.5F : 1.0F);
    }

    /**
     * In this stub this only marks the entity dead. Minecraft's die also drops loot and experience
     * and credits the killer.
     */
    public void func_70645_a(DamageSource source) {
        if (this.field_70128_L || dead) return;
        dead = true;
    }

    @Override
    public boolean func_225503_b_(float distance, float multiplier) {
        super.func_225503_b_(distance, multiplier);
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        func_70097_a(DamageSource.field_76379_h, damage);
        return true;
    }

    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        strength *= 1.0D - func_233637_b_(Attributes.field_233820_c_);
        if (strength <= 0.0F) return;
        Vector3d motion = func_213322_ci();
        Vector3d push = new Vector3d(ratioX, 0.0D, ratioZ).func_72432_b().func_186678_a(strength);
        func_213293_j(motion.field_72450_a / 2.0D - push.field_72450_a,
                this.field_70122_E ? Math.min(0.4D, motion.field_72448_b / 2.0D + strength) : motion.field_72448_b,
                motion.field_72449_c / 2.0D - push.field_72449_c);
    }

    public boolean func_70652_k(Entity target) {
        lastHurtMob = target instanceof LivingEntity ? (LivingEntity) target : null;
        lastHurtMobTimestamp = this.field_70173_aa;
        return false;
    }

    @Nullable
    public LivingEntity func_70643_av() { return lastHurtByMob; }

    public int func_142015_aE() { return lastHurtByMobTimestamp; }

    @Nullable
    public LivingEntity func_110144_aD() { return lastHurtMob; }

    public int func_142013_aG() { return lastHurtMobTimestamp; }

    // --- effects ---

    public boolean func_195064_c(EffectInstance effect) {
        // No immunity check runs in this stub. Minecraft first refuses effects the entity can't
        // take, such as poison and regeneration on undead mobs.
        EffectInstance old = activeEffects.get(effect.func_188419_a());
        if (old != null && (effect.func_76458_c() < old.func_76458_c()
                || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() <= old.func_76459_b())) return false;
        activeEffects.put(effect.func_188419_a(), effect);
        return true;
    }

    public boolean func_70644_a(Effect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public EffectInstance func_70660_b(Effect effect) { return activeEffects.get(effect); }

    // --- hands ---

    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? mainHand : offHand; }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    // --- movement ---

    public void func_70659_e(float speed) { this.speed = speed; }

    @Override
    public boolean func_70067_L() { return !this.field_70128_L; }

    @Override
    public boolean func_70104_M() { return func_70089_S(); }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        if (invulnerableTime > 0) invulnerableTime--;
        if (func_208600_a(FluidTags.field_206959_a)) {
            if (!func_70648_aU() && !func_70644_a(Effects.field_76427_o)) {
                func_70050_g(func_70086_ai() - 1);
                if (func_70086_ai() == -20) {
                    func_70050_g(0);
                    func_70097_a(DamageSource.field_76369_e, 2.0F);
                }
            }
            if (!this.field_70170_p.field_72995_K && func_184187_bx() != null && !func_184187_bx().canBeRiddenInWater(this)) func_184210_p();
        } else if (func_70086_ai() < 300) {
            func_70050_g(Math.min(func_70086_ai() + 4, 300));
        }
        if (func_110143_aJ() <= 0.0F && ++deathTime >= 20 && !this.field_70170_p.field_72995_K) func_70106_y();
        for (EffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.tick()) activeEffects.remove(effect.func_188419_a());
        }
        if (lastHurtByMob != null && (!lastHurtByMob.func_70089_S() || this.field_70173_aa - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
    }

    /** baseTick, then (server) the AI step, then jumping and travel from the inputs; a vehicle then ticks its riders. */
    @Override
    public void func_70071_h_() {
        func_70030_z();
        boolean alive = func_110143_aJ() > 0.0F;
        if (alive && !this.field_70170_p.field_72995_K) func_70619_bc();
        if (func_184187_bx() == null) {
            if (!alive) {
                field_70702_br = field_191988_bg = 0.0F;
                field_70703_bu = false;
            }
            if (field_70703_bu && this.field_70122_E) {
                Vector3d m = func_213322_ci();
                // The jump is a fixed 0.42 upward here. Minecraft adds 0.1 per jump boost level
                // and scales by the block's jump factor.
                func_213293_j(m.field_72450_a, 0.42D, m.field_72449_c);
            }
            field_70702_br *= 0.98F;
            field_191988_bg *= 0.98F;
            func_213352_e(new Vector3d(field_70702_br, 0.0D, field_191988_bg));
        }
        tickPassengers();
    }

    /** Hook for the server-side AI of mobs (MobEntity runs its goals and controls here). */
    protected void func_70619_bc() {
    }

    /** Input along the facing, then move, gravity and friction. */
    public void func_213352_e(Vector3d input) {
        // Ground slipperiness is fixed at 0.6 here, while Minecraft reads it from the block below.
        // Swimming, lava and elytra travel are absent too.
        float friction = this.field_70122_E ? 0.6F * 0.91F : 0.91F;
        func_213309_a(this.field_70122_E ? speed * (0.21600002F / (friction * friction * friction)) : 0.02F, input);
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        double dy = func_189652_ae() ? m.field_72448_b : m.field_72448_b - 0.08D;
        func_213293_j(m.field_72450_a * friction, dy * 0.98D, m.field_72449_c * friction);
    }

    // --- NBT, network ---

    @Override
    public void func_213281_b(CompoundNBT nbt) {
        // This stub saves only Health, and loading mirrors that. Minecraft also writes effects,
        // attributes, hurt and death times and more.
        nbt.func_74776_a("Health", func_110143_aJ());
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_74764_b("Health")) func_70606_j(nbt.func_74760_g("Health"));
    }

    @Override
    public IPacket<?> func_213297_N() { return null; }
}
