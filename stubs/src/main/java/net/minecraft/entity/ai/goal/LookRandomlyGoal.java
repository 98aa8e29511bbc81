// Stand-in for Minecraft 1.16.5's LookRandomlyGoal: now and then looks in a random direction for a second or two.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity mob;
    private double relX;
    private double relZ;
    private int lookTime;

    public LookRandomlyGoal(MobEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() { return this.mob.func_70681_au().nextFloat() < 0.02F; }

    @Override
    public boolean func_75253_b() { return this.lookTime >= 0; }

    @Override
    public void func_75249_e() {
        double angle = Math.PI * 2 * this.mob.func_70681_au().nextDouble();
        this.relX = Math.cos(angle);
        this.relZ = Math.sin(angle);
        this.lookTime = 20 + this.mob.func_70681_au().nextInt(20);
    }

    @Override
    public void func_75246_d() {
        this.lookTime--;
        this.mob.func_70671_ap().func_75650_a(this.mob.func_226277_ct_() + this.relX,
                this.mob.func_226278_cu_() + this.mob.func_70047_e(), this.mob.func_226281_cx_() + this.relZ,
                10.0F, (float) this.mob.func_70646_bf());
    }
}
