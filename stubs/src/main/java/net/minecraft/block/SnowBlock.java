// Stand-in for Minecraft 1.16.5's SnowBlock: the snow layer.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;

/**
 * Has no layers, unlike Minecraft's snow, which stacks one to eight.
 */
public class SnowBlock extends Block {
    public SnowBlock() {
        super(Material.field_151597_y, false, Fluids.field_204541_a);
    }
}
