// Stand-in for Minecraft 1.16.5's FollowOwnerGoal: a tamed mob walks to its owner when farther than startDistance, teleporting at 12+ blocks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class FollowOwnerGoal extends Goal {
    private final TameableEntity tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;

    public FollowOwnerGoal(TameableEntity tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity owner = this.tamable.func_70902_q();
        if (owner == null || owner.func_175149_v() || this.tamable.func_233685_eM_()) return false;
        if (this.tamable.func_70068_e(owner) < (double) (this.startDistance * this.startDistance)) return false;
        this.owner = owner;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        if (this.tamable.func_70661_as().func_75500_f() || this.tamable.func_233685_eM_()) return false;
        return this.tamable.func_70068_e(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    @Override
    public void func_75249_e() {
        // canFly is ignored. The water path malus is not zeroed while following, unlike Minecraft.
        this.timeToRecalcPath = 0;
    }

    @Override
    public void func_75251_c() {
        this.owner = null;
        this.tamable.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        this.tamable.func_70671_ap().func_75651_a(this.owner, 10.0F, (float) this.tamable.func_70646_bf());
        if (--this.timeToRecalcPath > 0) return;
        this.timeToRecalcPath = 10;
        if (this.tamable.func_184187_bx() != null) return;
        if (this.tamable.func_70068_e(this.owner) >= 144.0D) {
            // This teleports straight onto the owner. Minecraft tries up to ten random safe spots
            // near the owner and leaves the mob in place if none fits.
            this.tamable.func_70012_b(this.owner.func_226277_ct_(), this.owner.func_226278_cu_(), this.owner.func_226281_cx_(),
                    this.tamable.field_70177_z, this.tamable.field_70125_A);
            this.tamable.func_70661_as().func_75499_g();
        } else {
            this.tamable.func_70661_as().func_75497_a(this.owner, this.speedModifier);
        }
    }
}
