// Stand-in for Minecraft 1.16.5's DimensionType: the traits of a dimension the mod reads.
package net.minecraft.world;

public class DimensionType {
    private final boolean hasCeiling;

    public DimensionType(boolean hasCeiling) {
        this.hasCeiling = hasCeiling;
    }

    public boolean func_236037_d_() { return hasCeiling; }
}
