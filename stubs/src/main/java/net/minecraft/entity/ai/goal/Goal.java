// Stand-in for Minecraft 1.16.5's Goal: one behaviour with the control flags it takes while running.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean func_75250_a();

    public boolean func_75253_b() { return this.func_75250_a(); }

    public void func_75249_e() {}

    public void func_75251_c() {}

    public void func_75246_d() {}

    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
