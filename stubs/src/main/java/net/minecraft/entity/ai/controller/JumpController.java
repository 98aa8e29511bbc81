// Stand-in for Minecraft 1.16.5's JumpController: a jump asked for during a tick sets the mob's jumping flag for that tick.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
    private final MobEntity mob;
    protected boolean jump;

    public JumpController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75660_a() { this.jump = true; }

    public void func_75661_b() {
        this.mob.func_70637_d(this.jump);
        this.jump = false;
    }
}
