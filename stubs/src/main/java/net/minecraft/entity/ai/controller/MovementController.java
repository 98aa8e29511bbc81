// Stand-in for Minecraft 1.16.5's MovementController: turns the mob toward the wanted position and sets its walking speed.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.MathHelper;

public class MovementController {
    protected final MobEntity field_75648_a;
    protected double field_75646_b;
    protected double field_75647_c;
    protected double field_75644_d;
    protected double field_75645_e;
    protected MovementController.Action field_188491_h = MovementController.Action.WAIT;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        this.field_75646_b = x;
        this.field_75647_c = y;
        this.field_75644_d = z;
        this.field_75645_e = speed;
        if (this.field_188491_h != MovementController.Action.JUMPING) this.field_188491_h = MovementController.Action.MOVE_TO;
    }

    public void func_75641_c() {
        MobEntity mob = this.field_75648_a;
        if (this.field_188491_h == MovementController.Action.MOVE_TO) {
            this.field_188491_h = MovementController.Action.WAIT;
            double dx = this.field_75646_b - mob.func_226277_ct_();
            double dy = this.field_75647_c - mob.func_226278_cu_();
            double dz = this.field_75644_d - mob.func_226281_cx_();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
                mob.field_191988_bg = 0.0F;
                return;
            }
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            mob.field_70177_z = this.func_75639_a(mob.field_70177_z, yaw, 90.0F);
            mob.func_70659_e((float) (this.field_75645_e * mob.func_233637_b_(Attributes.field_233821_d_)));
            if (dy > (double) mob.field_70138_W && dx * dx + dz * dz < (double) Math.max(1.0F, mob.func_213311_cf())) {
                mob.func_70683_ar().func_75660_a();
                this.field_188491_h = MovementController.Action.JUMPING;
            }
        } else if (this.field_188491_h == MovementController.Action.JUMPING) {
            mob.func_70659_e((float) (this.field_75645_e * mob.func_233637_b_(Attributes.field_233821_d_)));
            if (mob.func_233570_aj_()) this.field_188491_h = MovementController.Action.WAIT;
        } else {
            mob.field_191988_bg = 0.0F;
        }
    }

    // Turns from one angle toward another by at most max degrees, kept within 0..360.
    protected float func_75639_a(float from, float to, float max) {
        float step = MathHelper.func_76131_a(MathHelper.func_76142_g(to - from), -max, max);
        float result = from + step;
        if (result < 0.0F) result += 360.0F;
        else if (result > 360.0F) result -= 360.0F;
        return result;
    }

    /**
     * Strafing is missing from this stub. Minecraft's controller also has a STRAFE action with
     * forward and sideways speeds.
     */
    public enum Action { WAIT, MOVE_TO, JUMPING }
}
