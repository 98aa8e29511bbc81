/*
 * Models an egg entity that falls with simple gravity and drag, counts down a hatch timer against
 * world day time when not on the client side, and turns into a baby PhoenixEntity once the timer
 * reaches zero or below. The tick method owns the countdown: it converts a legacy absolute target
 * time once, then subtracts elapsed time each tick, using lastDayTime as its reference. The owner
 * UUID lives in the synced entity data and is handed to the hatchling. Saving writes only
 * RemainingTicks and Owner, while loading also accepts two older timer keys.
 */
package com.garroria.entity;

import com.garroria.init.ModEntityTypes;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class PhoenixEggEntity extends Entity {
    /**
     * The owner is kept as an Optional in synced entity data; it is registered with an empty
     * default in the data setup method below.
     */
    private static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.func_187226_a(PhoenixEggEntity.class, DataSerializers.field_187203_m);
    
    /**
     * Ticks left before hatching; 100000 is both the value used when nothing sets it and the cap
     * on converted legacy targets, about 4.17 days at the 24000-tick day used below.
     */
    private long remainingTicks = 100000; 
    /**
     * -1 means no reference time yet, so the first countdown tick only records the day time and
     * subtracts nothing.
     */
    private long lastDayTime = -1;
    /**
     * Set by loading when only HatchTargetTime exists; the absolute target can only become a
     * remaining count once the tick reads the current day time.
     */
    private boolean needsTargetTimeConversion = false;
    private long legacyTargetTime = 0;

    public PhoenixEggEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(OWNER_UUID, Optional.empty());
    }

    @Override
    public void func_70071_h_() {
        if (!this.func_189652_ae()) {
            // Adds 0.04 of downward speed each tick unless the func_189652_ae check is true.
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        }
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        super.func_70071_h_();
        
        // While field_70122_E holds, the motion is zeroed; otherwise every component is multiplied
        // by 0.98 as drag.
        if (this.field_70122_E) {
            this.func_213293_j(0.0D, 0.0D, 0.0D);
        } else {
            this.func_213317_d(this.func_213322_ci().func_216372_d(0.98D, 0.98D, 0.98D));
        }

        // The countdown and hatching run only when field_72995_K is false, which matches the
        // ServerWorld casts used for particles.
        if (!this.field_70170_p.field_72995_K) {
            long currentDayTime = field_70170_p.func_72820_D();

            if (needsTargetTimeConversion) {
                // Example: a target of 150000 at day time 20000 gives 130000, which is then
                // clamped to 100000; a target already passed gives 0 and hatches this same tick.
                remainingTicks = Math.max(0, legacyTargetTime - currentDayTime);
                needsTargetTimeConversion = false;
                if (remainingTicks > 100000) remainingTicks = 100000;
            }

            if (lastDayTime == -1) {
                lastDayTime = currentDayTime;
            } else {
                // Examples: a normal tick gives timeDiff 1 and subtracts 1; a jump of exactly 100
                // subtracts 100; a jump of 12000 subtracts a flat 24000, whatever its size.
                long timeDiff = currentDayTime - lastDayTime;

                // Sleep-skip prevention: if time jumped ahead (e.g. night skipped), subtract exactly 1 full day
                if (timeDiff > 100) {
                    remainingTicks -= 24000;
                } else if (timeDiff > 0) {
                    remainingTicks -= timeDiff;
                } else {
                    remainingTicks -= 1; // Time stood still or went back: count a single tick
                }
                lastDayTime = currentDayTime;
            }

            // While waiting, each tick has a 1 in 20 chance to show a single particle.
            if (remainingTicks <= 0) {
                hatch();
            } else if (this.field_70146_Z.nextInt(20) == 0) {
                ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 1, 0.2D, 0.2D, 0.2D, 0.02D);
            }
        }
    }
    
    private void hatch() {
        if (this.field_70170_p.field_72995_K) return;
        // The egg is removed first, so if the factory returns null the egg is gone and nothing
        // spawns.
        this.func_70106_y();
        PhoenixEntity phoenix = ModEntityTypes.PHOENIX.get().func_200721_a(this.field_70170_p);
        if (phoenix != null) {
            // The phoenix takes the egg's coordinates and field_70177_z, with 0 as the second
            // angle.
            phoenix.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, 0.0F);
            phoenix.setAsBaby(true); 

            UUID owner = getOwnerUUID();
            // Only an egg with an owner yields a tamed hatchling; an ownerless egg yields an
            // untamed baby.
            if (owner != null) {
                phoenix.func_184754_b(owner);
                phoenix.func_70903_f(true); 
            }

            // 3 * 24000 = 72000 ticks, three days at the 24000-tick day this class uses.
            phoenix.setRebirthCooldown(3 * 24000); 
            this.field_70170_p.func_217376_c(phoenix);
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187665_Y, SoundCategory.NEUTRAL, 1.0F, 0.5F);
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187616_bj, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            ((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_197627_t, this.func_226277_ct_(), this.func_226278_cu_() + 0.5D, this.func_226281_cx_(), 10, 0.5D, 0.5D, 0.5D, 0.1D);
        }
    }

    /**
     * Example: 50500 ticks gives 2 days, a remainder of 2500 gives 2 hrs, and the remaining 500 /
     * 16.67 gives 30, so the text is "Hatching in: 2 days, 2 hrs, 30 mins"; hours are shown
     * whenever days are, even when the hour count is 0.
     */
    private String getHatchTimeRemainingString(long remainingTicks) {
        if (remainingTicks <= 0) return "Hatching now!";
        long days = remainingTicks / 24000L;
        long remainingAfterDays = remainingTicks % 24000L;
        long hours = remainingAfterDays / 1000L;
        long remainingAfterHours = remainingAfterDays % 1000L;
        long minutes = (long) (remainingAfterHours / (1000.0 / 60.0));

        StringBuilder sb = new StringBuilder("Hatching in: ");
        if (days > 0) sb.append(days).append(" day").append(days == 1 ? "" : "s").append(", ");
        if (hours > 0 || days > 0) sb.append(hours).append(" hr").append(hours == 1 ? "" : "s").append(", ");
        sb.append(minutes).append(" min").append(minutes == 1 ? "" : "s");

        return sb.toString();
    }

    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // Only when field_72995_K is false and the player passes func_225608_bj_ is the countdown
        // sent to that player and the interaction consumed; every other case uses the default
        // handling.
        if (!this.field_70170_p.field_72995_K && player.func_225608_bj_()) {
            String timeString = getHatchTimeRemainingString(remainingTicks);
            player.func_146105_b(new StringTextComponent(timeString), true);
            return ActionResultType.SUCCESS;
        }
        return super.func_184230_a(player, hand);
    }

    @Override
    public boolean func_70067_L() { return true; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Damage of type field_76380_i gets default handling; any other source destroys the egg
        // with a sound and returns true, while client-side calls or an egg already flagged
        // field_70128_L return false.
        if (source == DamageSource.field_76380_i) return super.func_70097_a(source, amount);
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L) {
            this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_203281_iz, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            this.func_70106_y();
            return true;
        }
        return false;
    }

    /**
     * Overwrites the countdown directly; a value of 0 or less hatches on the next countdown tick.
     */
    public void setHatchTime(int totalTicksRequired) { this.remainingTicks = totalTicksRequired; }

    @Nullable
    public UUID getOwnerUUID() { return this.field_70180_af.func_187225_a(OWNER_UUID).orElse(null); }
    public void setOwnerUUID(@Nullable UUID uuid) { this.field_70180_af.func_187227_b(OWNER_UUID, Optional.ofNullable(uuid)); }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        // Key precedence is RemainingTicks, then the absolute HatchTargetTime, then the int
        // HatchTime; with none of them the 100000 default stays.
        if (compound.func_74764_b("RemainingTicks")) {
            this.remainingTicks = compound.func_74763_f("RemainingTicks");
        } else if (compound.func_74764_b("HatchTargetTime")) {
            this.legacyTargetTime = compound.func_74763_f("HatchTargetTime");
            this.needsTargetTimeConversion = true;
        } else if (compound.func_74764_b("HatchTime")) {
            this.remainingTicks = compound.func_74762_e("HatchTime");
        }

        if (compound.func_186855_b("Owner")) {
            this.setOwnerUUID(compound.func_186857_a("Owner"));
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        // Only the current key is written, so data loaded from an older key is saved back as
        // RemainingTicks.
        compound.func_74772_a("RemainingTicks", this.remainingTicks);
        if (this.getOwnerUUID() != null) {
            compound.func_186854_a("Owner", this.getOwnerUUID());
        }
    }

    /**
     * Uses the Forge spawn packet so that clients can create this mod entity.
     */
    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}
