// Stand-in for Minecraft 1.16.5's Items: the vanilla items the mod names, findable by registry name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class Items {
    private static final Map<ResourceLocation, Item> BY_NAME = new HashMap<>();
    public static final Item field_190931_a = register("air", 64);
    public static final Item field_151141_av = register("saddle", 1);
    public static final Item field_151072_bj = register("blaze_rod", 64);
    public static final Item field_151077_bg = register("cooked_chicken", 64);
    public static final Item field_151082_bd = register("beef", 64);
    public static final Item field_151083_be = register("cooked_beef", 64);
    public static final Item field_179561_bm = register("mutton", 64);
    public static final Item field_179557_bn = register("cooked_mutton", 64);
    public static final Item field_196086_aW = register("cod", 64);
    public static final Item field_196087_aX = register("salmon", 64);
    public static final Item field_196088_aY = register("tropical_fish", 64);
    public static final Item field_196102_ba = register("cooked_cod", 64);
    public static final Item field_196104_bb = register("cooked_salmon", 64);

    private static Item register(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().func_200917_a(maxStackSize));
        item.setRegistryName(new ResourceLocation("minecraft", name));
        BY_NAME.put(item.getRegistryName(), item);
        return item;
    }

    static Item byName(ResourceLocation name) {
        return BY_NAME.get(name);
    }
}
