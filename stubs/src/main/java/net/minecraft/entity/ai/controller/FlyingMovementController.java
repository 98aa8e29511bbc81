// Stand-in for Minecraft 1.16.5's FlyingMovementController: flies the mob (no gravity) toward the wanted position in 3D.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class FlyingMovementController extends MovementController {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMovementController(MobEntity mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.maxTurn = maxTurn;
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void func_75641_c() {
        MobEntity mob = this.field_75648_a;
        if (this.field_188491_h != MovementController.Action.MOVE_TO) {
            if (!this.hoversInPlace) mob.func_189654_d(false);
            mob.field_191988_bg = 0.0F;
            return;
        }
        this.field_188491_h = MovementController.Action.WAIT;
        mob.func_189654_d(true);
        double dx = this.field_75646_b - mob.func_226277_ct_();
        double dy = this.field_75647_c - mob.func_226278_cu_();
        double dz = this.field_75644_d - mob.func_226281_cx_();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7D) {
            mob.field_191988_bg = 0.0F;
            return;
        }
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        mob.field_70177_z = this.func_75639_a(mob.field_70177_z, yaw, 90.0F);
        float speed = (float) (this.field_75645_e * mob.func_233637_b_(mob.func_233570_aj_()
                ? Attributes.field_233821_d_ : Attributes.field_233822_e_));
        mob.func_70659_e(speed);
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float pitch = (float) (-(MathHelper.func_181159_b(dy, horizontal) * (180.0D / Math.PI)));
        mob.field_70125_A = this.func_75639_a(mob.field_70125_A, pitch, (float) this.maxTurn);
        Vector3d motion = mob.func_213322_ci();
        // Vertical motion is set directly to a tenth of the speed here. Minecraft sets the mob's
        // vertical input to the full speed and lets travel turn it into motion.
        mob.func_213293_j(motion.field_72450_a, (dy > 0.0D ? speed : -speed) * 0.1D, motion.field_72449_c);
    }
}
