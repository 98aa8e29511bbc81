// Stand-in for Minecraft 1.16.5's ClientPlayerEntity: the client's player; one object serves client and server here.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

public class ClientPlayerEntity extends ServerPlayerEntity {
    public ClientPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }
}
