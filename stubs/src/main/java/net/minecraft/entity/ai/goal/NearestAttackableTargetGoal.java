// Stand-in for Minecraft 1.16.5's NearestAttackableTargetGoal: now and then targets the nearest attackable entity of a class in follow range.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        // mustReach is ignored here, while the public class passes it to TargetGoal so that a
        // target must also be reachable by path.
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean func_75250_a() {
        if (this.randomInterval > 0 && this.field_75299_d.func_70681_au().nextInt(this.randomInterval) != 0) return false;
        this.target = null;
        double range = this.followDistance();
        double best = range * range;
        // The box grows by the range on every axis here, while the public class grows it by only 4
        // blocks up and down.
        for (Object o : this.field_75299_d.field_70170_p.func_175647_a(this.targetType,
                this.field_75299_d.func_174813_aQ().func_186662_g(range), e -> true)) {
            LivingEntity candidate = (LivingEntity) o;
            double d = this.field_75299_d.func_70068_e(candidate);
            if (d <= best && this.func_220777_a(candidate, EntityPredicate.field_221016_a)
                    && (this.selector == null || this.selector.test(candidate))) {
                best = d;
                this.target = candidate;
            }
        }
        return this.target != null;
    }

    @Override
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.target);
    }
}
