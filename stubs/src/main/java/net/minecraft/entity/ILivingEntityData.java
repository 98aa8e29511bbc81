// Stand-in for Minecraft 1.16.5's ILivingEntityData: spawn data handed between finalizeSpawn calls.
package net.minecraft.entity;

public interface ILivingEntityData {
}
