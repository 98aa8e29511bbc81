// Stand-in for Minecraft 1.16.5's SpawnReason: why a mob was spawned.
package net.minecraft.entity;

public enum SpawnReason {
    NATURAL, SPAWN_EGG
}
