// Stand-in for Minecraft 1.16.5's RayTraceResult: where a ray cast ended and what it hit.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_72307_f;

    protected RayTraceResult(Vector3d location) {
        this.field_72307_f = location;
    }

    public abstract RayTraceResult.Type func_216346_c();

    /**
     * Minecraft also has ENTITY.
     */
    public enum Type { MISS, BLOCK }
}
