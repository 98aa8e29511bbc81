// Stand-in for Minecraft 1.16.5's Effects: the vanilla effects the mod gives.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76421_d = new Effect("slowness");
    public static final Effect field_76429_m = new Effect("resistance");
    public static final Effect field_76426_n = new Effect("fire_resistance");
    public static final Effect field_76427_o = new Effect("water_breathing");
    public static final Effect field_76439_r = new Effect("night_vision");
    public static final Effect field_76437_t = new Effect("weakness");
}
