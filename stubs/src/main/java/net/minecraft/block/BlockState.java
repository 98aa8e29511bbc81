// Stand-in for Minecraft 1.16.5's BlockState: a block in the world (one state per block here).
package net.minecraft.block;

public class BlockState extends AbstractBlock.AbstractBlockState {
    public BlockState(Block block) {
        super(block);
    }
}
