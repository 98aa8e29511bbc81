// Stand-in for Minecraft 1.16.5's MeleeAttackGoal: walks to the target and hits it with doHurtTarget when in reach, once per 20 ticks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(CreatureEntity mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Any live target starts this goal here, while the public class first needs a path to the
     * target or the target within reach, and checks at most once per 20 ticks.
     */
    @Override
    public boolean func_75250_a() {
        LivingEntity target = this.mob.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = this.mob.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        if (!this.followingTargetEvenIfNotSeen && this.mob.func_70661_as().func_75500_f()) return false;
        return !(target instanceof PlayerEntity && (target.func_175149_v() || ((PlayerEntity) target).func_184812_l_()));
    }

    @Override
    public void func_75249_e() {
        this.mob.func_70661_as().func_75497_a(this.mob.func_70638_az(), this.speedModifier);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void func_75251_c() {
        LivingEntity target = this.mob.func_70638_az();
        if (target instanceof PlayerEntity && (target.func_175149_v() || ((PlayerEntity) target).func_184812_l_())) {
            this.mob.func_70624_b(null);
        }
        this.mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = this.mob.func_70638_az();
        if (target == null) return;
        this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // Recalculation here ignores sight and distance, while the public class adds longer delays
        // for far targets.
        if (--this.ticksUntilNextPathRecalculation <= 0) {
            this.ticksUntilNextPathRecalculation = 4 + this.mob.func_70681_au().nextInt(7);
            this.mob.func_70661_as().func_75497_a(target, this.speedModifier);
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        double reach = this.mob.func_213311_cf() * 2.0F * this.mob.func_213311_cf() * 2.0F + target.func_213311_cf();
        if (this.mob.func_70068_e(target) <= reach && this.ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = 20;
            // No arm swing comes before the hit, unlike the public class.
            this.mob.func_70652_k(target);
        }
    }
}
