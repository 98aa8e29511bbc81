// Stand-in for Minecraft 1.16.5's WaterMobEntity: a creature that breathes under water and finds water free to path through.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
    protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World world) {
        super(type, world);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    @Override
    public boolean func_70648_aU() { return true; }

    @Override
    public boolean func_205019_a(IWorldReader world) { return true; }

    @Override
    public int func_70627_aG() { return 120; }
}
