// Stand-in for Minecraft 1.16.5's PathNavigator: heads straight for one target point (no path search), feeding the move control each tick.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    protected double field_75511_d;
    private boolean hasTarget;
    private double targetX;
    private double targetY;
    private double targetZ;

    public PathNavigator(MobEntity mob, World world) {
        this.field_75515_a = mob;
        this.field_75513_b = world;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.field_75511_d = speed;
        this.hasTarget = true;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        return this.func_75492_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), speed);
    }

    // tick: done once the mob stands within reach of the target (half its width, at least 0.75 less half, and 1 block up/down).
    public void func_75501_e() {
        if (!this.hasTarget) return;
        MobEntity mob = this.field_75515_a;
        float width = mob.func_213311_cf();
        double reach = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
        if (Math.abs(mob.func_226277_ct_() - this.targetX) < reach && Math.abs(mob.func_226281_cx_() - this.targetZ) < reach
                && Math.abs(mob.func_226278_cu_() - this.targetY) < 1.0D) {
            this.func_75499_g();
            return;
        }
        mob.func_70605_aq().func_75642_a(this.targetX, this.targetY, this.targetZ, this.field_75511_d);
    }

    public boolean func_75500_f() { return !this.hasTarget; }

    public void func_75499_g() { this.hasTarget = false; }
}
