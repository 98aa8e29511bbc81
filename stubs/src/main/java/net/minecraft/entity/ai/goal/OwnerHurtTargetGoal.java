// Stand-in for Minecraft 1.16.5's OwnerHurtTargetGoal: a tamed mob targets whatever its owner last hurt.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtTargetGoal extends TargetGoal {
    private final TameableEntity tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TameableEntity tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (!this.tameAnimal.func_70909_n() || this.tameAnimal.func_233685_eM_()) return false;
        LivingEntity owner = this.tameAnimal.func_70902_q();
        if (owner == null) return false;
        this.ownerLastHurt = owner.func_110144_aD();
        // Unlike the public class, this stub never asks the tamed mob's wantsToAttack whether it
        // will fight this entity.
        return owner.func_142013_aG() != this.timestamp && this.func_220777_a(this.ownerLastHurt, EntityPredicate.field_221016_a);
    }

    @Override
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.ownerLastHurt);
        LivingEntity owner = this.tameAnimal.func_70902_q();
        if (owner != null) this.timestamp = owner.func_142013_aG();
    }
}
