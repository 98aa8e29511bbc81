// Stand-in for Minecraft 1.16.5's Pose: the body pose an entity's size depends on.
package net.minecraft.entity;

public enum Pose {
    STANDING
}
