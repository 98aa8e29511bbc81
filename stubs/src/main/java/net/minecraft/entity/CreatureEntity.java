// Stand-in for Minecraft 1.16.5's CreatureEntity: a mob that rates block positions to walk to.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    public float func_205022_a(BlockPos pos, IWorldReader world) { return 0.0F; }

    @Override
    public boolean func_213380_a(IWorld world, SpawnReason reason) {
        return this.func_205022_a(this.func_233580_cy_(), world) >= 0.0F;
    }
}
