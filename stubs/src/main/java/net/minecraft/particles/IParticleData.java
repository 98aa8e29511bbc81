// Stand-in for Minecraft 1.16.5's IParticleData: a particle to show.
package net.minecraft.particles;

public interface IParticleData {
}
