// Stand-in for Minecraft 1.16.5's LookController: turns the mob's head toward a wanted point, else back toward its body.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class LookController {
    protected final MobEntity mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected boolean hasWanted;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75651_a(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        this.func_75650_a(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(),
                yMaxRotSpeed, xMaxRotAngle);
    }

    public void func_75650_a(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
        this.hasWanted = true;
    }

    /**
     * Unlike Minecraft, pitch is not reset first. While the mob walks a path, its head is also not
     * held within its maximum head turn from the body.
     */
    public void func_75649_a() {
        MobEntity mob = this.mob;
        if (this.hasWanted) {
            this.hasWanted = false;
            double dx = this.wantedX - mob.func_226277_ct_();
            double dy = this.wantedY - (mob.func_226278_cu_() + mob.func_70047_e());
            double dz = this.wantedZ - mob.func_226281_cx_();
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            float pitch = (float) (-(MathHelper.func_181159_b(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0D / Math.PI)));
            mob.field_70759_as = rotateTowards(mob.field_70759_as, yaw, this.yMaxRotSpeed);
            mob.field_70125_A = rotateTowards(mob.field_70125_A, pitch, this.xMaxRotAngle);
        } else {
            mob.field_70759_as = rotateTowards(mob.field_70759_as, mob.field_70761_aq, 10.0F);
        }
    }

    private static float rotateTowards(float from, float to, float max) {
        return from + MathHelper.func_76131_a(MathHelper.func_76142_g(to - from), -max, max);
    }
}
