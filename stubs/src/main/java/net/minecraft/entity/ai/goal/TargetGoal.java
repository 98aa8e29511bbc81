// Stand-in for Minecraft 1.16.5's TargetGoal: keeps the mob's target while it lives and stays within follow range.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean mustSee;
    @Nullable
    protected LivingEntity targetMob;

    public TargetGoal(MobEntity mob, boolean mustSee) {
        this.field_75299_d = mob;
        this.mustSee = mustSee;
    }

    protected double followDistance() {
        return this.field_75299_d.func_233637_b_(Attributes.field_233819_b_);
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = this.field_75299_d.func_70638_az();
        if (target == null) target = this.targetMob;
        if (!this.func_220777_a(target, EntityPredicate.field_221016_a)) return false;
        double d = this.followDistance();
        if (this.field_75299_d.func_70068_e(target) > d * d) return false;
        this.field_75299_d.func_70624_b(target);
        return true;
    }

    @Override
    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
        this.targetMob = null;
    }

    // The rules of the DEFAULT predicate: a living, visible-to-game target that is not the mob, a spectator or a creative player,
    // and that the mob may attack.
    protected boolean func_220777_a(@Nullable LivingEntity target, EntityPredicate predicate) {
        return target != null && target != this.field_75299_d && target.func_70089_S() && !target.func_175149_v()
                && !(target instanceof PlayerEntity && ((PlayerEntity) target).func_184812_l_())
                && this.field_75299_d.func_213336_c(target);
    }
}
