// Stand-in for Minecraft 1.16.5's AbstractBlock: the base of blocks and of block states.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public abstract class AbstractBlock {
    public abstract static class AbstractBlockState {
        private final Block block;

        protected AbstractBlockState(Block block) {
            this.block = block;
        }

        public Block func_177230_c() { return block; }

        public Material func_185904_a() { return block.material; }

        public boolean func_196958_f() { return block.material == Material.field_151579_a; }

        /**
         * Ignores world and pos, returning a fixed per-block flag, unlike the game.
         */
        public boolean func_200015_d(IBlockReader world, BlockPos pos) { return block.solidRender; }

        public FluidState func_204520_s() { return block.fluid.func_207188_f(); }
    }
}
