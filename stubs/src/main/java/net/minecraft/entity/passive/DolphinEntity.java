// Stand-in for Minecraft 1.16.5's DolphinEntity: a water mob (the mod only tests for the class).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class DolphinEntity extends WaterMobEntity {
    public DolphinEntity(EntityType<? extends DolphinEntity> type, World world) {
        super(type, world);
    }
}
