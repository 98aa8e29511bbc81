// Stand-in for Minecraft 1.16.5's SitGoal: a tamed mob ordered to sit stops and keeps the sitting pose.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class SitGoal extends Goal {
    private final TameableEntity mob;

    public SitGoal(TameableEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75253_b() { return this.mob.func_233685_eM_(); }

    @Override
    public boolean func_75250_a() {
        if (!this.mob.func_70909_n() || this.mob.func_203005_aq() || !this.mob.func_233570_aj_()) return false;
        LivingEntity owner = this.mob.func_70902_q();
        if (owner == null) return true;
        if (this.mob.func_70068_e(owner) < 144.0D && owner.func_70643_av() != null) return false;
        return this.mob.func_233685_eM_();
    }

    @Override
    public void func_75249_e() {
        this.mob.func_70661_as().func_75499_g();
        this.mob.func_233686_v_(true);
    }

    @Override
    public void func_75251_c() {
        this.mob.func_233686_v_(false);
    }
}
