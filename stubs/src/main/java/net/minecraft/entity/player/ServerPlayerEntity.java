// Stand-in for Minecraft 1.16.5's ServerPlayerEntity: the server's player, with its operator permission level.
package net.minecraft.entity.player;

import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public int permissionLevel;

    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }
}
