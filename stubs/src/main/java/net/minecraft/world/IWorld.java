// Stand-in for Minecraft 1.16.5's IWorld: a world that entities can be added to and particles shown in.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IWorldReader, IEntityReader {
    boolean func_217376_c(Entity entity);

    void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz);

    DifficultyInstance func_175649_E(BlockPos pos);
}
