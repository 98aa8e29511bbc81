// Stand-in for Minecraft 1.16.5's LookAtGoal: now and then looks at the nearest entity of a class within range for a while.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity mob;
    protected Entity lookAt;
    protected final float lookDistance;
    private int lookTime;
    protected final Class<? extends LivingEntity> lookAtType;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        // The 0.02 chance is fixed here, while the public class also has a constructor that takes
        // this chance as an argument.
        if (this.mob.func_70681_au().nextFloat() >= 0.02F) return false;
        if (this.lookAtType == PlayerEntity.class) {
            this.lookAt = this.mob.field_70170_p.func_217362_a(this.mob, this.lookDistance);
        } else {
            this.lookAt = null;
            double best = this.lookDistance * this.lookDistance;
            for (Object o : this.mob.field_70170_p.func_175647_a(this.lookAtType,
                    this.mob.func_174813_aQ().func_186662_g(this.lookDistance), e -> true)) {
                Entity e = (Entity) o;
                if (e != this.mob && this.mob.func_70068_e(e) <= best) {
                    best = this.mob.func_70068_e(e);
                    this.lookAt = e;
                }
            }
        }
        return this.lookAt != null;
    }

    @Override
    public boolean func_75253_b() {
        return this.lookAt.func_70089_S() && this.lookTime > 0
                && this.mob.func_70068_e(this.lookAt) <= (double) (this.lookDistance * this.lookDistance);
    }

    @Override
    public void func_75249_e() { this.lookTime = 40 + this.mob.func_70681_au().nextInt(40); }

    @Override
    public void func_75251_c() { this.lookAt = null; }

    @Override
    public void func_75246_d() {
        this.mob.func_70671_ap().func_75651_a(this.lookAt, 10.0F, (float) this.mob.func_70646_bf());
        this.lookTime--;
    }
}
