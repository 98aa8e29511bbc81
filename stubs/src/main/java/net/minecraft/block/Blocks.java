// Stand-in for Minecraft 1.16.5's Blocks: the vanilla blocks the mod and the stand-in world name.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;

/**
 * Unlike the game, blocks here are built straight from a material, solid flag and fluid, with no
 * registration.
 */
public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a, false, Fluids.field_204541_a);
    public static final Block field_150348_b = new Block(Material.field_151576_e, true, Fluids.field_204541_a);
    public static final Block field_150355_j = new Block(Material.field_151586_h, false, Fluids.field_204546_a);
    public static final Block field_150353_l = new Block(Material.field_151587_i, false, Fluids.field_204547_b);
    public static final Block field_150433_aE = new SnowBlock();
    public static final Block field_196604_cC = new Block(Material.field_151596_z, true, Fluids.field_204541_a);
    public static final Block field_150432_aD = new Block(Material.field_151588_w, false, Fluids.field_204541_a);
    public static final Block field_150403_cj = new Block(Material.field_151598_x, true, Fluids.field_204541_a);
    public static final Block field_205164_gk = new Block(Material.field_151598_x, true, Fluids.field_204541_a);
}
