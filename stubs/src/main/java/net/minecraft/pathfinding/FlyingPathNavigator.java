// Stand-in for Minecraft 1.16.5's FlyingPathNavigator: the navigator of flying mobs (straight to the target, as PathNavigator).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity mob, World world) {
        super(mob, world);
    }
}
