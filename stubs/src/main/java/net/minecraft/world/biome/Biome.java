// Stand-in for Minecraft 1.16.5's Biome: a vanilla biome by name, with the category its name implies.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    private static final Map<String, Biome> BY_NAME = new HashMap<>();
    private static final String[][] CATEGORIES = {
        {"NETHER", "nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas"},
        {"THEEND", "the_end", "end_", "small_end_islands", "the_void"},
        {"MESA", "badlands"}, {"OCEAN", "ocean"}, {"RIVER", "river"}, {"BEACH", "beach"}, {"TAIGA", "taiga"},
        {"ICY", "snowy", "ice", "frozen"}, {"JUNGLE", "jungle"}, {"SAVANNA", "savanna"}, {"DESERT", "desert"},
        {"SWAMP", "swamp"}, {"MUSHROOM", "mushroom"}, {"FOREST", "forest", "wooded_hills", "birch"},
        {"EXTREME_HILLS", "mountains"}, {"PLAINS", "plains"}};
    private final Biome.Category category;

    private Biome(String path) {
        Biome.Category found = Biome.Category.NONE;
        // The category is guessed from substrings of the path, and the first matching row wins
        // (snowy_taiga gives TAIGA, whose row comes before ICY's); in Minecraft each biome's
        // builder sets its category instead.
        for (String[] row : CATEGORIES) {
            for (int i = 1; i < row.length && found == Biome.Category.NONE; i++) {
                if (path.contains(row[i])) found = Biome.Category.valueOf(row[0]);
            }
        }
        this.category = found;
        setRegistryName(new ResourceLocation("minecraft", path));
    }

    public static synchronized Biome byName(String path) {
        Biome biome = BY_NAME.get(path);
        if (biome == null) {
            biome = new Biome(path);
            BY_NAME.put(path, biome);
        }
        return biome;
    }

    public Biome.Category func_201856_r() { return category; }

    public enum Category {
        NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER
    }
}
