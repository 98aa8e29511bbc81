// Stand-in for Minecraft 1.16.5's IWorldReader: blocks, heights, light, biomes and dimension of a world.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public interface IWorldReader extends IBlockReader {
    default boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    int func_201676_a(Heightmap.Type type, int x, int z);

    float func_205052_D(BlockPos pos);

    Biome func_226691_t_(BlockPos pos);

    DimensionType func_230315_m_();
}
