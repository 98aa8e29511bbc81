// Stand-in for Minecraft 1.16.5's SoundCategory: the volume groups sounds play in.
package net.minecraft.util;

public enum SoundCategory {
    HOSTILE, NEUTRAL
}
