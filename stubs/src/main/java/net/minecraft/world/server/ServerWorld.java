// Stand-in for Minecraft 1.16.5's ServerWorld: the integrated server's world.
package net.minecraft.world.server;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
    public ServerWorld() {
        super(false);
    }

    /** Sends particles to the players of this world; returns how many were sent to. */
    public int func_195598_a(IParticleData particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return players().size();
    }
}
