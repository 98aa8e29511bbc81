// Stand-in for Minecraft 1.16.5's Quaternion: a rotation about an axis.
package net.minecraft.util.math.vector;

public final class Quaternion {
    final float i, j, k, r;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) {
            angle *= (float) Math.PI / 180F;
        }
        float s = (float) Math.sin(angle / 2.0F);
        this.i = axis.x * s;
        this.j = axis.y * s;
        this.k = axis.z * s;
        this.r = (float) Math.cos(angle / 2.0F);
    }
}
