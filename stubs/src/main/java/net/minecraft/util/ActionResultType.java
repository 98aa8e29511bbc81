// Stand-in for Minecraft 1.16.5's ActionResultType: the outcome of a use or interaction.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS;

    public static ActionResultType func_233537_a_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
