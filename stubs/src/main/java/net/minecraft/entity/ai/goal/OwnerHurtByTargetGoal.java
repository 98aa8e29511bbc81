// Stand-in for Minecraft 1.16.5's OwnerHurtByTargetGoal: a tamed mob targets whatever last hurt its owner.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TameableEntity tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TameableEntity tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (!this.tameAnimal.func_70909_n() || this.tameAnimal.func_233685_eM_()) return false;
        LivingEntity owner = this.tameAnimal.func_70902_q();
        if (owner == null) return false;
        this.ownerLastHurtBy = owner.func_70643_av();
        // Unlike the public class, this stub never asks the tamed mob's wantsToAttack whether it
        // will fight this entity.
        return owner.func_142015_aE() != this.timestamp && this.func_220777_a(this.ownerLastHurtBy, EntityPredicate.field_221016_a);
    }

    @Override
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.ownerLastHurtBy);
        LivingEntity owner = this.tameAnimal.func_70902_q();
        if (owner != null) this.timestamp = owner.func_142015_aE();
    }
}
