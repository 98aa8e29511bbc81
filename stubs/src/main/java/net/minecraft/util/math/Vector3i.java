// Stand-in for Minecraft 1.16.5's Vector3i: an integer x/y/z triple.
package net.minecraft.util.math;

public class Vector3i {
    private final int x;
    private final int y;
    private final int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector3i)) return false;
        Vector3i v = (Vector3i) o;
        return v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints [x, y, z], unlike the game's Vector3i, which labels them as x=, y=, z=.
     */
    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
