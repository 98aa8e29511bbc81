// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: a ray cast that hit (or missed) a block face.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;

    /**
     * The inside flag is dropped here; Minecraft's result keeps it for isInside.
     */
    public BlockRayTraceResult(Vector3d location, Direction direction, BlockPos pos, boolean inside) {
        this(false, location, direction, pos);
    }

    private BlockRayTraceResult(boolean miss, Vector3d location, Direction direction, BlockPos pos) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = pos;
    }

    public static BlockRayTraceResult func_216352_a(Vector3d location, Direction direction, BlockPos pos) {
        return new BlockRayTraceResult(true, location, direction, pos);
    }

    public BlockPos func_216350_a() { return blockPos; }

    public Direction func_216354_b() { return direction; }

    @Override
    public RayTraceResult.Type func_216346_c() { return miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK; }
}
