// Stand-in for Minecraft 1.16.5's Stats: the custom statistic ids the mod awards.
package net.minecraft.stats;

import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final ResourceLocation field_151186_x = new ResourceLocation("animals_bred");
}
