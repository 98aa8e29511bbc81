// Stand-in for Minecraft 1.16.5's HurtByTargetGoal: targets the mob that last hurt this one, optionally alerting others of its kind.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];
    private int timestamp;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = this.field_75299_d.func_70643_av();
        // The public class also refuses a player attacker while the universalAnger game rule is
        // on; this stub has no such check.
        if (this.field_75299_d.func_142015_aE() == this.timestamp || attacker == null) return false;
        for (Class<?> c : this.toIgnoreDamage) {
            if (c.isAssignableFrom(attacker.getClass())) return false;
        }
        return this.func_220777_a(attacker, EntityPredicate.field_221016_a);
    }

    public HurtByTargetGoal func_220794_a(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void func_75249_e() {
        LivingEntity attacker = this.field_75299_d.func_70643_av();
        this.field_75299_d.func_70624_b(attacker);
        this.targetMob = attacker;
        this.timestamp = this.field_75299_d.func_142015_aE();
        if (this.alertSameType) this.alertOthers(attacker);
    }

    private void alertOthers(LivingEntity attacker) {
        MobEntity mob = this.field_75299_d;
        // The search box here grows by the follow distance on every axis, while the public class
        // grows it by only 10 blocks up and down.
        for (Object o : mob.field_70170_p.func_175647_a(mob.getClass(), mob.func_174813_aQ().func_186662_g(this.followDistance()), e -> true)) {
            MobEntity other = (MobEntity) o;
            if (other == mob || other.func_70638_az() != null || other == attacker) continue;
            if (mob instanceof TameableEntity && ((TameableEntity) mob).func_70902_q() != ((TameableEntity) other).func_70902_q()) continue;
            boolean ignored = false;
            for (Class<?> c : this.toIgnoreAlert) ignored |= c.isAssignableFrom(other.getClass());
            if (!ignored) other.func_70624_b(attacker);
        }
    }
}
