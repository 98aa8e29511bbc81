// Stand-in for Minecraft 1.16.5's SwimGoal: a mob in water keeps jumping so it floats up.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
    private final MobEntity mob;

    public SwimGoal(MobEntity mob) {
        this.mob = mob;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
    }

    /**
     * Unlike vanilla, water of any depth starts this goal and lava never does.
     */
    @Override
    public boolean func_75250_a() { return this.mob.func_70090_H(); }

    @Override
    public void func_75246_d() {
        if (this.mob.func_70681_au().nextFloat() < 0.8F) this.mob.func_70683_ar().func_75660_a();
    }
}
