// Stand-in for Minecraft 1.16.5's WaterMobEntity: a creature that breathes under water and finds water free to path through, and runs out of air on land.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
    protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World world) {
        super(type, world);
        this.func_184644_a(PathNodeType.WATER, 0.0F);
    }

    @Override
    public boolean func_70648_aU() { return true; }

    /** Out of water the air runs down, and at -20 it drowns a little; in water it is full. */
    @Override
    public void func_70030_z() {
        int air = func_70086_ai();
        super.func_70030_z();
        if (func_70089_S() && !func_203005_aq()) {
            func_70050_g(air - 1);
            if (func_70086_ai() == -20) {
                func_70050_g(0);
                func_70097_a(DamageSource.field_76369_e, 2.0F);
            }
        } else {
            func_70050_g(300);
        }
    }

    /**
     * Always true in this stub; vanilla checks that no blocking entity overlaps the mob.
     */
    @Override
    public boolean func_205019_a(IWorldReader world) { return true; }

    @Override
    public int func_70627_aG() { return 120; }
}
