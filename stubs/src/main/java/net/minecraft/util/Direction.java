// Stand-in for Minecraft 1.16.5's Direction: the six block faces with their steps.
package net.minecraft.util;

import net.minecraft.util.math.MathHelper;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX, stepY, stepZ, data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    public int func_82601_c() { return stepX; }

    public int func_96559_d() { return stepY; }

    public int func_82599_e() { return stepZ; }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    public float func_185119_l() { return (float) ((data2d & 3) * 90); }

    public static Direction func_176733_a(double yRot) {
        return BY_2D[MathHelper.func_76128_c(yRot / 90.0D + 0.5D) & 3];
    }
}
