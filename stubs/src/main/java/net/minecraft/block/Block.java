// Stand-in for Minecraft 1.16.5's Block: a block type with its material, full-cube look and fluid.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluid;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    final Material material;
    final boolean solidRender;
    final Fluid fluid;
    private final BlockState defaultState = new BlockState(this);

    public Block(Material material, boolean solidRender, Fluid fluid) {
        this.material = material;
        this.solidRender = solidRender;
        this.fluid = fluid;
    }

    public BlockState func_176223_P() { return defaultState; }
}
