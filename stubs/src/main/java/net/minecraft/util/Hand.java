// Stand-in for Minecraft 1.16.5's Hand: main or off hand.
package net.minecraft.util;

/**
 * Only MAIN_HAND; Minecraft also has OFF_HAND.
 */
public enum Hand {
    MAIN_HAND
}
