// Stand-in for Minecraft 1.16.5's PathNodeType: kinds of path nodes a mob may weigh (only those the mod names).
package net.minecraft.pathfinding;

public enum PathNodeType { WATER }
