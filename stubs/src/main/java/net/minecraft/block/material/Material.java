// Stand-in for Minecraft 1.16.5's Material: whether a block is solid or liquid.
package net.minecraft.block.material;

/**
 * Only solidity and liquidity exist in this stub; Minecraft's Material also holds colour, push
 * reaction, flammability and replaceability.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151587_i = new Material(false, true);
    public static final Material field_151597_y = new Material(false, false);
    public static final Material field_151596_z = new Material(true, false);
    public static final Material field_151588_w = new Material(true, false);
    public static final Material field_151598_x = new Material(true, false);
    private final boolean solid;
    private final boolean liquid;

    public Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76220_a() { return solid; }

    public boolean func_76224_d() { return liquid; }
}
